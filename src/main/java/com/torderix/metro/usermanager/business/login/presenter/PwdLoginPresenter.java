/*
 * Drives the password-login screen: it enables the submit button by input length, checks phone,
 * password and network, then calls one of two login endpoints chosen by LoginManager.isNewApi().
 * Each endpoint has its own result handler. On success, both handlers save the user and token,
 * pass the token and user id to HttpReqManager, store the phone number, post LoginSuccEvent plus
 * an unread-count refresh event, then either offer the fingerprint-enable dialog or close the
 * page. Failures end in handleException or a toast. EventBus registration lasts from attachView to
 * detachView, and onFingerPrintEnabledEvent closes the page once the dialog reports back.
 */
package com.torderix.metro.usermanager.business.login.presenter;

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
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.uikit.dialog.BwtFingerPrintDialog;
import com.torderix.metro.usermanager.LoginConstants;
import com.torderix.metro.usermanager.LoginManager;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.api.bas.UserApi;
import com.torderix.metro.usermanager.business.login.PwdLoginContract;
import com.torderix.metro.usermanager.entity.DeviceInfoEntity;
import com.torderix.metro.usermanager.entity.LoginResultInfo;
import com.torderix.metro.usermanager.entity.bas.DeviceInfo;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.utils.UserHelper;
import com.torderix.router.Router;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录
 */
public class PwdLoginPresenter extends PwdLoginContract.Presenter {

    /**
     * Set to null in detachView, so doLogin, the result handlers and checkFingerPrintSetting all
     * rely on the view still being attached when they read it.
     */
    private Context mContext;
    /**
     * The login request in flight; doLogin hands the previous one to removeDisposable before
     * replacing it, then registers the new one with addDisposable.
     */
    private Disposable mDisposable;
    /**
     * Created only when checkFingerPrintSetting offers to enable fingerprint login; kept in a
     * field so detachView can dismiss it if it is still showing.
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;

    public PwdLoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(PwdLoginContract.View view) {
        // The base attach must run first so that getView() on the next line returns this view.
        super.attachView(view);
        //手动触发显示软键盘
        getView().showSoftKeyboard();
        // Paired with the unregister in detachView; onFingerPrintEnabledEvent is the subscriber
        // method that makes this registration valid for EventBus.
        EventBus.getDefault().register(this);//注册到事件主线
    }

    @Override
    public void detachView() {
        // The fingerprint dialog is dismissed before the view goes away so it is not left showing
        // over a closed page.
        if (mFingerPrintDialog != null && mFingerPrintDialog.isShowing()) {
            mFingerPrintDialog.dismiss();
        }
        // Unregistering comes before super.detachView and before mContext is cleared, so no
        // FingerPrintEnableResult reaches a presenter with no view or context.
        EventBus.getDefault().unregister(this);//注销事件主线
        super.detachView();
        mContext = null;
    }

    @Override
    public void onInputContentChanged(String inputContent) {
        // For example, "12345" (5 characters) disables the button and "123456" enables it; null or
        // "" disables it through TextUtils.isEmpty. The 32-character upper limit is enforced only
        // later, in doLogin.
        if (!TextUtils.isEmpty(inputContent) && inputContent.length() >= 6) {//输入内容不少于6位时 确定按钮显示为可用的状态 否则为不可用
            getView().updateSubmitButtonStatus(true);
        } else {
            getView().updateSubmitButtonStatus(false);
        }
    }

    /**
     * Opens the same route as switchLoginType but with code_type "2" instead of "1", and leaves
     * the password page open.
     */
    @Override
    public void onForgotClick(String currPhoneNumber) {
        //点击忘记密码跳转到验证码页面
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode").withString("phone", currPhoneNumber).withString("code_type","2").navigation();
    }

