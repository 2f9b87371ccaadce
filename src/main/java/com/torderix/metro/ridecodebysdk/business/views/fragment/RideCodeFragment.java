/*
 * Shows a ride QR code screen and acts as the view for two presenters: one loads the page's menu
 * modules, the other fetches and refreshes the code. onCreateView runs only once per instance: it
 * may switch off automatic brightness, inflates and binds the layout, then creates both presenters
 * and attaches itself to them. onResume and onPause call onVisibleChange, which toggles
 * secure-window mode, pauses or resumes the banner, and starts both loads the first time the
 * screen becomes visible. The presenters then call back through the contract methods to swap
 * between the code and error layouts, fill the menus and open dialogs, while the click handlers
 * send user actions back to them.
 */
package com.torderix.metro.ridecodebysdk.business.views.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.bwtadui.cycleview.ImageCycleView;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.R2;
import com.torderix.metro.ridecodebysdk.YiSdkManager;
import com.torderix.metro.ridecodebysdk.business.GuideHelper;
import com.torderix.metro.ridecodebysdk.business.RideCodeFragmentContract;
import com.torderix.metro.ridecodebysdk.business.dialog.CityListDialog;
import com.torderix.metro.ridecodebysdk.business.dialog.GuideDialog;
import com.torderix.metro.ridecodebysdk.business.presenter.QrCodeFragmentPresenter;
import com.torderix.metro.ridecodebysdk.business.presenter.RideCodeFragmentPresenter;
import com.torderix.metro.ridecodebysdk.business.views.QrCodePopWindow;
import com.torderix.metro.ridecodebysdk.entity.CityEntity;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.BrightnessTools;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.guide.SimpleGuideView;
import com.torderix.metro.uikit.loading.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @see RideCodeFragmentContract.View
 */
public class RideCodeFragment extends BaseFragment implements RideCodeFragmentContract.View, CityListDialog.ICityListItemClickListener, BottomAdapter.IBottomMenuClickListener {

    /**
     * Cached root view; if onCreateView runs again on the same instance, it returns this view
     * early, so binding, the adapter and the presenters are set up only once.
     */
    private View mContentView;

    @BindView(R2.id.cl_code_layout)
    ConstraintLayout mClCodeLayout;
    @BindView(R2.id.ride_menu_left_layout)
    LinearLayout mLayoutMenuLeft;
    @BindView(R2.id.ride_tv_menu_left)
    TextView mTvMenuLeft;
    @BindView(R2.id.ride_iv_menu_left)
    ImageView mIvMenuLeft;
    @BindView(R2.id.menu_line_left)
    View mMenuLineLeft;

    @BindView(R2.id.ride_menu_middle_layout)
    LinearLayout mLayoutMenuMiddle;
    @BindView(R2.id.ride_tv_menu_middle)
    TextView mTvMenuMiddle;
    @BindView(R2.id.ride_iv_menu_middle)
    ImageView mIvMenuMiddle;

    @BindView(R2.id.menu_line_right)
    View mMenuLineRight;
    @BindView(R2.id.ride_menu_right_layout)
    LinearLayout mLayoutMenuRight;
    @BindView(R2.id.ride_tv_menu_right)
    TextView mTvMenuRight;
    @BindView(R2.id.ride_iv_menu_right)
    ImageView mIvMenuRight;

    @BindView(R2.id.cl_dynamic_menu)
    ConstraintLayout mClDynamicMenu;

    @BindView(R2.id.ll_code_error)
    LinearLayout mLlCodeError;
    @BindView(R2.id.loadingview_topbar_loading)
    LoadingView mLoadingviewTopbarLoading;

    @BindView(R2.id.tv_topbar_right)
    TextView mTvTopbarRight;

    @BindView(R2.id.ride_iv_code)
    ImageView mRideIvCode;
    @BindView(R2.id.ride_iv_code_error)
    ImageView mRideIvCodeError;

    @BindView(R2.id.btn_login)
    Button mBtnLogin;

    @BindView(R2.id.ride_tv_error)
    TextView mRideTvError;

    @BindView(R2.id.ride_tv_refresh)
    TextView mRideTvRefresh;

