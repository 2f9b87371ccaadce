/*
 * Shows one advert as a centred image dialog over an otherwise empty activity, and finishes the
 * activity when the dialog goes away. The advert arrives serialized inside a bundle extra under
 * ADVERTINFO, with the calling page name as a string extra under CLASSNAME; a missing bundle or
 * advert finishes at once. The dialog is sized from the ad space's stated width and height, halved
 * and converted from dp, then fitted to the screen. Showing records an impression plus per-city
 * records of the advert and page, tapping the image logs a click and follows its link, and any
 * dismissal runs close() through the dismiss listener.
 */
package com.torderix.metro.bwtadui.business.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.R;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.router.Router;

import java.util.Set;

public class PopDialogFixActivity extends BaseActivity {
    public static String ADVERTINFO = "advertinfo";
    public static String CLASSNAME = "classname";

    private AdvertInfo mAdvertInfo;
    private Dialog mDialog;
    private String mClassName;
    private int mBitmapWidth;
    private int mBitmapHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent holds a bundle under ADVERTINFO, and the advert sits inside that bundle under
        // the same key.
        Bundle bundle = getIntent().getBundleExtra(ADVERTINFO);
        if (bundle == null) {
            close();
            return;
        }

        mAdvertInfo = (AdvertInfo) bundle.getSerializable(ADVERTINFO);
        mClassName = getIntent().getStringExtra(CLASSNAME);

        if (mAdvertInfo == null) {
            close();
        } else {
            int adspaceWide = mAdvertInfo.getAdspaceWide();
            int adspaceHigh = mAdvertInfo.getAdspaceHigh();
            // An ad space 750 wide becomes 375 dp by integer division, so odd sizes lose half a
            // dp, and then 750 px at a density of 2.
            mBitmapWidth = DensityUtil.dp2px(this, adspaceWide / 2);
            mBitmapHeight = DensityUtil.dp2px(this, adspaceHigh / 2);

            showImgDialog();
        }

    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.bwtad_activity_popdialog;
    }

    private void close() {
        // Guarded because close() can be reached more than once, and only the first call finishes
        // with the fade transition.
        if (isFinishing()) return;
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing dialog is dismissed before the reference is dropped so its window does not
        // outlive the activity.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private void onclickImage() {
        // An empty link does nothing and leaves the dialog open; otherwise routing matches the
        // banner click, and the dialog is dismissed afterwards, which finishes the activity.
        String jumpUrl = mAdvertInfo.getJumpLink();
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }

        TorderixAdManager.getInstance().addLogs(2,
                mAdvertInfo.getAdvertisementId(), mAdvertInfo.getAdspaceCode(), mAdvertInfo.getAdMaterielId());
        if (jumpUrl.contains("://")) {
            Set<String> keys = CommBizManager.getmSchemePackage().keySet();
            for (String key : keys) {
                if (jumpUrl.startsWith(CommBizManager.getmSchemePackage().get(key))) {//能处理这个链接
                    if (CommonUtil.checkApkExist(this, key)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                        startActivity(intent);
                    }
                    // A matched scheme dismisses the dialog even when its package is not installed
                    // and nothing opens.
                    mDialog.dismiss();
                    return;
                }
            }
            Router.getInstance().buildWithUrl(jumpUrl).navigation(this);
        } else {
            Router.getInstance().buildWithName(jumpUrl).navigation(this);
        }
        mDialog.dismiss();
    }

    public void showImgDialog() {
        mDialog = new Dialog(this, R.style.BwtAlertDialogStyle);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Because of this listener the activity lives only as long as the dialog.
                close();
            }
        });
        mDialog.setContentView(R.layout.bwtad_dialog_img);
        // Only the window width is set here, to screen width minus 40 dp; the height follows the
        // content.
        windowDeploy(mDialog, Gravity.CENTER, R.style.BwtCenterAlphaAnimation, 40);//对话框宽度为屏幕宽度减去40dp

        final Window window = mDialog.getWindow();
        ImageView imageView = window.findViewById(R.id.sdv_main);
        Glide.with(this)
                .load(mAdvertInfo.getResourceUploadPatch())
                .transform(new RoundedCorners(DensityUtil.dp2px(this, 5)))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickImage();
            }
        });

        //宽高适应图片
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int maxWith = screenWidth - DensityUtil.dp2px(this, 40);//左右共留出40dp
        int maxHeight = screenHeight - ScreenUtil.getStatusBarHeight(this) - DensityUtil.dp2px(this, 98);//减去状态栏和98dp

        int realWidth = mBitmapWidth;
        int realHeight = mBitmapHeight;
        // Width is fitted first and height second. With maxWith 1040, maxHeight 1800 and a
        // 1200x1600 image, the height becomes 1600*1040/1200 = 1386 and the width 1040; a 600x2400
        // image keeps its width, then shrinks to 450x1800.
        if (mBitmapWidth > maxWith) {
            realHeight = (int) ((float) realHeight * maxWith / realWidth);
            realWidth = maxWith;
        }
        if (realHeight > maxHeight) {
            realWidth = realWidth * maxHeight / realHeight;
            realHeight = maxHeight;
        }


        //适应图片的代码
        RelativeLayout relativeLayout = window.findViewById(R.id.ll_parent);
        // A zero or negative size, such as an ad space with no stated size, falls back to
        // MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(realWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : realWidth,
                realHeight <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : realHeight
        );
        relativeLayout.setLayoutParams(layoutParams);

        ImageView close = window.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Taps outside the dialog do not dismiss it; the close button and image clicks do.
        mDialog.setCanceledOnTouchOutside(false);

        // The impression and show records are written before the finishing check, so they are
        // stored even when the dialog is not shown.
        TorderixAdManager.getInstance().addLogs(1,
                mAdvertInfo.getAdvertisementId(), mAdvertInfo.getAdspaceCode(), mAdvertInfo.getAdMaterielId());
        BwtAdvertSpUtil.addPopupShow(PopDialogFixActivity.this, "" + CityManager.getCurrCityId(),
                mAdvertInfo.getAdspaceCode(), mAdvertInfo.getAdvertisementId());
        BwtAdvertSpUtil.addPopUpShowPage(PopDialogFixActivity.this, "" + CityManager.getCurrCityId(), mClassName);

        if (!isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * 对话框控件设置
     */
    public static void windowDeploy(Dialog dialog, int gravity, int animations, int margin) {
        // Margin is in dp and is taken off the screen width; zero or less leaves the width from
        // the dialog style. Gravity and animation are always applied, and setAttributes pushes the
        // changed layout params back to the window.
        Window window = dialog.getWindow(); //得到对话框窗口.
        window.setWindowAnimations(animations); // 添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);//去边距
        WindowManager.LayoutParams wl = window.getAttributes();
        if (margin > 0) {

            wl.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels
                    - DensityUtil.dp2px(dialog.getContext(), margin);//宽度为屏幕宽度减去边距
        }
        wl.gravity = gravity;
        window.setAttributes(wl);
    }
}
