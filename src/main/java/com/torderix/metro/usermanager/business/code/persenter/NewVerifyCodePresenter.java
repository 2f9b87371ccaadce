/*
 * Drives one SMS verification-code screen for several flows chosen by a type string: code login or
 * registration, password recovery and reset, phone-number change and third-party account binding.
 * init maps the type to a server flag, and that flag selects request parameters and also keys a
 * shared countdown, so the resend button stays disabled across visits to the same flow. The Next
 * button routes to a code check, a code login or a phone change, with LoginManager choosing the
 * new or old API. Successful logins store the session, post EventBus events, then close the page,
 * open password setup or offer fingerprint setup. attachView must come before init and the other
 * calls because they use getView.
 */
package com.torderix.metro.usermanager.business.code.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.keymodule.KeyUtil;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.DataHelper;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.basebiz.event.FingerPrintEnableResult;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BwtFingerPrintManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.CountdownManager;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.LoginManager;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.api.UserApi;
import com.torderix.metro.usermanager.business.code.NewVerifyCodeContract;
import com.torderix.metro.usermanager.entity.CheckCodeEntity;
import com.torderix.metro.usermanager.entity.DeviceInfoEntity;
import com.torderix.metro.usermanager.entity.LoginResultInfo;
import com.torderix.metro.usermanager.entity.bas.DeviceInfo;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.entity.bas.SmsTokenEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdBindAndLoginEntity;
import com.torderix.metro.usermanager.utils.UserHelper;
import com.torderix.router.Router;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVerifyCodePresenter extends NewVerifyCodeContract.Presenter implements CountdownManager.onTimerChangeListener {
    /**
     * Prefix for countdown keys; the flag is appended, so type "2" (flag "3") counts down under
     * "NewVerifyCodePresenter_3".
     */
    private static final String COUNT_KEY = "NewVerifyCodePresenter_";

    private Context mContext;
    /**
     * One disposable per request kind; each is removed before a new request of that kind, so only
     * the latest one is tracked.
     */
    private Disposable mSendCodeDisposable;
    private Disposable mCheckCodeDisposable;
    private Disposable mLoginDisposable;
    private Disposable mThirdBindAndLoginDisposable;
    private Disposable mChangeMobileDisposable;
    private String mSmsToken;

    // 0 register or quickLogin,  1 login, 2 forget_password, 3 reset_password, 4 modify_phone, 5 third-party bind
    private String mType;
    private String mPhoneNo;

    /**
     * Server flag for the code request, set from mType in init; it stays "0" until init runs.
     */
    private String mFlag = "0";

    /**
     * Shared instance, so a countdown started here keeps running after this presenter is gone and
     * can be picked up by the next one.
     */
    private CountdownManager mCountdownManager;
    private boolean mCodeCountDown = false;
    /**
     * Kept in a field so detachView can dismiss it if it is still showing.
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;

    /**
     * openId and openType are captured in onNextBtnClick for type "5" and read later, when the
     * asynchronous code check succeeds.
     */
    private String openId;
    private String openType;

    /**
     * The context is used for strings, preferences and the API consumers; detachView sets it to
     * null.
     */
    public NewVerifyCodePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(NewVerifyCodeContract.View view) {
        super.attachView(view);
        getView().showSoftKeyboard();
        // Registration lets the two @Subscribe methods below receive events; detachView undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Dismissed before the view is detached so the fingerprint dialog does not outlive its
        // page.
        if (mFingerPrintDialog != null && mFingerPrintDialog.isShowing()) {
            mFingerPrintDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.detachView();
        // Cleared last, because super.detachView and the dialog dismissal above may still need it.
        mContext = null;
    }

    @Override
    public void init(String type) {
        this.mType = type;
        getView().switchViewByType(mType);

        // The mapping is not the identity: "0" and "1" swap to "1" and "0", "2" and "3" swap to
        // "3" and "2", "4" stays "4", and "5" becomes "19". Any unknown type falls back to "1",
        // the same flag as type "0".
        switch (mType) {
            case "0":
                mFlag = "1";
                break;

            case "1":
                mFlag = "0";
                break;

            case "2":
                mFlag = "3";
                break;

            case "3":
                mFlag = "2";
                break;

            case "4":
                mFlag = "4";
                break;
            case "5":
                mFlag = "19";
                break;

            default:
                mFlag = "1";
                break;
        }

        mCountdownManager = CountdownManager.getInstance();
    }

    @Override
    public void sendVerifyCode(String mobile) {

        // If this flow's countdown is still running, no request is sent. The listener is
        // re-attached to this presenter and the remaining time is shown in whole seconds; for
        // example, 42,500 ms left shows 42.
        if (!mCountdownManager.hasCountFinished(COUNT_KEY + mFlag)) {
            mCodeCountDown = true;
            mCountdownManager.setListener(COUNT_KEY + mFlag, this);

            if (getView() != null) {
                getView().disableSendCodeBtn();

                getView().showResendCodeText(mContext.getString(R.string.user_resend_code_after_sec, mCountdownManager.getMillisUntilFinished(COUNT_KEY + mFlag) / 1000));
            }
            return;
        }

        // Drops any earlier send request still in flight before the new one starts.
        removeDisposable(mSendCodeDisposable);
        getView().showLoadingDialog(null, mContext.getString(R.string.user_login_getting_code));
        // A user id is sent only for flags other than "0" and "1", which means types 2 to 5. Code
        // login and registration happen before sign-in, so they have no user yet.
        String userId = null;
        if (!"0".equals(mFlag) && !"1".equals(mFlag)) {
            userId = UserManager.getInstance(mContext).getUserInfo().getUserId();
        }


        Observable<BaseResponse> loginObservable;
        // Type "5" always uses the new API, whatever LoginManager reports; the new call takes no
        // user id.
        if (LoginManager.getInstance().isNewApi() || "5".equals(mType)) {
            loginObservable = com.torderix.metro.usermanager.api.bas.UserApi.sendVerifyCode(mobile, mFlag);// 新接口没有userId
        } else {
            loginObservable = UserApi.sendVerifyCode(userId, mobile, mFlag, "");
        }

        addDisposable(mSendCodeDisposable = loginObservable
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse responseResult) throws Exception {
                        super.handleResult(responseResult);
                        getView().dismissLoadingDialog();

                        // A successful send starts the resend countdown through onSendCodeSuccess.
                        onSendCodeSuccess();
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean hasDefault) throws Exception {
                        super.handleError(throwable, hasDefault);
                        throwable.printStackTrace();

                        // No countdown was started, so the button is re-enabled for a retry.
                        mCodeCountDown = false;
                        getView().dismissLoadingDialog();
                        getView().enableSendCodeBtn();
                        // hasDefault true means the base consumer already reported the error, so
                        // the toast is shown only when it did not.
                        if (!hasDefault) {
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void onNextBtnClick(String mobile, String code, String openType, String openId) {
        // An unknown type matches no case, so nothing happens.
        switch (mType) {
            //登录or注册
            case "0":
                // With the new API, registration first checks the code and then goes to password
                // setup; with the old API it logs in directly.
                if (LoginManager.getInstance().isNewApi()) {
                    checkCode(mobile, code);
                } else {
                    doQuickLogin(mobile, code);
                }
                break;
            //快捷登录
            case "1":
                doQuickLogin(mobile, code);
                break;
            //忘记密码校验验证码
            case "2":
            case "3":
                checkCode(mobile, code);
                break;
            //修改手机号
            case "4":
                modifyMobile(mobile, code);
                break;
            case "5":
                // Stored because checkCode's success callback reads them after the response
                // arrives, not from these parameters.
                this.openId = openId;
                this.openType = openType;
                checkCode(mobile, code);
                break;
        }
    }

    @Override
    public void onCannotReceiveCodeClick() {
        Router.getInstance().buildWithUrl("BWTH5SBDYZM")
                .withString("title", mContext.getString(R.string.user_no_code_warning))
                .navigation(mContext);
    }

    @Override
    public void onLoginByPwdClick(String phone) {
        // The current page is closed after navigating, so going back skips the code screen.
        Router.getInstance().buildWithUrl("BWTLoginPasswordPage").withString("phone", phone).navigation();
        getView().closeCurrPage();
    }

    @Override
    public void onAgreementClick() {
        Router.getInstance().buildWithUrl("BWTH5YHXY")
                .withString("title", mContext.getString(R.string.user_agreement_title))
                .navigation(mContext);
    }

    @Override
    public void onPrivacyAgreementClick() {
        Router.getInstance().buildWithUrl("BWTH5Privacy")
                .withString("title", mContext.getString(R.string.user_privacy_agreement_title))
                .navigation(mContext);
    }

    @Override
    public void checkNextBtnStatus(String code, boolean agreeAgreement) {
        // Enabled only for exactly four characters. Type "0" also needs the agreement box: "1234"
        // with agreement false is disabled for type "0" but enabled for type "2", and "123" is
        // disabled for every type.
        if (!TextUtils.isEmpty(code) && code.length() == 4 && (!TextUtils.equals("0", mType) || agreeAgreement)) {
            getView().setNextBtnEnabled(true);
        } else {
            getView().setNextBtnEnabled(false);
        }
    }

    /**
     * Called by the countdown manager. The null check covers ticks that arrive while no view is
     * attached.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (getView() == null) {
            return;
        }
        getView().disableSendCodeBtn();
        // Integer division floors the time, so 59,900 ms shows 59.
        getView().showResendCodeText(mContext.getString(R.string.user_resend_code_after_sec, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (getView() == null) {
            return;
        }
        // When the countdown ends, the button is unlocked and its text is reset to the resend
        // label.
        mCodeCountDown = false;
        getView().enableSendCodeBtn();
        getView().showResendCodeText(mContext.getString(R.string.authid_bank_verify_dialog_again));
    }

    /**
     * Moves focus to the code field and opens the keyboard so the user can type the code right
     * away.
     */
    private void onSendCodeSuccess() {
        mCodeCountDown = true;
        getView().toastMessage(mContext.getString(R.string.user_login_code_has_sent));
        getView().disableSendCodeBtn();
        getView().focusCodeEditText();
        getView().showSoftKeyboard();
        startCountDown();
    }

    /**
     * setListener returns the manager, so the listener is bound and the countdown started on the
     * same key in one chain.
     */
    public void startCountDown() {
        mCountdownManager
                .setListener(COUNT_KEY + mFlag, this)
                .startCountdown(COUNT_KEY + mFlag);

        mCodeCountDown = true;
    }

    /**
     * Verifies the code without logging in. Its success path depends on mType: it opens password
     * setup, or for type "5" goes on to bind and log in.
     */
    private void checkCode(String mobile, String code) {
        removeDisposable(mCheckCodeDisposable);
        getView().showLoadingDialog(null, mContext.getString(R.string.user_login_loading));

        // The old API is used only when the new API is off and the type is not "5", matching the
        // choice made in sendVerifyCode.
        if (!LoginManager.getInstance().isNewApi() && !mType.equals("5")) {
            String userId = null;
            if (!"0".equals(mFlag) && !"1".equals(mFlag)) {
                userId = UserManager.getInstance(mContext).getUserInfo().getUserId();
            }

            // In the old API, type "0" never gets here because onNextBtnClick sends it to
            // doQuickLogin, so only types 2 and 3 navigate below.
            mCheckCodeDisposable = UserApi.checkCode(userId, mFlag, mobile, code).subscribe(new BaseApiResultConsumer<BaseResponse<CheckCodeEntity>>() {
                @Override
                protected void handleResult(BaseResponse<CheckCodeEntity> responseResult) throws Exception {
                    getView().dismissLoadingDialog();

                    if (TextUtils.equals("2", mType)) {
                        // auth_id falls back to an empty string when the response has no result.
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", mobile).withString("code", code)
                                .withString("auth_id", responseResult.getResult() == null ? "" : responseResult.getResult().getAuthId())
                                .withInt("pwd_type", 1).navigation();
                    } else if (TextUtils.equals("3", mType)) {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", mobile).withString("code", code)
                                .withString("auth_id", responseResult.getResult() == null ? "" : responseResult.getResult().getAuthId())
                                .withInt("pwd_type", 2).navigation();
                    }
                }
            }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                @Override
                protected void handleError(Throwable e, boolean handled) throws Exception {
                    getView().dismissLoadingDialog();
                    if (!handled) {
                        getView().toastMessage(e.getMessage());
                    }
                }
            });
        } else {
            mCheckCodeDisposable = com.torderix.metro.usermanager.api.bas.UserApi.checkCode(mFlag, mobile, code).subscribe(new BaseApiResultConsumer<BaseResponse<SmsTokenEntity>>() {
                @Override
                protected void handleResult(BaseResponse<SmsTokenEntity> responseResult) throws Exception {
                    getView().dismissLoadingDialog();

                    // The SMS token from the check is passed as "code" to password setup. pwd_type
                    // is 0, 1 or 2 for types "0", "2" and "3".
                    switch (mType) {
                        case "0":
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", mobile).withString("code", responseResult.getResult().getSmsToken()).withInt("pwd_type", 0).navigation();
                            break;
                        case "2":
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", mobile).withString("code", responseResult.getResult().getSmsToken()).withInt("pwd_type", 1).navigation();
                            break;
                        case "3":
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", mobile).withString("code", responseResult.getResult().getSmsToken()).withInt("pwd_type", 2).navigation();
                            break;
                        case "5":
                            // Type "5" does not open password setup; it binds the third-party
                            // account using the token and the saved openType and openId.
                            thirdBindAndLogin(responseResult.getResult().getSmsToken(), mobile, openType, openId);
                            break;
                    }
                }
            }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                @Override
                protected void handleError(Throwable e, boolean handled) throws Exception {
                    getView().dismissLoadingDialog();
                    if (!handled) {
                        getView().toastMessage(e.getMessage());
                    }
                }
            });
        }
        // Added only after either branch has assigned the disposable.
        addDisposable(mCheckCodeDisposable);
    }

    /**
     * Checks run in order: phone format, empty code, length 4, then connectivity. The first check
     * that fails shows a toast and returns before any loading dialog or request.
     */
    private void doQuickLogin(String mobile, String code) {
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_code));
            return;
        }

        if (code.length() != 4) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_code));
            return;
        }

        if (!NetUtil.isConnected(mContext)) {
            getView().toastMessage(mContext.getString(R.string.user_login_pls_connect_net));
            return;
        }

        removeDisposable(mLoginDisposable);
        getView().showLoadingDialog(null, mContext.getString(R.string.user_login_loading));

        if (LoginManager.getInstance().isNewApi()) {
            // Index 0 is read as longitude and index 1 as latitude, both here and in the other
            // device-info builders.
            String[] location = DataHelper.getLocation(mContext);

            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setBundleId(mContext.getPackageName());
            deviceInfo.setImei(Util.getIMEI(mContext));
            deviceInfo.setImsi(Util.getIMSI(mContext));
            deviceInfo.setLongitude(location[0]);
            deviceInfo.setLatitude(location[1]);
            deviceInfo.setAppName(mContext.getResources().getString(R.string.app_name));
            deviceInfo.setAppVersion(CommonUtil.getVersion(mContext));
            deviceInfo.setAppVersionCode(CommonUtil.getVersionCode(mContext) + "");
            deviceInfo.setMacAddress(Util.getMac(mContext));
            // Source type is "1" on Wi-Fi and "2" otherwise.
            deviceInfo.setSourceType(NetUtil.isWifi(mContext) ? "1" : "2");

            Observable<BaseResponse<LoginEntity>> loginObservable = com.torderix.metro.usermanager.api.bas.UserApi.doLoginByCode(mobile, code, deviceInfo);

            mLoginDisposable = loginObservable.subscribe(new BaseApiResultConsumer<BaseResponse<LoginEntity>>() {
                @Override
                protected void handleResult(BaseResponse<LoginEntity> responseResult) throws Exception {
                    super.handleResult(responseResult);
                    getView().dismissLoadingDialog();
                    LoginEntity loginEntity = responseResult.getResult();
                    // The typed mobile is passed along because newHandleResponse writes it into
                    // the returned user before saving.
                    newHandleResponse(loginEntity, mobile);
                }
            }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                @Override
                public void handleError(Throwable throwable, boolean hasDefault) throws Exception {
                    super.handleError(throwable, hasDefault);
                    getView().dismissLoadingDialog();
                    if (!hasDefault) {
                        // API exceptions go through handleException, which shows some codes as a
                        // dialog; other errors show as a toast.
                        if (throwable instanceof ApiException) {
                            handleException((ApiException) throwable);
                        } else {
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                }
            });

        } else {
            // The old login sends the stored device and push tokens and the package name,
            // alongside its own device-info entity.
            String token = SharePreference.getInstance().getDeviceToken();
            String pushToken = SharePreference.getInstance().getPushToken();
            String packageName = mContext.getPackageName();

            String[] location = DataHelper.getLocation(mContext);

            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setImei(Util.getIMEI(mContext));
            deviceInfoEntity.setImsi(Util.getIMSI(mContext));
            deviceInfoEntity.setMacAddress(Util.getMac(mContext));
            deviceInfoEntity.setNetType(NetUtil.isWifi(mContext) ? "1" : "2");
            deviceInfoEntity.setLongitude(location[0]);
            deviceInfoEntity.setLatitude(location[1]);
            deviceInfoEntity.setAppName(mContext.getResources().getString(R.string.app_name));
            deviceInfoEntity.setVersion(CommonUtil.getVersion(mContext));
            deviceInfoEntity.setVersionCode(CommonUtil.getVersionCode(mContext) + "");


            Observable<BaseResponse<LoginResultInfo>> loginObservable = UserApi.doLoginByCode(mobile, code, token,
                    pushToken, packageName, deviceInfoEntity);
            mLoginDisposable = loginObservable.subscribe(new BaseApiResultConsumer<BaseResponse<LoginResultInfo>>() {
                @Override
                protected void handleResult(BaseResponse<LoginResultInfo> responseResult) throws Exception {
                    super.handleResult(responseResult);
                    getView().dismissLoadingDialog();
                    LoginResultInfo result = responseResult.getResult();
                    handleResponse(result);
                }
            }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                @Override
                public void handleError(Throwable throwable, boolean hasDefault) throws Exception {
                    super.handleError(throwable, hasDefault);
                    getView().dismissLoadingDialog();
                    if (!hasDefault) {
                        if (throwable instanceof ApiException) {
                            handleException((ApiException) throwable);
                        } else {
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                }
            });
        }
        addDisposable(mLoginDisposable);
    }

    /**
     * Null-safe: if the result is null, token stays null, so isEmpty short-circuits the check and
     * getUser is never called on null.
     */
    private void handleResponse(LoginResultInfo loginResultInfo) {
        String token = null;
        if (loginResultInfo != null)
            token = loginResultInfo.getToken();
        if (TextUtils.isEmpty(token) || loginResultInfo.getUser() == null) {
            getView().toastMessage(mContext.getString(R.string.user_login_fail));
            return;
        }

        // User info is saved first; the token and login status are set only if that save succeeds.
        if (UserHelper.saveUserInfo(mContext, loginResultInfo)) {
            if (!UserManager.getInstance(mContext).setTokenAndLoginStatus(token, true)) {
                // If storing the token fails, the login status is reset to empty and false so no
                // half-finished session remains.
                UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
                getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
                return;
            }
            // The token and user id are also given to HttpReqManager, alongside what UserManager
            // stores.
            HttpReqManager.getInstance().setToken(token);
            HttpReqManager.getInstance().setUserId(loginResultInfo.getUser().getUser_id());

            String currMobile = loginResultInfo.getUser().getMobile_phone();
            // This flow takes the mobile from the server's user record and stores it XOR-encrypted
            // under the login preferences.
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(currMobile, "XOR_KEY_PLACEHOLDER"));

            // Posting LoginSuccEvent lets other modules react to the new session; the next event
            // asks for the unread-message count to be refreshed.
            EventBus.getDefault().post(new LoginSuccEvent());
            //登录成功的时候,同步一次未读消息数
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
            //刷新个人信息
            CommBizManager.getInstance().refreshUserInfoAsync(mContext);
            //保存协议同意状态
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);

            // Type "0" opens password setup and then, because it is not "1", also closes this page
            // in the branch below.
            if (TextUtils.equals("0", mType)) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", currMobile).withInt("pwd_type", 0).navigation();
            }

            // Only type "1" may keep the page open, for the fingerprint prompt.
            if (TextUtils.equals("1", mType)) {
                checkFingerPrintSetting(currMobile);
            } else {
                getView().closeCurrPage();
            }

        } else {
            UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
            getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
        }
    }

    /**
     * Same steps as handleResponse, but the mobile comes from the caller and is written into the
     * user entity before saving, so the stored profile and preference hold the number that was
     * typed.
     */
    private void newHandleResponse(LoginEntity loginResultInfo, String currMobile) {
        String token = null;
        if (loginResultInfo != null)
            token = loginResultInfo.getToken();
        if (TextUtils.isEmpty(token) || loginResultInfo.getUser() == null) {
            getView().toastMessage(mContext.getString(R.string.user_login_fail));
            return;
        }

        loginResultInfo.getUser().setMobilePhone(currMobile);

        if (UserHelper.saveUserInfo(mContext, loginResultInfo)) {
            if (!UserManager.getInstance(mContext).setTokenAndLoginStatus(token, true)) {
                UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
                getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
                return;
            }
            HttpReqManager.getInstance().setToken(token);
            // The new entity exposes getUserId, where the old one used getUser_id.
            HttpReqManager.getInstance().setUserId(loginResultInfo.getUser().getUserId());

            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(currMobile, "XOR_KEY_PLACEHOLDER"));

            EventBus.getDefault().post(new LoginSuccEvent());
            //登录成功的时候,同步一次未读消息数
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
            //刷新个人信息
            CommBizManager.getInstance().refreshUserInfoAsync(mContext);
            //保存协议同意状态
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);

            if (TextUtils.equals("0", mType)) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", currMobile).withInt("pwd_type", 0).navigation();
            }

            if (TextUtils.equals("1", mType)) {
                checkFingerPrintSetting(currMobile);
            } else {
                getView().closeCurrPage();
            }

        } else {
            UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
            getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
        }
    }

    /**
     * Codes "0100" to "0103" are shown in an alert dialog with no title or buttons passed; every
     * other code is shown as a toast.
     */
    private void handleException(ApiException e) {
        e.printStackTrace();
        String code = e.getCode();
        if ("0100".equals(code) || "0101".equals(code) || "0102".equals(code) || "0103".equals(code)) {
            getView().showAlertDialog(null, e.getMessage(), null,null);
            return;
        }

        getView().toastMessage(e.getMessage());
    }

    /**
     * When the dialog is shown, the page stays open; onFingerPrintEnabledEvent closes it once the
     * dialog posts its result.
     */
    private void checkFingerPrintSetting(final String currMobile) {
        boolean isFingerPrintSupport = BwtFingerPrintManager.getInstence(mContext).isFingerPrintAvailable();
        // The enabled flag is stored per mobile, so each account is asked separately.
        if (isFingerPrintSupport && !FingerPrintSpHelper.isFingerPrintEnable(mContext, currMobile)) {
            //支持指纹，未开启
            mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(mContext)
                    .setType(BwtFingerPrintDialog.DialogType.ENABLE)
                    .setMobile(currMobile)
                    .create();
            mFingerPrintDialog.show();

        } else {
            //不支持或者支持并已开启跳转
            getView().closeCurrPage();
        }
    }

    /**
     * Runs the same four checks as doQuickLogin before sending the phone change.
     */
    private void modifyMobile(final String mobile, String code) {
        if (!CommonUtil.checkPhoneNumber(mobile)) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_code));
            return;
        }

        if (code.length() != 4) {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_code));
            return;
        }

        if (!NetUtil.isConnected(mContext)) {
            getView().toastMessage(mContext.getString(R.string.user_login_pls_connect_net));
            return;
        }

        // The map is sent only by the old API; the new API takes mobile and code as arguments.
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", mobile);
        params.put("code", code);

        removeDisposable(mChangeMobileDisposable);

        Observable<BaseResponse> modifyObservable;

        if (LoginManager.getInstance().isNewApi()) {
            modifyObservable = com.torderix.metro.usermanager.api.bas.UserApi.modifyUserPhone(mobile, code);
        } else {
            modifyObservable = UserApi.modifyUserInfo(params);
        }

        getView().showLoadingDialog(null,"数据提交中...",false);
        addDisposable(mChangeMobileDisposable = modifyObservable
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse responseResult) throws Exception {
                        super.handleResult(responseResult);
                        // On success, both the cached mobile in UserManager and the encrypted
                        // stored mobile are updated, then the profile is refreshed.
                        UserManager.getInstance(mContext).updateMobile(mobile);
                        // Uses literal file and key names here rather than the LoginConstants
                        // fields used by the login paths.
                        SPUtil.put(mContext, "login_sp", "login_sp_curr_mobile_key",
                                KeyUtil.encryptByXor(mobile, "XOR_KEY_PLACEHOLDER"));

                        //刷新个人信息
                        CommBizManager.getInstance().refreshUserInfoAsync(mContext);

                        getView().dismissLoadingDialog();
                        getView().toastMessage("修改成功");
                        getView().closeCurrPage();
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean hasDefault) throws Exception {
                        super.handleError(throwable, hasDefault);
                        getView().dismissLoadingDialog();
                        // Errors the base consumer already reported are not toasted again.
                        if (hasDefault) {
                            return;
                        }
                        getView().toastMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Reached only from checkCode's type "5" success, with the SMS token that the check returned.
     */
    private void thirdBindAndLogin(String smsToken, String phone, String openType, String openId) {

        // The earlier request is removed before the connectivity check, so it is dropped even if
        // this attempt stops for lack of network.
        removeDisposable(mThirdBindAndLoginDisposable);

        if (!NetUtil.isConnected(mContext)) {
            getView().toastMessage(mContext.getString(R.string.user_login_pls_connect_net));
            return;
        }

        String[] location = DataHelper.getLocation(mContext);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBundleId(mContext.getPackageName());
        deviceInfo.setImei(Util.getIMEI(mContext));
        deviceInfo.setImsi(Util.getIMSI(mContext));
        deviceInfo.setLongitude(location[0]);
        deviceInfo.setLatitude(location[1]);
        deviceInfo.setAppName(mContext.getResources().getString(R.string.app_name));
        deviceInfo.setAppVersion(CommonUtil.getVersion(mContext));
        deviceInfo.setAppVersionCode(CommonUtil.getVersionCode(mContext) + "");
        deviceInfo.setMacAddress(Util.getMac(mContext));
        deviceInfo.setSourceType(NetUtil.isWifi(mContext) ? "1" : "2");

        getView().showLoadingDialog(null, mContext.getString(R.string.user_login_loading),false);


        mThirdBindAndLoginDisposable = com.torderix.metro.usermanager.api.bas.UserApi
                .thirdBindAndLogin(smsToken, phone, openType, openId, deviceInfo)
                .subscribe(new BaseApiResultConsumer<BaseResponse<ThirdBindAndLoginEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<ThirdBindAndLoginEntity> responseResult) throws Exception {
                        super.handleResult(responseResult);
                        getView().dismissLoadingDialog();
                        ThirdBindAndLoginEntity result = responseResult.getResult();
                        // Java picks the ThirdBindAndLoginEntity overload of handleResponse from
                        // the static type of result.
                        handleResponse(result);
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean hasDefault) throws Exception {
                        super.handleError(throwable, hasDefault);
                        getView().dismissLoadingDialog();
                        if (hasDefault) {
                            return;
                        }

                        getView().toastMessage(throwable.getMessage());
                    }
                });

        addDisposable(mThirdBindAndLoginDisposable);
    }

    /**
     * Follows the same save, token, event and navigation steps as the other login handlers, for
     * the bind-and-login response.
     */
    private void handleResponse(ThirdBindAndLoginEntity loginResultInfo) {
        String token = null;
        if (loginResultInfo != null)
            token = loginResultInfo.getToken();
        if (TextUtils.isEmpty(token) || loginResultInfo.getUser() == null) {
            getView().toastMessage(mContext.getString(R.string.user_login_fail));
            return;
        }

        if (UserHelper.saveUserInfo(mContext, loginResultInfo)) {
            if (!UserManager.getInstance(mContext).setTokenAndLoginStatus(token, true)) {
                UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
                getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
                return;
            }
            HttpReqManager.getInstance().setToken(token);
            HttpReqManager.getInstance().setUserId(loginResultInfo.getUser().getUserId());

            // The mobile comes from the entity itself, not from its user record.
            String currMobile = loginResultInfo.getMobilePhone();
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(currMobile, "XOR_KEY_PLACEHOLDER"));

            EventBus.getDefault().post(new LoginSuccEvent());
            //登录成功的时候,同步一次未读消息数
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
            //刷新个人信息
            CommBizManager.getInstance().refreshUserInfoAsync(mContext);
            //保存协议同意状态
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);

            if (TextUtils.equals("0", mType)) {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", currMobile).withInt("pwd_type", 0).navigation();
            }

            // mType is "5" on this path, so neither the "0" nor the "1" branch applies and the
            // page is closed.
            if (TextUtils.equals("1", mType)) {
                checkFingerPrintSetting(currMobile);
            } else {
                getView().closeCurrPage();
            }

        } else {
            UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
            getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
        }
    }


    /**
     * Delivered on the main thread. Any fingerprint-enable result closes the page left open by
     * checkFingerPrintSetting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintEnableResult event) {
        getView().closeCurrPage();
    }

    /**
     * CommBizEvent carries many keys; only "BwtResetPwdSuccess" closes this page, which ends the
     * password flows after setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPwdSucc(CommBizEvent event) {
        if (TextUtils.equals("BwtResetPwdSuccess", event.key)) {
            getView().closeCurrPage();
        }
    }
}