    @BindView(R2.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R2.id.iv_middle_arrow)
    ImageView mIvMiddleArrow;

    @BindView(R2.id.ride_iv_right)
    ImageView mRideIvRight;

    @BindView(R2.id.rl_parent)
    RelativeLayout mRlParent;

    @BindView(R2.id.iv_ride_refresh)
    ImageView mIvRefresh;

    @BindView(R2.id.cycle_banner_view)
    ImageCycleView mCycBannerView;

    @BindView(R2.id.sdv_logo)
    SimpleDraweeView mLogoView;

    @BindView(R2.id.iv_topbar_back)
    ImageView mIvTopbarBack;

    @BindView(R2.id.ll_middle_title)
    LinearLayout mMiddleTitleLayout;

    @BindView(R2.id.ride_root_layout)
    View mRootLayout;

    @BindView(R2.id.fl_bottom_menu)
    FrameLayout mFlBottomMenu;
    @BindView(R2.id.rv_bottom_menu)
    RecyclerView mRvBottomMenu;

    /**
     * Created in onCreateView; every null check on these two covers calls that arrive before the
     * view was created.
     */
    private RideCodeFragmentContract.QrCodeFragmentPresenter mQrCodePresenter;
    private RideCodeFragmentContract.Presenter mPresenter;

    private CityListDialog mCityListDialog;
    private GuideDialog mGuideDialog;
    private BwtAlertDialog mNFCDialog;
    private BwtAlertDialog mReportDialog;//一键报错

    private QrCodePopWindow mCodePopWindow;


    /**
     * Written only by onVisibleChange; showGuideDialog and showNFCWarningDialog do nothing while
     * it is false, so those dialogs never open on a paused screen.
     */
    private boolean mUserVisible;
    /**
     * Cleared after the first visible pass, so getPageModule and initGetQrCodeStatus run once per
     * fragment instance, not on every resume.
     */
    private boolean mFirstLoad = true;

    private BottomAdapter mBottomAdapter;
    public static final String EXTRA_KEY_SERVICE_ID = "serviceid";
    /**
     * Assigned "01" in onCreateView before initViews, so initBanner sees that value; it is also
     * passed to the QR presenter on the first load and on each resume.
     */
    private String mServiceId;
    /**
     * True while the long-press guide overlay is on screen; showGuideView checks it so that only
     * one overlay is added.
     */
    private boolean isGuideShow = false;

    /**
     * Set by the presenter through enableChangeCity; clicks on the middle title open the city list
     * only while it is true.
     */
    private boolean enableChangeCity = false;
    /**
     * app自动调节屏幕亮度的状态
     */
    private boolean mAutoBrightnessStatus;

    /**
     * Last successfully loaded code, used by the long-press popup; loadQrCodeFail sets it to null
     * so the popup cannot show an old code.
     */
    private Bitmap mCodeBitmap;
    /**
     * Logo from showLogo, handed to the popup only when the popup is first built.
     */
    private Uri mCodeLogo;

    /**
     * 用于区分二维码产生的页面【无区分时传"native"】
     */
    public static final String CODE_FROM = "codefrom";

