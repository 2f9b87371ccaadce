/*
 * Drives the mobile-number page for the page type held in mType. Type "0" checks whether a number
 * is registered, type "1" checks a new number for a phone change, and other types check the number
 * against a third-party binding. Type "0" also runs third-party authorization, whose callback
 * feeds thirdLogin; that call either completes login or routes to this page again as type "2".
 * Each request's Disposable is replaced before a new one of its kind starts. Between attachView
 * and detachView the presenter listens on EventBus, and login, user-info and fingerprint events
 * close the page.
 */
package com.torderix.metro.usermanager.business.mobile.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.torderix.keymodule.KeyUtil;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.DataHelper;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.bas.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.bas.UserStatusEntity;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.basebiz.event.FingerPrintEnableResult;
import com.torderix.metro.monitor.MonitorEventConstants;
import com.torderix.metro.monitor.MonitorManager;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.BwtFingerPrintManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.LoginManager;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.api.UserApi;
import com.torderix.metro.usermanager.business.mobile.MobileContract;
import com.torderix.metro.usermanager.entity.bas.AuthRequestUrlEntity;
import com.torderix.metro.usermanager.entity.bas.CheckPhoneThirdBindEntity;
import com.torderix.metro.usermanager.entity.bas.DeviceInfo;
import com.torderix.metro.usermanager.entity.bas.ThirdLoginEntity;
import com.torderix.metro.usermanager.utils.UserHelper;
import com.torderix.router.Router;
import com.torderix.thirdlogin.BwtThirdLoginManager;
import com.torderix.thirdlogin.IOnThirdLoginResultListener;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobilePresenter extends MobileContract.Presenter {
    private Activity mActivity;
    private Disposable mDisposable;
    private Disposable mCheckPhoneThirdBindDisposable;
    private Disposable mAuthRequestUrlDisposable;
    private Disposable mThirdLoginDisposable;
    /**
     * The page type is compared as a string throughout; any value other than "0" or "1" falls into
     * the third-party branch of nextBtnClick.
     */
    private String mType = "0";//0注册1修改手机号2三方注册
    /**
     * The last chosen third-party login type, set in authRequestUrl and read later by the result
     * listener and by thirdLogin, so it must be set before authorization finishes.
     */
    private int mThirdLoginType = 1;

    public MobilePresenter(Activity activity) {
        mActivity = activity;
    }

    
    @Override
    public void attachView(MobileContract.View view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    /**
     * The fingerprint dialog is dismissed first so it does not outlive the page whose activity
     * reference is cleared a few lines below.
     */
    @Override
    public void detachView() {
        if(mFingerPrintDialog != null && mFingerPrintDialog.isShowing()){
            mFingerPrintDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
        super.detachView();
        mActivity = null;
        // Only type "0" installs a listener in init, so only that type replaces it with null here.
        if (TextUtils.equals(mType, "0")) {
            BwtThirdLoginManager.getInstance().setOnResultListener(null);
        }
    }

    @Override
    public void init(String type) {
        // mType must be set before the view switches, since nextBtnClick and detachView read it
        // later.
        this.mType = type;
        getView().switchViewByType(type);
        if (TextUtils.equals(mType, "0")) {
            // The listener is installed on a shared manager, so it receives results for whichever
            // authorization this presenter started through authRequestUrl.
            BwtThirdLoginManager.getInstance().setOnResultListener(new IOnThirdLoginResultListener() {

                @Override
                public void onLoginSucc(String code, String state) {
                    // The third-party state value is passed on as the openId, and the stored login
                    // type becomes the openType string, e.g. 2 becomes "2".
                    MobilePresenter.this.thirdLogin(code, "" + mThirdLoginType, state);
                }

                @Override
                public void onLoginError(int errorCode, String msg) {
                    ToastUtil.showToast(mActivity, msg);
                    // Only types 1 and 2 produce a monitor event; any other type just shows the
                    // toast.
                    if (mThirdLoginType == 1) {
                        MonitorManager.getDefaultInstance()
                                .captureEvent(MonitorEventConstants.Level.WARNING
                                        , "TYPE_LOGIN_ERROR_WECHAT"
                                        , String.format("\u5fae\u4fe1\u6388\u6743\u767b\u5f55\u5931\u8d25\uff1aerrorCode=%1$s, msg=%2$s",errorCode,msg));
                    } else if (mThirdLoginType == 2) {
                        MonitorManager.getDefaultInstance()
                                .captureEvent(MonitorEventConstants.Level.WARNING
                                        , "TYPE_LOGIN_ERROR_ALIPAY"
                                        , String.format("\u652f\u4ed8\u5b9d\u6388\u6743\u767b\u5f55\u5931\u8d25\uff1aerrorCode=%1$s, msg=%2$s",errorCode,msg));
                    }
                }
            });
        }

    }

    @Override
    public void clearUserInfoBeforeLogin() {
        // The request manager and the stored login status are both reset, so no earlier token
        // accompanies the login requests that follow.
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");
        UserManager.getInstance(mActivity).setTokenAndLoginStatus("", false);
    }

    @Override
    public void getLastLoginMobile() {
        String mobile = SPUtil.getString(mActivity, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, "");
        
        // A stored value that already passes the phone check is shown as is; otherwise it is
        // treated as the XOR-encrypted form written by handleResponse and decrypted with the same
        // key.
        if (!CommonUtil.checkPhoneNumber(mobile)){
            mobile = KeyUtil.decryptByXor(mobile, "XOR_KEY_PLACEHOLDER");
        }
        getView().showLastLoginMobile(mobile);
    }

    @Override
    public void onMobileContentChanged(String cellphone) {
        // The button enables on exactly 11 characters after trimming, e.g. " 13800000000 " enables
        // it; a null argument would throw here.
        if (cellphone.trim().length() == 11) {
            getView().updateSubmitButtonStatus(true);
        } else {
            getView().updateSubmitButtonStatus(false);
        }
    }

    @Override
    public void nextBtnClick(String cellphone, String openType, String openId) {
        if (TextUtils.equals("0", mType)) {
            checkHasBeenRegister(cellphone);
        } else if(TextUtils.equals("1", mType)){
            // On a phone change, entering the number the current user already has only shows a
            // hint and sends no request.
            if (cellphone.equals(UserManager.getInstance(mActivity).getUserInfo().getMobile())) {
                getView().toastMessage(mActivity.getString(R.string.user_login_modify_phone_hint));
            } else {
                checkHasBeenRegister(cellphone);
            }
        } else{
            // Any type other than "0" or "1" uses the third-party binding check, which needs the
            // openType and openId handed to this page.
            checkPhoneThirdBind(cellphone, openType, openId);
        }
    }

    @Override
    public void checkHasBeenRegister(final String cellphone) {
        // Invalid numbers stop before any request, so no loading dialog is left open.
        if (!CommonUtil.checkPhoneNumber(cellphone)) {
            getView().toastMessage(mActivity.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        // Dropping the previous subscription keeps a late answer for an older number from routing
        // the page.
        removeDisposable(mDisposable);
        getView().showLoadingDialog(null, mActivity.getString(R.string.user_login_loading));
        // Both API variants end in handleResponse(Boolean, String); the newer one reports
        // registration as userStatus, where only 1 counts as registered.
        if (LoginManager.getInstance().isNewApi()) {
            mDisposable = CommonBizApi.checkUser(cellphone)
                    .subscribe(new BaseApiResultConsumer<BaseResponse<UserStatusEntity>>() {
                        @Override
                        protected void handleResult(BaseResponse<UserStatusEntity> result) throws Exception {
                            super.handleResult(result);
                            getView().dismissLoadingDialog();
                            int userStatus = result.getResult().getUserStatus();
                            handleResponse(1 == userStatus, cellphone);
                        }
                    }, new BaseApiErrorConsumer<Throwable>(mActivity, getView()) {
                        @Override
                        protected void handleError(Throwable e, boolean isInterceptor) throws Exception {
                            super.handleError(e, isInterceptor);
                            getView().dismissLoadingDialog();
                            // When the base error consumer has already intercepted the error,
                            // nothing more is shown, so the user sees one message.
                            if (!isInterceptor) {
                                if (e instanceof ApiException) {
                                    handleException((ApiException) e);
                                } else {
                                    getView().toastMessage(e.getMessage());
                                }
                            }
                        }
                    });
        } else {
            mDisposable = UserApi.checkRegistration(cellphone)
                    .subscribe(new BaseApiResultConsumer<BaseResponse<Boolean>>() {
                                   @Override
                                   protected void handleResult(BaseResponse<Boolean> result) throws Exception {
                                       super.handleResult(result);
                                       getView().dismissLoadingDialog();
                                       handleResponse(result.getResult(), cellphone);
                                   }
                               }
                            ,
                            new BaseApiErrorConsumer<Throwable>(mActivity, getView()) {
                                @Override
                                protected void handleError(Throwable e, boolean isInterceptor) throws Exception {
                                    super.handleError(e, isInterceptor);
                                    getView().dismissLoadingDialog();
                                    if(!isInterceptor) {
                                        if(e instanceof ApiException){
                                            handleException((ApiException) e);
                                        }else{
                                            getView().toastMessage(e.getMessage());
                                        }
                                    }

                                }
                            });
        }
        // Registered with the base presenter so the request is tracked together with the others.
        addDisposable(mDisposable);
    }

    @Override
    public void authRequestUrl(int thirdLoginType) {
        removeDisposable(mAuthRequestUrlDisposable);
        this.mThirdLoginType = thirdLoginType;
        // Type 1 starts authorization directly with an empty URL; any other type first fetches an
        // authorization URL from the server and starts mode 2 with it.
        if (thirdLoginType == 1) {
            BwtThirdLoginManager.getInstance().startLogin(mActivity, "", 1);
        } else {
            getView().showLoadingDialog(mActivity.getString(R.string.user_login_loading), null);
            mAuthRequestUrlDisposable = com.torderix.metro.usermanager.api.bas.UserApi.authRequestUrl("" + thirdLoginType)
                    .subscribe(new BaseApiResultConsumer<BaseResponse<AuthRequestUrlEntity>>() {

                        @Override
                        protected void handleResult(BaseResponse<AuthRequestUrlEntity> result) throws Exception {
                            super.handleResult(result);
                            getView().dismissLoadingDialog();
                            // A missing response, missing result or empty URL all end in the same
                            // authorization-error toast, and no login is started.
                            if (result != null && result.getResult() != null && !TextUtils.isEmpty(result.getResult().getAuthRequestUrl())) {
                                String authRequestUrl = result.getResult().getAuthRequestUrl();
                                BwtThirdLoginManager.getInstance().startLogin(mActivity, authRequestUrl, 2);
                            } else {
                                getView().toastMessage(mActivity.getString(R.string.login_authlogin_error));
                            }
                        }
                    }, new BaseApiErrorConsumer<Throwable>(mActivity, getView()) {
                        @Override
                        protected void handleError(Throwable e, boolean isInterceptor) throws Exception {
                            super.handleError(e, isInterceptor);
                            getView().dismissLoadingDialog();
                            if (!isInterceptor) {
                                if (e instanceof ApiException) {
                                    handleException((ApiException) e);
                                } else {
                                    getView().toastMessage(e.getMessage());
                                }
                            }
                        }
                    });
            addDisposable(mAuthRequestUrlDisposable);
        }
    }

    @Override
    public void thirdLogin(String authCode, String openType, String openId) {
        removeDisposable(mThirdLoginDisposable);
        // An empty authorization code stops before the loading dialog and the request; the
        // previous subscription has already been dropped.
        if (TextUtils.isEmpty(authCode)) {
            getView().toastMessage(mActivity.getString(R.string.login_authlogin_empty));
            return;
        }
        getView().showLoadingDialog(mActivity.getString(R.string.user_login_loading), null);
        // DataHelper.getLocation must return at least two entries: index 0 is used as longitude
        // and index 1 as latitude.
        String[] location = DataHelper.getLocation(mActivity);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBundleId(mActivity.getPackageName());
        deviceInfo.setImei(Util.getIMEI(mActivity));
        deviceInfo.setImsi(Util.getIMSI(mActivity));
        deviceInfo.setLongitude(location[0]);
        deviceInfo.setLatitude(location[1]);
        deviceInfo.setAppName(mActivity.getResources().getString(R.string.app_name));
        deviceInfo.setAppVersion(CommonUtil.getVersion(mActivity));
        deviceInfo.setAppVersionCode("" + CommonUtil.getVersionCode(mActivity));
        deviceInfo.setMacAddress(Util.getMac(mActivity));
        // The source type is "1" on Wi-Fi and "2" otherwise, using the constants declared below.
        deviceInfo.setSourceType(NetUtil.isWifi(mActivity) ? DEVICE_SOURCE_TYPE_WIFI : DEVICE_SOURCE_TYPE_MOBILE);
        mThirdLoginDisposable = com.torderix.metro.usermanager.api.bas.UserApi.thirdLogin(authCode, openType, openId, deviceInfo)
                .subscribe(new BaseApiResultConsumer<BaseResponse<ThirdLoginEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<ThirdLoginEntity> result) throws Exception {
                        super.handleResult(result);
                        getView().dismissLoadingDialog();
                        if (result != null && result.getResult() != null) {
                            // A bound account completes login directly; an unbound one reopens
                            // this page as type "2" so the user can enter a number to bind.
                            if (result.getResult().getIsBind()) {
                                handleResponse(result.getResult());
                            } else {
                                String _openId = openId;
                                // For login type 1 the openId returned by the server replaces the
                                // one passed in; other types keep the state value from the
                                // callback.
                                if (mThirdLoginType == 1) {
                                    _openId = result.getResult().getOpenId();//openType values: 1:微信 2:支付宝
                                }
                                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/mobile")
                                        .withString("mobile_type", "2")
                                        .withString("opentype", openType)
                                        .withString("openid", _openId)
                                        .navigation();
                            }
                        } else {
                            getView().toastMessage(mActivity.getString(R.string.login_authlogin_error));
                        }
                    }
                }, new BaseApiErrorConsumer<Throwable>(mActivity, getView()) {
                    @Override
                    protected void handleError(Throwable e, boolean isInterceptor) throws Exception {
                        super.handleError(e, isInterceptor);
                        getView().dismissLoadingDialog();
                        if (!isInterceptor) {
                            if (e instanceof ApiException) {
                                handleException((ApiException) e);
                            } else {
                                getView().toastMessage(e.getMessage());
                            }
                        }
                    }
                });

        addDisposable(mThirdLoginDisposable);
    }

    /**
     * Shares the type "0" number check but asks whether the number is already bound for this
     * openType, and fails fast on an invalid number.
     */
    private void checkPhoneThirdBind(String mobilephone, String opentype, String openid) {
        removeDisposable(mCheckPhoneThirdBindDisposable);
        if (!CommonUtil.checkPhoneNumber(mobilephone)) {
            getView().toastMessage(mActivity.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        getView().showLoadingDialog(mActivity.getString(R.string.user_login_loading), null);
        mCheckPhoneThirdBindDisposable = com.torderix.metro.usermanager.api.bas.UserApi.checkPhoneThirdBind(mobilephone, opentype)
                .subscribe(new BaseApiResultConsumer<BaseResponse<CheckPhoneThirdBindEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<CheckPhoneThirdBindEntity> result) throws Exception {
                        super.handleResult(result);
                        getView().dismissLoadingDialog();
                        if (result != null && result.getResult() != null) {
                            // An already bound number gets a one-button notice and stays on this
                            // page; otherwise the user goes to code verification carrying the
                            // third-party ids and code_type "5".
                            if (result.getResult().getIsBind()) {
                                getView().showAlertDialog(mActivity.getString(R.string.bwt_hint),
                                        mActivity.getString(R.string.login_authlogin_phonebind),
                                        new CharSequence[]{mActivity.getString(R.string.bwt_confirm)},
                                        null);
                            } else {
                                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode")
                                        .withString("opentype", opentype)
                                        .withString("openid", openid)
                                        .withString("phone", mobilephone)
                                        .withString("code_type", "5")
                                        .navigation();
                            }
                        } else {
                            getView().toastMessage(mActivity.getString(R.string.base_unknown_error));
                        }
                    }
                }, new BaseApiErrorConsumer<Throwable>(mActivity, getView()) {
                    @Override
                    protected void handleError(Throwable e, boolean isInterceptor) throws Exception {
                        super.handleError(e, isInterceptor);
                        getView().dismissLoadingDialog();
                        if (!isInterceptor) {
                            if (e instanceof ApiException) {
                                handleException((ApiException) e);
                            } else {
                                getView().toastMessage(e.getMessage());
                            }
                        }
                    }
                });

        addDisposable(mCheckPhoneThirdBindDisposable);
    }

    /**
     * Completes a third-party login from a bound-account response and writes the session to every
     * store that holds it.
     */
    private void handleResponse(ThirdLoginEntity entity) {
        String token = null;
        if (entity != null) {
            token = entity.getToken();
        }
        
        // A null entity leaves token null, so isEmpty short-circuits before entity.getUser() is
        // reached.
        if (TextUtils.isEmpty(token) || entity.getUser() == null) {
            getView().toastMessage(mActivity.getString(R.string.user_login_fail));
            return;
        }

        //保存用户信息到本地
        boolean bSaveRet = UserHelper.saveUserInfo(mActivity, entity);
        // The login status is written only after the user info saves; either failure takes the
        // else branch, which resets the status.
        if (bSaveRet) {
            //更新登录状态
            bSaveRet = UserManager.getInstance(mActivity).setTokenAndLoginStatus(token, true);
        }

        if (bSaveRet) {
            HttpReqManager.getInstance().setToken(token);
            HttpReqManager.getInstance().setUserId(entity.getUser().getUserId());
            String mobile = entity.getMobilePhone();
            // The mobile is stored XOR-encrypted under the same key that getLastLoginMobile uses
            // to read it back.
            SPUtil.put(mActivity, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(mobile, "XOR_KEY_PLACEHOLDER"));
            // Offered before LoginSuccEvent is posted: this presenter receives it too, and
            // onLoginSuccEvent leaves the page open while the fingerprint dialog shows.
            checkFingerPrintSetting(mobile);
            EventBus.getDefault().post(new LoginSuccEvent());
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
            CommBizManager.getInstance().refreshUserInfoAsync(mActivity);
            // After a successful login the agreement flag is stored as true.
            SPUtil.put(mActivity, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);
        } else {
            //登录失败 -- 更新登录状态
            UserManager.getInstance(mActivity).setTokenAndLoginStatus("", false);
            getView().toastMessage(mActivity.getString(R.string.userinfo_save_info_fail));
        }
    }


    /**
     * 指纹相关 - 公共提醒开启弹窗
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;

    /**
     * Prompts for fingerprint login only when the device supports it and it is not yet enabled for
     * this mobile; otherwise the page closes right away.
     */
    private void checkFingerPrintSetting(String mobile){
        if (BwtFingerPrintManager.getInstence(mActivity).isFingerPrintAvailable() && !FingerPrintSpHelper.isFingerPrintEnable(mActivity, mobile)) {
            mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(mActivity)
                    .setType(BwtFingerPrintDialog.DialogType.ENABLE)
                    .setMobile(mobile)
                    .create();
            mFingerPrintDialog.show();
        }else {
            getView().closeCurrPage();
        }
    }

    /** 设备类型 Mobile */
    private static final String DEVICE_SOURCE_TYPE_MOBILE = "2";
    /** 设备类型 WIFI */
    private static final String DEVICE_SOURCE_TYPE_WIFI = "1";

    /**
     * Built on the first call to showPermissionDialog and reused afterwards, so its button
     * listener always refers to this single instance.
     */
    private BwtAlertDialog mPermissionDialog;

    /**
     * 显示缺少权限的提示框
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new BwtAlertDialog.Builder(mActivity)
                    .setTitle(mActivity.getString(R.string.user_login_permission_title))
                    .setMessage(String.format(mActivity.getString(R.string.user_login_permission_content), mActivity.getString(R.string.app_name)))
                    .setButtons(mActivity.getResources().getStringArray(R.array.login_state_permission_button)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Button 0 only dismisses the dialog; any other button opens
                                    // the app's detail page and leaves the dialog showing.
                                    if (which == 0) {
                                        mPermissionDialog.dismiss();
                                    } else {
                                        //打开应用详情页
                                        CommonUtil.openAppDetailPage(mActivity);
                                    }
                                }
                            }).create();
            // Not cancelable, so only its buttons close it.
            mPermissionDialog.setCancelable(false);

        }
        // The check keeps repeated calls from calling show again while it is already showing.
        if (!mPermissionDialog.isShowing()) {
            mPermissionDialog.show();
        }
    }

    /**
     * Routes on a registration answer; a null answer counts as not registered.
     */
    private void handleResponse(final Boolean isRegist, final String mobilePhone) {
        if (TextUtils.equals("0", mType)) {
            // For type "0", a registered number goes to password login with fingerprint login
            // offered; otherwise it goes to code login with code_type "0".
            if (isRegist != null && isRegist) {
                Router.getInstance().buildWithUrl("BWTLoginPasswordPage")
                        .withString("phone", mobilePhone)
                        .withBoolean("show_finger_print_login", true)
                        .navigation();
            } else {
                    Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode")
                            .withString("phone", mobilePhone)
                            .withString("code_type", "0")
                            .navigation();
            }
        } else {
            // For a phone change, a registered number only shows a warning; a free one goes to
            // code verification with code_type "4".
            if (isRegist != null && isRegist) {
                getView().toastMessage(mActivity.getString(R.string.user_phone_been_used_warning));
            }else {
                Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode")
                        .withString("phone", mobilePhone)
                        .withString("code_type", "4")
                        .navigation();
            }
        }
    }

    private void handleException(ApiException e) {
        e.printStackTrace();
        final String code = e.getCode();
        // These four codes show the server message in a dialog; every other code shows it as a
        // toast.
        if ("0100".equals(code) || "0101".equals(code) || "0102".equals(code) || "0103".equals(code)) {
            getView().showAlertDialog(null, e.getMessage(),null,null);
        } else {
            getView().toastMessage(e.getMessage());
        }
    }


    /**
     * Delivered on the main thread because the handler touches the view. Any login success closes
     * this page, including the one this presenter posts itself, unless the fingerprint dialog
     * shows: its result closes the page then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccEvent(LoginSuccEvent event) {
        if (mFingerPrintDialog == null || !mFingerPrintDialog.isShowing()) {
            getView().closeCurrPage();
        }
    }

    /**
     * Any user-info refresh also closes this page, unless the fingerprint dialog shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoRefreshEvent event){
        if (mFingerPrintDialog == null || !mFingerPrintDialog.isShowing()) {
            getView().closeCurrPage();
        }
    }

    /**
     * Closes the page on any fingerprint-enable result, whatever the event holds, and ends the
     * wait that onLoginSuccEvent leaves open while the dialog shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintEnableResult event) {
        getView().closeCurrPage();
    }
}