    @Override
    public void switchLoginType(String currPhoneNumber) {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode")
                .withString("phone", currPhoneNumber).withString("code_type","1").navigation();
        // The page is closed after navigation starts, so the code-login page replaces this one.
        getView().closeCurrPage();//关闭当前密码登录页面 进入验证码登录
    }

    @Override
    public void doLogin(final String userInputPhoneNumber,final String userInputPassword) {
        // The checks run in order: empty fields, phone format, password length 6 to 32, network.
        // The first one that fails shows its own toast and nothing is sent; for example, a valid
        // phone with a 5-character password gets user_login_enter_right_pwd.
        if (!TextUtils.isEmpty(userInputPhoneNumber) && !TextUtils.isEmpty(userInputPassword)) {
            if (CommonUtil.checkPhoneNumber(userInputPhoneNumber)) {
                if (userInputPassword.length() >= 6 && userInputPassword.length() <= 32) {
                    if (NetUtil.isConnected(mContext)) {
                        // Any earlier request is dropped before the loading dialog appears and a
                        // new request starts.
                        removeDisposable(mDisposable);
                        getView().showLoadingDialog(null,mContext.getString(R.string.user_login_loading));
                        if(LoginManager.getInstance().isNewApi()){//新接口登录
                            // Index 0 is read as longitude and index 1 as latitude, in both the
                            // new and old branches.
                            String[] coordinate = DataHelper.getLocation(mContext);
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setBundleId(mContext.getPackageName());
                            deviceInfo.setImei(Util.getIMEI(mContext));
                            deviceInfo.setImsi(Util.getIMSI(mContext));
                            deviceInfo.setLongitude(coordinate[0]);
                            deviceInfo.setLatitude(coordinate[1]);
                            deviceInfo.setAppName(mContext.getResources().getString(R.string.app_name));
                            deviceInfo.setAppVersion(CommonUtil.getVersion(mContext));
                            // The numeric version code is sent as a string by concatenating it
                            // with "".
                            deviceInfo.setAppVersionCode("" + CommonUtil.getVersionCode(mContext));
                            deviceInfo.setMacAddress(Util.getMac(mContext));
                            // "1" on Wi-Fi and "2" otherwise; the old branch puts the same flag
                            // into netType.
                            deviceInfo.setSourceType(NetUtil.isWifi(mContext) ? "1" : "2");

                            mDisposable = UserApi.doLoginByPwd(userInputPhoneNumber, userInputPassword, deviceInfo)
                                    .subscribe(new BaseApiResultConsumer<BaseResponse<LoginEntity>>() {
                                        @Override
                                        protected void handleResult(BaseResponse<LoginEntity> baseBasResp) throws Exception {
                                            super.handleResult(baseBasResp);
                                            getView().dismissLoadingDialog();
                                            handleResponse(baseBasResp.getResult(),userInputPhoneNumber);
                                        }
                                    }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                                        @Override
                                        public void handleError(Throwable throwable, boolean isHandled) throws Exception {
                                            super.handleError(throwable, isHandled);
                                            getView().dismissLoadingDialog();
                                            if (!isHandled) {
                                                if (throwable instanceof ApiException) {
                                                    handleException((ApiException) throwable);
                                                } else {
                                                    getView().toastMessage(throwable.getMessage());
                                                }
                                            }
                                        }
                                    });

                        }
                        else {//老接口登录
                            // Unlike the new endpoint, the old one takes the device token, push
                            // token and package name as separate arguments instead of inside the
                            // device entity.
                            String token = SharePreference.getInstance().getDeviceToken();
                            String pushToken = SharePreference.getInstance().getPushToken();
                            String packageName = mContext.getPackageName();
                            String[] coordinate = DataHelper.getLocation(mContext);
                            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                            deviceInfoEntity.setImei(Util.getIMEI(mContext));
                            deviceInfoEntity.setImsi(Util.getIMSI(mContext));
                            deviceInfoEntity.setMacAddress(Util.getMac(mContext));
                            deviceInfoEntity.setNetType(NetUtil.isWifi(mContext) ? "1" : "2");
                            deviceInfoEntity.setLongitude(coordinate[0]);
                            deviceInfoEntity.setLatitude(coordinate[1]);
                            deviceInfoEntity.setAppName(mContext.getResources().getString(R.string.app_name));
                            deviceInfoEntity.setVersion(CommonUtil.getVersion(mContext));
                            deviceInfoEntity.setVersionCode("" + CommonUtil.getVersionCode(mContext));

                            mDisposable = com.torderix.metro.usermanager.api.UserApi.doLoginByPwd(userInputPhoneNumber, userInputPassword, token, pushToken, packageName, deviceInfoEntity)
                                    .subscribe(new BaseApiResultConsumer<BaseResponse<LoginResultInfo>>() {
                                        @Override
                                        protected void handleResult(BaseResponse<LoginResultInfo> baseBwmResp) throws Exception {
                                            super.handleResult(baseBwmResp);
                                            getView().dismissLoadingDialog();
                                            // The old-API handleResponse takes only the result, so
                                            // the phone number it stores comes from the response's
                                            // user record, not from the input.
                                            handleResponse(baseBwmResp.getResult());
                                        }
                                    }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                                        @Override
                                        public void handleError(Throwable throwable, boolean isHandled) throws Exception {
                                            super.handleError(throwable, isHandled);
                                            getView().dismissLoadingDialog();
                                            if (!isHandled) {
                                                if (throwable instanceof ApiException) {
                                                    handleException((ApiException) throwable);
                                                } else {
                                                    getView().toastMessage(throwable.getMessage());
                                                }
                                            }
                                        }
                                    });
                        }
                        // Both branches assign mDisposable just before this line, so the request
                        // that was just started is the one registered.
                        addDisposable(mDisposable);
                    } else {
                        getView().toastMessage(mContext.getString(R.string.user_login_pls_connect_net));
                    }
                } else {
                    getView().toastMessage(mContext.getString(R.string.user_login_enter_right_pwd));
                }
            } else {
                getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            }
        } else {
            getView().toastMessage(mContext.getString(R.string.user_login_enter_mobile_pwd));
        }
    }
    /**
     * 对登录结果（老接口数据）进行处理
     *
     * @param loginResultInfo 登录结果
     */
    private void handleResponse(LoginResultInfo loginResultInfo) {

        // A null result gives a null token, which leads to the user_login_fail toast. Because of
        // short-circuiting, getUser() is reached only when the token is non-empty, which means
        // loginResultInfo is non-null.
        String token = loginResultInfo != null ? loginResultInfo.getToken() : null;
        if (!TextUtils.isEmpty(token) && loginResultInfo.getUser() != null) {

            // setTokenAndLoginStatus runs only if saveUserInfo returned true. If either returns
            // false, the login status is reset with an empty token and false, and a save-failure
            // toast is shown.
            if (UserHelper.saveUserInfo(mContext, loginResultInfo)
                    && UserManager.getInstance(mContext).setTokenAndLoginStatus(token, true)) {
                HttpReqManager.getInstance().setToken(token);//修改为新的Token
                HttpReqManager.getInstance().setUserId(loginResultInfo.getUser().getUser_id());//修改后台请求的用户id
                //密码登录成功后 进行保存号码
                String userInputPhone = loginResultInfo.getUser().getMobile_phone();
                // The value stored under LOGIN_SP_CURR_MOBILE_KEY is the phone number from the
                // response's user record, passed through KeyUtil.encryptByXor; the new-API path
                // writes the same key.
                SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(userInputPhone,"XOR_KEY_PLACEHOLDER"));

                EventBus.getDefault().post(new LoginSuccEvent());
                //登陆成功后 刷新消息
                EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
                //登陆成功后 刷新个人信息
                CommBizManager.getInstance().refreshUserInfoAsync(mContext);
                // The agreement flag is set to true only after a login that was fully saved.
                SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);
                // This is the last step: it either shows the fingerprint dialog and keeps the page
                // open, or closes the page.
                checkFingerPrintSetting(userInputPhone);//登录成功后对指纹进行验证设置
            } else {
                UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
                getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
            }
        } else {
            getView().toastMessage(mContext.getString(R.string.user_login_fail));
        }
    }
    /**
     * 对登录结果（新接口数据）进行处理
     *
     * @param loginResultInfo 登录结果
     */
    private void handleResponse(LoginEntity loginResultInfo,String mobilePhone){
        // The same null-safe guard as the old-API handler, which means a missing result or user
        // ends in the user_login_fail toast.
        String token = loginResultInfo != null ? loginResultInfo.getToken() : null;
        if(!TextUtils.isEmpty(token) && loginResultInfo.getUser() != null){
            // The typed number is written into the user record before saveUserInfo, so the saved
            // user carries the number used to log in.
            loginResultInfo.getUser().setMobilePhone(mobilePhone);//保存手机号
            // As in the old-API handler, the token is stored only if the user info saved, and
            // either failure resets the login status.
            if (UserHelper.saveUserInfo(mContext, loginResultInfo)
                    && UserManager.getInstance(mContext).setTokenAndLoginStatus(token, true)) {
                HttpReqManager.getInstance().setToken(token);//修改为新的Token
                HttpReqManager.getInstance().setUserId(loginResultInfo.getUser().getUserId());//修改后台请求的用户id
                // Unlike the old-API path, the stored number comes from the user's input rather
                // than the response.
                SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, KeyUtil.encryptByXor(mobilePhone,"XOR_KEY_PLACEHOLDER"));

                EventBus.getDefault().post(new LoginSuccEvent());
                //登陆成功后 刷新消息
                EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
                //登陆成功后 刷新个人信息
                CommBizManager.getInstance().refreshUserInfoAsync(mContext);
                SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME, LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);
                checkFingerPrintSetting(mobilePhone);//登录成功后对指纹进行验证设置
            } else {
                UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
                getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));
            }
        } else {
            getView().toastMessage(mContext.getString(R.string.user_login_fail));
        }
    }
    /**
     * 登录异常处理
     * @param e 异常实体
     */
    private void handleException(ApiException e) {
        e.printStackTrace();
        //以下错误码用对话框提示 其他用toast提示
        if ("0100".equals(e.getCode()) || "0101".equals(e.getCode()) || "0102".equals(e.getCode()) || "0103".equals(e.getCode())) {
            getView().showAlertDialog(null,e.getMessage(), null,null);
        } else {
            getView().toastMessage(e.getMessage());
        }
        getView().showForgotButton(true);//登录失败时显示忘记密码按钮
    }

    /**
     * 对指纹功能进行检测设置
     * @param userInputPhone 用户输入号码
     */
    private void checkFingerPrintSetting(String userInputPhone) {
        // The dialog appears only when the device reports fingerprint support and fingerprint
        // login is not yet enabled for this phone. The page then stays open until a
        // FingerPrintEnableResult arrives; in every other case it closes at once.
        if (BwtFingerPrintManager.getInstence(mContext).isFingerPrintAvailable()
                && !FingerPrintSpHelper.isFingerPrintEnable(mContext, userInputPhone)) {//指纹可用且未开启指纹登录时显示开启指纹的对话框 否则关闭登录页面
            mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(mContext)
                    .setType(BwtFingerPrintDialog.DialogType.ENABLE)
                    .setMobile(userInputPhone)
                    .create();
            mFingerPrintDialog.show();
        } else {
            getView().closeCurrPage();//关闭登录页面
        }
    }

    /**
     * Delivered on the main thread because it touches the view. It closes the page whatever the
     * event holds, which ends the flow started by the fingerprint dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintEnableResult event) {
        getView().closeCurrPage();//关闭登录页面
    }
}
