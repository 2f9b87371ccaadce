/*
 * A fingerprint dialog for three modes: ENABLE, DISABLE, and every other type, which is handled as
 * login. It fills in the base class's hooks for success, failure, error and the server request.
 * ENABLE binds the fingerprint on the server, DISABLE only clears a local flag, and login stores
 * the returned session. On dismiss it cancels any pending request and posts a result event for its
 * mode based on mStatus.
 */
package com.torderix.metro.basebiz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderix.keymodule.KeyUtil;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.R;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.LoginResultInfo;
import com.torderix.metro.basebiz.event.FingerPrintDisableResult;
import com.torderix.metro.basebiz.event.FingerPrintEnableResult;
import com.torderix.metro.basebiz.event.FingerPrintLoginResult;
import com.torderix.metro.basebiz.util.UserHelper;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DefaultFingerPrintDialog extends BwtFingerPrintDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private ImageView mIvIcon;
    private TextView mTvContent;
    private View mLine;
    private TextView mTvButtonLeft;
    private TextView mTvButtonRight;
    private View mAboveLine;
    private LinearLayout mButtonLayout;

    private String mMobile;

    /**
     * Holds the one server request in flight. It is disposed before a new request and on dismiss,
     * so a late response cannot update a closed dialog.
     */
    private Disposable mDisposable;

    public DefaultFingerPrintDialog(Context context, String mobile, DialogType type) {
        super(context, type);
        mMobile = mobile;
        setContentView(R.layout.user_dialog_default_finger_print);
        initView();

        setOnDismissListener(this);
    }

    private void initView() {
        mIvIcon = (ImageView) findViewById(R.id.user_iv_finger_print_icon);
        mTvContent = (TextView) findViewById(R.id.user_tv_content);
        mLine = findViewById(R.id.user_line_between_button);
        mTvButtonLeft = (TextView) findViewById(R.id.user_tv_button_left);
        mTvButtonRight = (TextView) findViewById(R.id.user_tv_button_right);
        mAboveLine = findViewById(R.id.user_above_line);
        mButtonLayout = findViewById(R.id.user_ll_button);

        mTvButtonLeft.setOnClickListener(this);
        mTvButtonRight.setOnClickListener(this);

        // ENABLE waits for the right button before scanning; every other type starts listening at
        // once.
        if (mType == DialogType.ENABLE) {
            mIvIcon.setImageResource(R.drawable.user_ic_finger_print_enable);
            mTvContent.setText(R.string.user_enable_finger_print_login);

            mTvButtonLeft.setText(R.string.user_finger_print_cancel);

            mLine.setVisibility(View.VISIBLE);
            mTvButtonRight.setVisibility(View.VISIBLE);
        } else {
            mIvIcon.setImageResource(R.drawable.user_ic_finger_print_verifying);
            mTvContent.setText(R.string.user_finger_print_warning);
            mTvButtonLeft.setText(R.string.user_finger_print_cancel);
            mLine.setVisibility(View.GONE);
            mTvButtonRight.setVisibility(View.GONE);
            startListening();
        }
    }

    @Override
    protected void showSucceeded() {
        if (mType == DialogType.ENABLE) {
            mTvContent.setText(R.string.user_finger_print_open_succeed);
        } else if (mType == DialogType.DISABLE) {
            mTvContent.setText(R.string.user_finger_print_close_succeed);
        } else {
            mTvContent.setText(R.string.user_finger_print_login_succeed);
        }
        mIvIcon.setImageResource(R.drawable.user_ic_finger_print_login_succ);
        mAboveLine.setVisibility(View.GONE);
        mButtonLayout.setVisibility(View.GONE);

        // Closes itself after 2000 ms on the main thread, which runs onDismiss and posts the
        // result event.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    @Override
    protected void showFailed() {
        mTvContent.setText(R.string.user_finger_print_failed);
    }

    @Override
    protected void showError() {
        if (mType == DialogType.ENABLE) {
            mIvIcon.setImageResource(R.drawable.user_ic_finger_print_login_error);
            mTvContent.setText(R.string.user_finger_print_open_error);
        } else if (mType == DialogType.DISABLE) {
            mIvIcon.setImageResource(R.drawable.user_ic_finger_print_login_error);
            mTvContent.setText(R.string.user_finger_print_close_error);
        } else {
            mIvIcon.setImageResource(R.drawable.user_ic_finger_print_login_error);
            mTvContent.setText(R.string.user_finger_print_login_error);
        }
        // After an error, the left button becomes an acknowledgement; it still only dismisses.
        mTvButtonLeft.setText(R.string.user_finger_print_ok);
    }

    @Override
    protected void requestFromService() {
        String deviceId = SharePreference.getInstance().getDeviceToken();
        // A previous request is cancelled so that only one response can change mStatus.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mType == DialogType.ENABLE) {
            mTvContent.setText(R.string.user_finger_print_open_verifying);

            mDisposable = CommonBizApi.bindFingerPrint(UserManager.getInstance(getContext()).getUserInfo().getUserId(), deviceId)
                    .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                        @Override
                        protected void handleResult(BaseResponse response) throws Exception {
                            // The per-mobile enabled flag follows the bind result: true on
                            // success, false on any error.
                            FingerPrintSpHelper.saveFingerPrintEnabled(getContext(), mMobile, true);
                            mStatus = 5;
                            showSucceeded();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            FingerPrintSpHelper.saveFingerPrintEnabled(getContext(), mMobile, false);
                            mStatus = 6;
                            showError();
                        }
                    });
        } else if (mType == DialogType.DISABLE) {
            // No server call here. mStatus is not set in this branch, so onDismiss reports a
            // DISABLE result from whatever value the base class left.
            FingerPrintSpHelper.saveFingerPrintEnabled(getContext(), mMobile, false);
            showSucceeded();
        } else {
            mTvContent.setText(R.string.user_finger_print_verifying);

            String pushToken = SharePreference.getInstance().getPushToken();
            String pkName = getContext().getPackageName();
            mDisposable = CommonBizApi.loginByFingerPrint(mMobile, deviceId, pushToken, pkName)
                    .subscribe(new BaseApiResultConsumer<BaseResponse<LoginResultInfo>>() {
                        @Override
                        protected void handleResult(BaseResponse<LoginResultInfo> response) throws Exception {
                            // response.getResult() may be null; handleResponse treats that as an
                            // error.
                            handleResponse(response.getResult());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mStatus = 6;
                            showError();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_tv_button_left) {
            onLeftClick();
        } else if (id == R.id.user_tv_button_right) {
            onRightClick();
        }
    }

    private void onLeftClick() {
        dismiss();
    }

    /**
     * Turns ENABLE's confirm layout into the scanning layout, the same one other modes build in
     * initView, then starts the sensor.
     */
    private void onRightClick() {
        mIvIcon.setImageResource(R.drawable.user_ic_finger_print_verifying);
        mTvContent.setText(R.string.user_finger_print_warning);
        mTvButtonLeft.setText(R.string.user_finger_print_cancel);
        mLine.setVisibility(View.GONE);
        mTvButtonRight.setVisibility(View.GONE);
        startListening();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // ENABLE reports true only for status 5, and DISABLE only for status 3. Login reports true
        // for 5 and false for 6 or 4, and posts nothing for any other value.
        if (mType == DialogType.ENABLE) {
                if (mStatus == 5) {
                    EventBus.getDefault().post(new FingerPrintEnableResult(true));
                } else {
                    EventBus.getDefault().post(new FingerPrintEnableResult(false));
                }
        } else if (mType == DialogType.DISABLE) {
                if (mStatus == 3) {
                    EventBus.getDefault().post(new FingerPrintDisableResult(true));
                } else {
                    EventBus.getDefault().post(new FingerPrintDisableResult(false));
                }
        } else {
                if (mStatus == 5) {
                    EventBus.getDefault().post(new FingerPrintLoginResult(true));
                } else if (mStatus == 6 || mStatus == 4) {
                    EventBus.getDefault().post(new FingerPrintLoginResult(false));
                }
        }
        stopListening();
    }

    //处理登录结果
    private void handleResponse(LoginResultInfo resultInfo) {

        // token stays null when resultInfo is null. TextUtils.isEmpty(null) is true, so the ||
        // stops before resultInfo.getUser() is called.
        String token = null;
        if (resultInfo != null) {
            token = resultInfo.getToken();
        }
        if (TextUtils.isEmpty(token) || resultInfo.getUser() == null) {
            mStatus = 6;
            showError();
            return;
        }

        //保存用户信息
        boolean saveAccountResult = UserHelper.saveUserInfo(getContext(), resultInfo, true);
        //保存登录状态相关的信息
        boolean saveTokenResult = saveAccountResult && UserManager.getInstance(getContext()).setTokenAndLoginStatus(token, true);

        if (saveAccountResult && saveTokenResult) {
            // The network layer gets the token and user id only after both saves succeed.
            HttpReqManager.getInstance().setToken(token);
            HttpReqManager.getInstance().setUserId(resultInfo.getUser().getUser_id());
            //设置当前登录的手机号信息
            String mobile = resultInfo.getUser().getMobile_phone();
            // The current mobile is stored through KeyUtil.encryptByXor, not as plain text.
            SPUtil.put(getContext(), UserHelper.LOGIN_SP_FILE_NAME, UserHelper.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(mobile, "XOR_KEY_PLACEHOLDER"));
            // The login event is delayed 2 seconds on the main thread, about when showSucceeded's
            // 2000 ms auto-dismiss fires.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            EventBus.getDefault().post(new LoginSuccEvent());
                        }
                    });
            CommBizManager.getInstance().refreshUserInfoAsync(getContext());
            //设置默认已经同意协议
            SPUtil.put(getContext(), UserHelper.LOGIN_SP_FILE_NAME,UserHelper.LOGIN_SP_AGREEMENT_KEY, true);

            mStatus = 5;
            showSucceeded();
        } else {
            // A partial save is rolled back to an empty token with login status false.
            UserManager.getInstance(getContext()).setTokenAndLoginStatus("", false);
            mStatus = 6;
            showError();
        }
    }

    /**
     * No defaults: a missing type fails every ENABLE and DISABLE check in this class, so it
     * follows the login path.
     */
    public static class Builder {
        private Context mContext;
        private DialogType mType;
        private String mMobile;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setType(DialogType type) {
            mType = type;
            return this;
        }

        public Builder setMobile(String mobile) {
            mMobile = mobile;
            return this;
        }

        public DefaultFingerPrintDialog create() {

            return new DefaultFingerPrintDialog(mContext, mMobile, mType);
        }
    }

}