    /**
     * Default source tag, replaced by the CODE_FROM argument only when that argument is non-empty.
     */
    private String mCodeFrom = "native";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The auto-brightness state is recorded before it is switched off, so
        // requestRecoverScreenBrightness knows whether to turn it back on.
        mAutoBrightnessStatus = BrightnessTools.isAutoBrightness(getActivity());
        if (mAutoBrightnessStatus) {
            // From API 23 on, writing system settings needs the user's grant, so canWrite is
            // checked first; without the grant the automatic mode is left on.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(getActivity())) {
                    BrightnessTools.stopAutoBrightness(getActivity());
                }
            } else {
                BrightnessTools.stopAutoBrightness(getActivity());
            }
        }

        // Missing arguments and an empty CODE_FROM both leave mCodeFrom at "native"; this runs
        // before the cached-view return, so a new argument still takes effect on a repeat call.
        String codeFrom;
        if (getArguments() == null) {
            codeFrom = "native";
        } else {
            codeFrom = getArguments().getString(CODE_FROM);
        }

        if (!TextUtils.isEmpty(codeFrom)) {
            mCodeFrom = codeFrom;
        }
        if (mContentView != null) {
            return mContentView;
        }
        // The view is inflated without a parent and not attached; the fragment framework adds it
        // to the container.
        mContentView = inflater.inflate(R.layout.ride_fragment_scan_code_ride_taiyuan, null, false);
        ButterKnife.bind(this, mContentView);

        // The horizontal LinearLayoutManager set here is only a default; setBottomMenu replaces it
        // based on the number of items.
        mBottomAdapter = new BottomAdapter(this, this);
        mRvBottomMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvBottomMenu.setAdapter(mBottomAdapter);
        mServiceId = "01";

        mPresenter = new RideCodeFragmentPresenter(getActivity());
        mPresenter.attachView(this);

        // mCodeFrom must already be resolved at this point, because the QR presenter receives it
        // only in its constructor.
        mQrCodePresenter = new QrCodeFragmentPresenter(getActivity(), mCodeFrom);
        mQrCodePresenter.attachView(this);

        // Runs after ButterKnife.bind, because initViews and initBanner use the bound views.
        initViews();
        return mContentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Called with true from onResume and with false from onPause, so it follows the fragment's
     * resumed state rather than tab or hint visibility.
     */
    private void onVisibleChange(boolean visible) {

        if (getActivity() != null) {
            if (visible) {
                // FLAG_SECURE stops screenshots and screen recording of the window while the code
                // is shown; it is cleared on pause so that other screens of the activity are not
                // affected.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        mUserVisible = visible;
        if (mQrCodePresenter != null) {
            mQrCodePresenter.setUserVisibleHint(visible);
        }

        if (mUserVisible) {
            if (mCycBannerView != null) {
                mCycBannerView.onResume();
            }
        } else {
            if (mCycBannerView != null) {
                mCycBannerView.onPause();
            }
        }

        if (mUserVisible) {
            // The first visible pass also loads the QR status using the service id set in
            // onCreateView; mFirstLoad stops it from running again.
            if (mFirstLoad) {

                if (mPresenter != null) {
                    mPresenter.getPageModule();
                }
                if (mQrCodePresenter != null) {
                    mQrCodePresenter.initGetQrCodeStatus(mServiceId);
                }
                mFirstLoad = false;

            }
        }
    }

    /**
     * May be called before the view is bound, hence the null check; INVISIBLE keeps the back
     * button's space so the title does not shift.
     */
    public void setBackShow(boolean visible) {
        if (null != mIvTopbarBack) {
            mIvTopbarBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The checks run in a fixed order: login, then real-name verification, then whether the
     * ride-code service is open. The first one that fails picks the button text; only when all
     * pass is the retry state shown, with its error text.
     */
    private void setErrorLayout() {
        if (!UserManager.getInstance(getContext()).isLogin()) {
            mRideIvCodeError.setImageResource(R.mipmap.ride_code_unlogin);
            mRideTvError.setVisibility(View.GONE);
            //未登录
            mBtnLogin.setText(R.string.ride_dialog_login);
        } else if (!UserManager.getInstance(getContext()).getUserInfo().isRealNameAuth()) {
            mRideIvCodeError.setImageResource(R.mipmap.ride_code_unlogin);
            mRideTvError.setVisibility(View.GONE);
            //未实名认证
            mBtnLogin.setText(R.string.ride_dialog_realname);
        } else if (!UserManager.getInstance(getContext()).getUserInfo().isRideCodeOpen()) {
            mRideIvCodeError.setImageResource(R.mipmap.ride_code_unlogin);
            mRideTvError.setVisibility(View.GONE);
            //未开通乘车码服务
            mBtnLogin.setText(R.string.ride_dialog_open_ridecode);
        } else {
            //重试
            mRideIvCodeError.setImageResource(R.mipmap.ride_code_fail);
            mRideTvError.setText(R.string.ride_code_error_desc);
            mRideTvError.setVisibility(View.VISIBLE);

            mBtnLogin.setText(R.string.ride_code_try_again);
        }
    }

    /**
     * The code layout and the error layout are always set to opposite visibility; when the error
     * layout shows, its content is refreshed from the user's current state.
     */
    @Override
    public void showQrCodeLayout(boolean isShowQrCodeLayout) {
        mClCodeLayout.setVisibility(isShowQrCodeLayout ? View.VISIBLE : View.GONE);
        mLlCodeError.setVisibility(isShowQrCodeLayout ? View.GONE : View.VISIBLE);

        if (!isShowQrCodeLayout) {
            setErrorLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisibleChange runs before the presenter's onResume, so on the first resume
        // initGetQrCodeStatus is called before onResume(mServiceId).
        onVisibleChange(true);
        if (mQrCodePresenter != null) {
            mQrCodePresenter.onResume(mServiceId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the secure flag and the visible state before the presenter pauses.
        onVisibleChange(false);
        if (mQrCodePresenter != null) {
            mQrCodePresenter.onPause();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mQrCodePresenter != null) {
            // Both presenters are detached in onDestroy, not onDestroyView, matching the view
            // being kept across repeat onCreateView calls.
            mQrCodePresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    private void initViews() {
        mTvTopbarRight.setVisibility(View.GONE);
        // A long press opens an enlarged copy of the current code, and only after a bitmap has
        // loaded.
        mRideIvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mCodeBitmap) {
                    if (null == mCodePopWindow) {
                        // The popup is built once, and the logo is set only here; later presses
                        // just swap in the newest bitmap.
                        mCodePopWindow = new QrCodePopWindow.Builder(getContext()).setLogo(mCodeLogo).setQrCode(mCodeBitmap).build();
                    } else {
                        mCodePopWindow.setCodeBitmap(mCodeBitmap);
                    }
                    mCodePopWindow.show(mRootLayout);
                }
                // Returning true consumes the long press, so the plain click on ride_iv_code,
                // which refreshes the code, does not also run.
                return true;
            }
        });
        initBanner();
    }


    private void initBanner() {
        mCycBannerView.setRadius(10);
        mCycBannerView.setyuanJiao(true);
        // With mServiceId equal to "01", the first default image and the first space id are
        // chosen; any other id picks the second pair.
        mCycBannerView.setDefaultImage("01".equals(mServiceId) ? R.mipmap.ride_advert_default_meter : R.mipmap.ride_advert_default_bus);
        mCycBannerView.setSpaceId("01".equals(mServiceId) ? "MSX_BN_00003" : "MSX_BN_00004");
    }

    @OnClick({R2.id.btn_login, R2.id.iv_ride_refresh, R2.id.ride_iv_code, R2.id.ride_tv_refresh, R2.id.ride_menu_left_layout, R2.id.ride_menu_middle_layout, R2.id.ride_menu_right_layout, R2.id.ride_iv_right, R2.id.ll_middle_title})
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the code image, the refresh icon or the refresh text all ask the QR presenter
        // for a new code.
        if (id == R.id.iv_ride_refresh || id == R.id.ride_tv_refresh || id == R.id.ride_iv_code) {
            mQrCodePresenter.clickRefresh();
        } else if (id == R.id.btn_login) {
            // Uses the same order of checks as setErrorLayout, so the action matches the button
            // text shown: log in, verify real name, open the service, otherwise refresh.
            if (!UserManager.getInstance(getActivity()).isLogin()) {
                mPresenter.clickLogin();
            } else if (!UserManager.getInstance(getActivity()).getUserInfo().isRealNameAuth()) {
                mPresenter.clickRealName();
            } else if (!UserManager.getInstance(getActivity()).getUserInfo().isRideCodeOpen()) {
                mPresenter.clickOpenRideCode();
            } else {
                mQrCodePresenter.clickRefresh();
            }
        } else if (id == R.id.ride_menu_left_layout) {
            // Each dynamic module field holds the last non-null module passed to its show method;
            // passing null hides the layout but keeps the old value.
            mPresenter.clickModule(mDynamicLeftModule);
        } else if (id == R.id.ride_menu_middle_layout) {
            mPresenter.clickModule(mDynamicMiddleModule);
        } else if (id == R.id.ride_menu_right_layout) {
            mPresenter.clickModule(mDynamicRightModule);
        } else if (id == R.id.ride_iv_right) {
            //提示语对话框
            BwtAlertDialog alertDialog = new BwtAlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.ride_dialog_tips))
                    .setMessage(getString(R.string.ride_dialog_warning))
                    .setButtons(new String[]{getString(R.string.ride_dialog_konw)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            alertDialog.show();

        } else if (id == R.id.ll_middle_title) {
            // The title stays clickable, but the city list opens only once the presenter has
            // enabled city changes.
            if (enableChangeCity) {
                showCityListDialog();
            }
        }
    }

    @Override
    public void turnOnKeepScreenOn() {
        // Keeps the display on while the presenter needs it; turnOffKeepScreenOn clears the same
        // window flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void turnOffKeepScreenOn() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void requestSetScreenBrightnessToMax() {
        // The auto state is read again here, keeping an on state recorded earlier and not yet
        // restored, so a later recover restores what the user had. 255 is the top of the 0-255
        // system brightness range.
        mAutoBrightnessStatus = mAutoBrightnessStatus || BrightnessTools.isAutoBrightness(getActivity());
        if (mAutoBrightnessStatus) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(getActivity())) {
                    BrightnessTools.stopAutoBrightness(getActivity());
                }
            } else {
                BrightnessTools.stopAutoBrightness(getActivity());
            }
        }
        BrightnessTools.adjustScreenBrightness(getActivity(), 255);
    }

    @Override
    public void requestRecoverScreenBrightness() {
        // Automatic brightness is turned back on only if it was on earlier; the flag is then
        // reset, so a second recover call does not switch it on again.
        if (mAutoBrightnessStatus) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(getActivity())) {
                    BrightnessTools.startAutoBrightness(getActivity());
                }
            } else {
                BrightnessTools.startAutoBrightness(getActivity());
            }
            mAutoBrightnessStatus = false;
        }
        // The brightness read from BrightnessTools is applied back, replacing the 255 set by
        // requestSetScreenBrightnessToMax.
        int userDefinedBright = BrightnessTools.getScreenBrightness(getActivity());
        BrightnessTools.adjustScreenBrightness(getActivity(), userDefinedBright);
    }

    @Override
    public void dismissDialog() {
        // Only the guide dialog is closed here; the NFC, report and city dialogs are left as they
        // are.
        if (mGuideDialog != null && mGuideDialog.isShowing()) {
            mGuideDialog.dismiss();
        }
    }

    @Override
    public void loadingQrCode(boolean isGetQrCodeFail, int wifiCodeImageId) {
        // The placeholder image is set only after a failed fetch; while a normal fetch is loading,
        // the current code stays visible under the spinning refresh icon.
        if (isGetQrCodeFail) {
            mRideIvCode.setImageResource(wifiCodeImageId);
        }


        startRefreshRotateAnim();
    }

    @Override
    public void loadQrCodeSuccess(Bitmap codeBitmap) {
        // The bitmap is saved first, so an open popup and any later long press both show the new
        // code.
        this.mCodeBitmap = codeBitmap;
        if (null != mCodePopWindow && mCodePopWindow.isShowing()) {
            mCodePopWindow.setCodeBitmap(mCodeBitmap);
        }

        mRideIvCode.setImageBitmap(codeBitmap);

        stopRefreshRotateAnim();

        // After the image update, the remaining steps need an activity that is still running: the
        // activity's class name for the log line and a context for the guide check.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (codeBitmap != null) {
            Logger.i("i", getActivity().getClass().getSimpleName(), "displayQrCodeImage", "二维码图片尺寸：w:" + codeBitmap.getWidth() + ";h:" + codeBitmap.getHeight());
        }
        // The first successful load shows the long-press guide until GuideHelper records that it
        // was dismissed.
        if (!GuideHelper.hasGuideShow(getContext())) {
            showGuideView(0);
        }

    }

    @Override
    public void showReportDialog(final String errMessage) {
        // The dialog is built once and then reused; it is shown only if it is not already showing.
        if (mReportDialog == null) {
            mReportDialog = new BwtAlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.ride_sorry))
                    .setMessage(getString(R.string.ride_request_fail_and_retryfail))
                    .setButtons(new CharSequence[]{getString(R.string.bwt_cancel)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 is the cancel button. Any other index logs the user id and
                            // error, starts the log upload, and shows a loading dialog that closes
                            // after a fixed 2000 ms, followed by a success toast.
                            if (which != 0) {
                                Logger.e("", RideCodeFragment.class.getName(), "showReportDialog",
                                        String.format("请求脱机码失败[一键报错]：userId=%1$s,errorCode=%2$s", UserManager.getInstance(getContext()).getUserInfo().getUserId(), errMessage));
                                CommBizManager.getInstance().uploadLogFiles(getContext());
                                showLoadingDialog("一键报错", "日志上传中。。。");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingDialog();
                                        ToastUtil.showToast(getContext(), "日志上传成功");
                                    }
                                }, 2000);
                            }
                        }
                    }).create();
        }

        if (!mReportDialog.isShowing()) {
            mReportDialog.show();
        }
    }

    /**
     * Non-empty while the retry alert is open, so repeated failures with the same message do not
     * open more alerts; the alert's button clears it.
     */
    private String mDialogMsg;

    @Override
    public void loadQrCodeFail(int wifiCodeImageId, final String message) {
        mCodeBitmap = null;
        // A resource id of 0 leaves the current image in place.
        if (wifiCodeImageId != 0) {
            mRideIvCode.setImageResource(wifiCodeImageId);
        }

        showQrCodeLayout(false);

        // Messages are ignored while the report dialog is open. The retry message opens a single
        // alert; any other message is shown as a toast.
        if (!TextUtils.isEmpty(message)) {
            if (mReportDialog == null || !mReportDialog.isShowing()) {
                if (getResources().getString(R.string.ride_request_fail_and_retry).equals(message)) {
                    if (TextUtils.isEmpty(mDialogMsg)) {
                        mDialogMsg = message;
                        showAlertDialog(getResources().getString(R.string.ride_sorry), getResources().getString(R.string.ride_request_fail_and_retry), new CharSequence[]{getResources().getString(R.string.ride_dialog_konw)}, new BaseView.OnAlertDialogCallback() {
                            @Override
                            public void onClick(Context context, int which) {
                                mDialogMsg = null;
                            }
                        });
                    }
                } else {
                    toastMessage(message);
                }
            }
        }

        stopRefreshRotateAnim();
        stopRefreshRotateAnim();
    }

    @Override
    public void showPermissionAlert() {
        String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // 7 is the request code the activity receives with the permission result.
        ActivityCompat.requestPermissions(getActivity(), mPermissionList, 7);
    }

    private ModuleItemV3 mDynamicLeftModule;
    private ModuleItemV3 mDynamicMiddleModule;
    private ModuleItemV3 mDynamicRightModule;

    /**
     * A null module hides the left item. Otherwise the item shows the module's name and icon, and
     * a click passes this module to the presenter.
     */
    @Override
    public void showDynamicLeftMenu(ModuleItemV3 moduleItemV3) {
        if (moduleItemV3 == null) {
            mLayoutMenuLeft.setVisibility(View.GONE);
            return;
        }
        mLayoutMenuLeft.setVisibility(View.VISIBLE);
        mDynamicLeftModule = moduleItemV3;
        mTvMenuLeft.setText(mDynamicLeftModule.getItemName());
        Glide.with(this).load(mDynamicLeftModule.getItemIcon()).into(mIvMenuLeft);
    }

    @Override
    public void showDynamicMiddleMenu(ModuleItemV3 moduleItemV3) {
        // The middle item owns the left divider: both are hidden or shown together.
        if (moduleItemV3 == null) {
            mMenuLineLeft.setVisibility(View.GONE);
            mLayoutMenuMiddle.setVisibility(View.GONE);
            return;
        }
        mMenuLineLeft.setVisibility(View.VISIBLE);
        mLayoutMenuMiddle.setVisibility(View.VISIBLE);
        mDynamicMiddleModule = moduleItemV3;
        mTvMenuMiddle.setText(mDynamicMiddleModule.getItemName());
        Glide.with(this).load(mDynamicMiddleModule.getItemIcon()).into(mIvMenuMiddle);
    }

    @Override
    public void showDynamicRightMenu(ModuleItemV3 moduleItemV3) {
        // The right item owns the right divider, so the right side of the menu disappears cleanly
        // when there is no right module.
        if (moduleItemV3 == null) {
            mMenuLineRight.setVisibility(View.GONE);
            mLayoutMenuRight.setVisibility(View.GONE);
            return;
        }
        mMenuLineRight.setVisibility(View.VISIBLE);
        mLayoutMenuRight.setVisibility(View.VISIBLE);
        mDynamicRightModule = moduleItemV3;
        mTvMenuRight.setText(mDynamicRightModule.getItemName());
        Glide.with(this).load(mDynamicRightModule.getItemIcon()).into(mIvMenuRight);
    }

    @Override
    public void showDynamicMenuLayout() {
        // Only the container is made visible; each item's visibility is set by its own show
        // method.
        mClDynamicMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDynamicMenuLayout() {
        // Hides each item and both dividers but leaves mClDynamicMenu itself visible.
        mMenuLineLeft.setVisibility(View.GONE);
        mMenuLineRight.setVisibility(View.GONE);
        mLayoutMenuLeft.setVisibility(View.GONE);
        mLayoutMenuMiddle.setVisibility(View.GONE);
        mLayoutMenuRight.setVisibility(View.GONE);
    }

    @Override
    public void setBottomMenu(List<ModuleItemV3> list) {
        // An empty or null list hides the bottom bar without clearing the adapter's old data.
        if (list == null || list.isEmpty()) {
            mFlBottomMenu.setVisibility(View.GONE);
        } else {
            mFlBottomMenu.setVisibility(View.VISIBLE);
            // Fewer than 5 items use a grid with one row and a column per item, so 3 items each
            // get a third of the width; 5 or more use a horizontal scrolling list.
            if (list.size() < 5) {
                mRvBottomMenu.setLayoutManager(new GridLayoutManager(getContext(), list.size()));
            } else {
                mRvBottomMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            mBottomAdapter.setData(list);
        }
    }

    @Override
    public void onClick(ModuleItemV3 data, int position) {
        // A bottom-menu tap is handled by the presenter in the same way as the three dynamic menu
        // items; the position is not used.
        mPresenter.clickModule(data);
    }

    @Override
    public void setQrCodeDescText(String qrCodeDescText) {
        mRideTvRefresh.setText(qrCodeDescText);
    }

    @Override
    public void showLogo(int visibility, Uri uri) {
        // The uri is also kept in mCodeLogo, but only a popup built after this call will show it.
        mLogoView.setVisibility(visibility);
        mLogoView.setImageURI(uri);
        mCodeLogo = uri;
    }

    @Override
    public void displayQrCodeImage(int resId) {
        mRideIvCode.setImageResource(resId);
    }

    @Override
    public void displayQrCodeImage(Bitmap bitmap) {
        mRideIvCode.setImageBitmap(bitmap);
    }

    @Override
    public void startRefreshRotateAnim() {
        // The animation is skipped when the fragment is not attached, because loading it needs the
        // activity.
        if (getActivity() == null || getActivity().getResources() == null) {
            return;
        }
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.ride_rotate);
        mIvRefresh.startAnimation(operatingAnim);
    }

    @Override
    public void stopRefreshRotateAnim() {
        mIvRefresh.clearAnimation();
    }

    @Override
    public void setStatusBarColor(int resColor) {

    }

    // 0.1 mm units -> cm -> inches -> pixels at the horizontal density
    private int convertMmToPx(Context context, int mmWidth) {
        // For example, mmWidth 254 gives 25.4, times 0.3937008 is about 10.0, and at an xdpi of
        // 160 that is about 1600.00005; adding 0.5 and taking the floor gives 1600.
        return (int) Math.floor(mmWidth / 10.0 * 0.3937008 * context.getResources().getDisplayMetrics().xdpi + 0.5);
    }


    @Override
    public void showNetWarning(boolean isShowNetWarning) {
        // Shows or hides the warning icon; tapping it opens the tips dialog in onClick.
        mRideIvRight.setVisibility(isShowNetWarning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGuideDialog() {
        if (!mUserVisible) {
            return;
        }
        // The dialog and its listener are created once; setStatus runs on every call so that a
        // reused dialog reflects the current state.
        if (mGuideDialog == null) {
            mGuideDialog = new GuideDialog(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The positive button follows the same order as the error button, but with no
                    // refresh step: if login and real-name checks pass, it always opens the
                    // ride-code service.
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        if (!UserManager.getInstance(getContext()).isLogin()) {
                            mPresenter.clickLogin();
                        } else if (!UserManager.getInstance(getContext()).getUserInfo().isRealNameAuth()) {
                            mPresenter.clickRealName();
                        } else {
                            mPresenter.clickOpenRideCode();
                        }
                    }
                }
            });
        }


        mGuideDialog.setStatus();
        if (!mGuideDialog.isShowing()) {
            mGuideDialog.show();
        }
    }

    @Override
    public void showNFCWarningDialog() {

        if (!mUserVisible) {
            return;
        }
        // Built once; the title is a literal string, while the message and button labels come from
        // resources.
        if (mNFCDialog == null) {
            mNFCDialog = new BwtAlertDialog.Builder(getContext()).setTitle("提示").setMessage(getString(R.string.ride_code_nfc_warning)).setButtons(new String[]{getString(R.string.ride_dialog_not_yet), getString(R.string.ride_code_goto_settings)}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 1 is the second button, which opens the system Settings screen; "not
                    // yet" just closes the dialog.
                    if (1 == which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                }
            }).create();
        }

        if (!mNFCDialog.isShowing()) {
            mNFCDialog.show();
        }
    }

    @Override
    public void onClick(CityEntity data, int position) {
        // Position 0 is ignored; any other entry opens the ride code page for that city's id,
        // name, card id and card name.
        if (position == 0) {
            return;
        }
        YiSdkManager.getInstance().openRideCodePageByCity(getActivity(), data.getCityId(), data.getCityName(), data.getCardId(), data.getCardName());
    }

    private void showCityListDialog() {
        // The arrow turns 90 degrees while the list is open, and the dismiss listener turns it
        // back to 0.
        mIvMiddleArrow.setRotation(90);
        if (mCityListDialog == null) {
            mCityListDialog = new CityListDialog(getActivity(), this);
            mCityListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIvMiddleArrow.setRotation(0);
                }
            });
        }
        mCityListDialog.show();
    }

    @Override
    public void enableChangeCity(boolean flag) {
        enableChangeCity = flag;
        // The arrow is shown only when city changes are allowed, so it marks whether the title can
        // be tapped.
        mIvMiddleArrow.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGuideView(int ifEnableSma) {
        if (isGuideShow) {
            return;
        }
        // isGuideShow and the saved GuideHelper state are reset or set only when the user taps the
        // dismiss target, so the guide appears again after a later load until it has been
        // dismissed.
        isGuideShow = true;
        final SimpleGuideView guide = new SimpleGuideView(getActivity());
        SimpleGuideView.Target target = new SimpleGuideView.Target(mRideIvCode, BitmapFactory.decodeResource(getResources(), R.mipmap.ride_guide_long_click), SimpleGuideView.TargetGravity.TOP, SimpleGuideView.TargetShape.RECTANGLE_ROUND);
        target.setPadding(DensityUtil.dp2px(getContext(), 3));
        guide.addTarget(target);
        SimpleGuideView.DismissTarget dismissTarget = new SimpleGuideView.DismissTarget(mRideIvCode, BitmapFactory.decodeResource(getResources(), R.mipmap.ride_guide_i_know), new SimpleGuideView.OnDismissClickListener() {
            @Override
            public void onDismiss() {
                guide.hide();
                GuideHelper.setShowGuide(getActivity(), true);
                isGuideShow = false;
            }
        }, SimpleGuideView.TargetGravity.BOTTOM);

        dismissTarget.setOffsetY(DensityUtil.dp2px(getContext(), 15));
        guide.setDismissTarget(dismissTarget);
        guide.show();
    }
}
