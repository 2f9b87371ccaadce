/*
 * Finishes a password flow after the user repeats the password. onSubmit rejects mismatched
 * entries, then chooses a request from the type code (0 set, 1 reset, 2 change) and from
 * LoginManager's new-API switch. Each request method validates its inputs, shows the loading
 * dialog and subscribes through the base consumers, keeping the subscription in a field so it can
 * be replaced or so a second call can be blocked. On success it posts RESET_PWD_SUCC on EventBus
 * and closes the page, either directly or after the fingerprint prompt. The registration path also
 * stores the returned token and user and announces the login.
 */
package com.torderix.metro.usermanager.business.pwd.presenter;

import android.content.Context;
import android.text.TextUtils;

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
import com.torderix.metro.usermanager.business.pwd.RepeatPwdContract;
import com.torderix.metro.usermanager.entity.bas.DeviceInfo;
import com.torderix.metro.usermanager.entity.bas.RegisteEntity;
import com.torderix.metro.usermanager.utils.UserHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepeatPwdPresenter extends RepeatPwdContract.Presenter {


    /**
     * Event key posted after a successful request; PwdPresenter compares the same literal to close
     * the first password page.
     */
    public static final String RESET_PWD_SUCC = "BwtResetPwdSuccess";

    private Context mContext;
    /**
     * Shared by resetPwd, changePwd and modifyPwd, so starting any of them first removes the
     * previous subscription from tracking.
     */
    private Disposable mDisposable;
    /**
     * Created only when the enable-fingerprint prompt is shown; detachView dismisses it if it is
     * still showing.
     */
    private DefaultFingerPrintDialog mFingerPrintDialog;
    /**
     * Non-null while an initPwd request is in flight; both callbacks reset it so a later submit
     * can retry.
     */
    private Disposable mInitDisposable;
    /**
     * Same in-flight guard, used for doRegiste.
     */
    private Disposable mRegisteDisposable;

    public RepeatPwdPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(RepeatPwdContract.View view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Dismissing the fingerprint prompt here keeps it from outliving the page it was shown
        // over.
        if (mFingerPrintDialog != null && mFingerPrintDialog.isShowing()) {
            mFingerPrintDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Same 8-character threshold as PwdPresenter: null or shorter input disables the submit
     * button.
     */
    @Override
    public void onInputContentChanged(String inputContent) {
        if (TextUtils.isEmpty(inputContent) || inputContent.length() < 8) {
            getView().updateSubmitButtonStatus(false);
        } else {
            getView().updateSubmitButtonStatus(true);
        }
    }

    /**
     * password must be non-null on the validating paths, since they call password.length(); two
     * nulls would still pass the equality check below.
     */
    @Override
    public void onSubmit(String mobile, String code, String authId, String password,
                         String confirmPwd, int type) {
        if (!TextUtils.equals(password, confirmPwd)) {
            getView().toastMessage(mContext.getString(R.string.user_register_twopwd_not_same));
            return;
        }
        // flag is true when the new API is off. For example, isNewApi() false with type 0 calls
        // initPwd, while true with type 0 calls doRegiste. Types outside 0 to 2 send nothing.
        boolean flag = !LoginManager.getInstance().isNewApi();
        switch (type) {
            case 0: {
                if (flag) {
                    initPwd(mobile, password, confirmPwd);
                } else {
                    doRegiste(mobile, password, code);
                }
                break;
            }
            case 1: {
                if (flag) {
                    modifyPwd(mobile, code, authId, password, confirmPwd, type);
                } else {
                    resetPwd(mobile, code, password, confirmPwd);
                }
                break;
            }
            case 2: {
                if (flag) {
                    modifyPwd(mobile, code, authId, password, confirmPwd, type);
                } else {
                    changePwd(mobile, code, password, confirmPwd);
                }
                break;
            }
        }
    }

    /**
     * New-API reset: needs a valid phone number, a non-empty code and a 6 to 32 character
     * password, then sends the code and password through the imported bas UserApi.initPwd.
     */
    private void resetPwd(String mobile, String code, String password, String confirmPwd) {
        if(!CommonUtil.checkPhoneNumber(mobile)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }
        if(TextUtils.isEmpty(code)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_code));
            return;
        }
        if(password.length() < 6 || password.length() > 32){
            getView().toastMessage(mContext.getString(R.string.user_register_pwd_invalid));
            return;
        }
        if(!TextUtils.equals(password, confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_register_twopwd_not_same));
            return;
        }
        // Removes the earlier request held in mDisposable before the new one takes its place, so
        // only the latest reset, change or modify stays tracked.
        removeDisposable(mDisposable);
        getView().showLoadingDialog(null,mContext.getString(R.string.user_login_loading));
        addDisposable(mDisposable = UserApi.initPwd(mobile,code,password)
                .subscribe(new BaseApiResultConsumer<BaseResponse>(){
                    @Override
                    protected void handleResult(BaseResponse response) throws Exception {
                        super.handleResult(response);
                        getView().dismissLoadingDialog();
                        getView().toastMessage(mContext.getString(R.string.user_reset_succ));
                        // Posting before closing lets PwdPresenter close the first password page
                        // as well.
                        EventBus.getDefault().post(new CommBizEvent(RESET_PWD_SUCC,""));
                        getView().closeCurrPage();
                    }
                },new BaseApiErrorConsumer<Throwable>(mContext,getView()){
                    @Override
                    protected void handleError(Throwable e, boolean handled) throws Exception {
                        super.handleError(e, handled);
                        getView().dismissLoadingDialog();
                        // handled comes from the base error consumer; only errors it did not deal
                        // with are shown as a raw message toast.
                        if(!handled){
                            getView().toastMessage(e.getMessage());
                        }
                    }
                }));
    }


    /**
     * New-API change: the code is not checked here, only the phone number, a 6 to 32 character
     * password and a non-empty confirmation, before the bas UserApi.changePwd call.
     */
    private void changePwd(String mobile,String code,String password,String confirmPwd){
        if(!CommonUtil.checkPhoneNumber(mobile)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }
        if(password.length() < 6 || password.length() > 32){
            getView().toastMessage(mContext.getString(R.string.user_register_pwd_invalid));
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_confirm_pwd));
            return;
        }
        if(!TextUtils.equals(password, confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_register_twopwd_not_same));
            return;
        }

        removeDisposable(mDisposable);
        getView().showLoadingDialog(null,mContext.getString(R.string.user_login_loading));
        addDisposable(mDisposable = UserApi.changePwd(mobile,code,password)
                .subscribe(new BaseApiResultConsumer<BaseResponse>(){
                    @Override
                    protected void handleResult(BaseResponse response) throws Exception {
                        super.handleResult(response);
                        getView().dismissLoadingDialog();
                        getView().toastMessage(mContext.getString(R.string.user_modify_succ));
                        EventBus.getDefault().post(new CommBizEvent(RESET_PWD_SUCC,""));
                        getView().closeCurrPage();
                    }
                },new BaseApiErrorConsumer<Throwable>(mContext,getView()){
                    @Override
                    protected void handleError(Throwable e, boolean handled) throws Exception {
                        super.handleError(e, handled);
                        getView().dismissLoadingDialog();
                        if(!handled){
                            getView().toastMessage(e.getMessage());
                        }
                    }
                }));

    }

    /**
     * Used for types 1 and 2 when the new API is off. The code must be exactly 4 characters, so
     * "12345" is rejected. The request goes to the usermanager.api UserApi.changePwd with the
     * password before the code and authId last. type is final because the success consumer reads
     * it.
     */
    private void modifyPwd(String mobile,String code,String authId,String password,String confirmPwd,
                           final int type){
        if(!CommonUtil.checkPhoneNumber(mobile)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        if(TextUtils.isEmpty(code)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_code));
            return;
        }
        if(code.length() != 4){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_code));
            return;
        }
        if(password.length() < 6 || password.length() > 32){
            getView().toastMessage(mContext.getString(R.string.user_register_pwd_invalid));
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_confirm_pwd));
            return;
        }
        if(!password.equals(confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_register_twopwd_not_same));
            return;
        }

        removeDisposable(mDisposable);
        getView().showLoadingDialog(null,mContext.getString(R.string.user_login_loading));
        addDisposable(mDisposable = com.torderix.metro.usermanager.api.UserApi.changePwd(mobile,password,code,authId)
                .subscribe(new BaseApiResultConsumer<BaseResponse>(){
                    @Override
                    protected void handleResult(BaseResponse response) throws Exception {
                        super.handleResult(response);
                        getView().dismissLoadingDialog();
                        // Type 1 toasts the reset message and type 2 the modify message; onSubmit
                        // only routes these two types here.
                        if(type == 1){
                            getView().toastMessage(mContext.getString(R.string.user_reset_succ));
                        }else if(type == 2){
                            getView().toastMessage(mContext.getString(R.string.user_modify_succ));
                        }
                        EventBus.getDefault().post(new CommBizEvent(RESET_PWD_SUCC,""));
                        getView().closeCurrPage();
                    }
                },new BaseApiErrorConsumer<Throwable>(mContext,getView()){
                    @Override
                    protected void handleError(Throwable e, boolean handled) throws Exception {
                        super.handleError(e, handled);
                        getView().dismissLoadingDialog();
                        if(!handled){
                            getView().toastMessage(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * First-time password when the new API is off. It requires 8 to 32 characters, while the other
     * paths accept 6, so "abc1234" is rejected here. On success it leaves closing the page to
     * checkFingerPrintSetting instead of closing directly.
     */
    private void initPwd(final String mobile,String pwd,String confirmPwd){
        if(!CommonUtil.checkPhoneNumber(mobile)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_right_mobile));
            return;
        }

        if(pwd.length() < 8 || pwd.length() > 32){
            getView().toastMessage(mContext.getString(R.string.user_register_pwd_invalid));
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_login_enter_confirm_pwd));
            return;
        }
        if(!pwd.equals(confirmPwd)){
            getView().toastMessage(mContext.getString(R.string.user_register_twopwd_not_same));
            return;
        }
        if(mInitDisposable != null){
           //请求中
            return;
        }
        getView().showLoadingDialog(null,mContext.getString(R.string.user_login_loading));
        addDisposable(mInitDisposable = com.torderix.metro.usermanager.api.UserApi.initPwd(mobile,pwd)
                .subscribe(new BaseApiResultConsumer<BaseResponse>(){
                    @Override
                    protected void handleResult(BaseResponse response) throws Exception {
                        super.handleResult(response);
                        getView().dismissLoadingDialog();
                        // Clearing the guard in both callbacks lets the user submit again after
                        // either outcome; without this, every later initPwd call would return at
                        // the guard.
                        removeDisposable(mInitDisposable);
                        mInitDisposable = null;
                        EventBus.getDefault().post(new CommBizEvent(RESET_PWD_SUCC,""));
                        getView().toastMessage(mContext.getString(R.string.user_init_pwd_sec));
                        checkFingerPrintSetting(mobile);
                    }
                },new BaseApiErrorConsumer<Throwable>(mContext,getView()){
                    @Override
                    protected void handleError(Throwable e, boolean handled) throws Exception {
                        super.handleError(e, handled);
                        removeDisposable(mInitDisposable);
                        mInitDisposable = null;
                        getView().dismissLoadingDialog();
                        if(!handled){
                            getView().toastMessage(e.getMessage());
                        }
                    }
                }));

    }


    /**
     * Type 0 registration when the new API is on. It collects device details, sends them with the
     * phone number, password and code, and hands the result to newHandleResponse.
     * mRegisteDisposable makes a second call return while one is pending.
     */
    private void  doRegiste(final String mobile, String password, String code){
        if (null != mRegisteDisposable) {
            return;
        }
        // The returned array is read as longitude at index 0 and latitude at index 1.
        String[] location = DataHelper.getLocation(mContext);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBundleId(mContext.getPackageName());
        deviceInfo.setImei(Util.getIMEI(mContext));
        deviceInfo.setImsi(Util.getIMSI(mContext));
        deviceInfo.setLongitude(location[0]);
        deviceInfo.setLatitude(location[1]);
        deviceInfo.setAppName(mContext.getResources().getString(R.string.app_name));
        deviceInfo.setAppVersion(CommonUtil.getVersion(mContext));
        deviceInfo.setAppVersionCode(""+CommonUtil.getVersionCode(mContext));
        deviceInfo.setMacAddress(Util.getMac(mContext));
        // Source type is "1" on Wi-Fi and "2" otherwise.
        deviceInfo.setSourceType(NetUtil.isWifi(mContext) ? "1" : "2");

        addDisposable(mRegisteDisposable = UserApi.doRegister(mobile, password, code, deviceInfo).subscribe(new BaseApiResultConsumer<BaseResponse<RegisteEntity>>() {
            @Override
            protected void handleResult(BaseResponse<RegisteEntity> response) throws Exception {
                super.handleResult(response);
                removeDisposable(mRegisteDisposable);
                mRegisteDisposable = null;
                getView().dismissLoadingDialog();
                newHandleResponse(response.getResult(), mobile);
            }
        }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
            @Override
            public void handleError(Throwable e, boolean handled) throws Exception {
                super.handleError(e, handled);
                removeDisposable(mRegisteDisposable);
                mRegisteDisposable = null;
                getView().dismissLoadingDialog();
                if (!handled) {
                    // An unhandled ApiException goes to handleException, where its code picks a
                    // dialog or a toast; any other throwable is toasted.
                    if(e instanceof ApiException){
                        handleException((ApiException)e);
                    }else{
                        getView().toastMessage(e.getMessage());
                    }
                }
            }
        }));

    }

    /**
     * When fingerprint is available but not yet enabled for this mobile, shows the enable prompt
     * and leaves the page open; onFingerPrintEnabledEvent closes it later. Otherwise the page
     * closes at once.
     */
    private void checkFingerPrintSetting(String mobile) {
        if (BwtFingerPrintManager.getInstence(mContext).isFingerPrintAvailable()) {
            if (!FingerPrintSpHelper.isFingerPrintEnable(mContext, mobile)) {
                mFingerPrintDialog = new DefaultFingerPrintDialog.Builder(mContext)
                        .setType(BwtFingerPrintDialog.DialogType.ENABLE)
                        .setMobile(mobile)
                        .create();
                mFingerPrintDialog.show();
                return;
            }
        }
        getView().closeCurrPage();
    }

    /**
     * Delivered on the main thread through ThreadMode.MAIN; any FingerPrintEnableResult closes the
     * page, and its content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFingerPrintEnabledEvent(FingerPrintEnableResult event) {
        getView().closeCurrPage();
    }

    /**
     * Turns a registration reply into a logged-in session. It needs both a token and a user,
     * stores them, configures the network layer, records the mobile and agreement in shared
     * preferences, then posts the login, unread-count and reset events.
     */
    private void newHandleResponse(RegisteEntity response, final String mobile) {
        String userToken = null;
        if (response != null) {
            userToken = response.getUserToken();
        }
        // A null response leaves userToken null, so isEmpty is true and the || stops before
        // response.getUser() runs. A token with no user also counts as a failed registration.
        if (TextUtils.isEmpty(userToken) || response.getUser() == null) {
            getView().toastMessage(mContext.getString(R.string.user_reg_fail));
            return;
        }
        response.getUser().setMobilePhone(mobile);
        // 保存用户信息
        boolean userSaved = UserHelper.saveUserInfo(mContext, response);

        // Short-circuit: if saving the user fails, the token is never stored. Either failure
        // clears the token and marks the user logged out.
        if (!userSaved || !UserManager.getInstance(mContext).setTokenAndLoginStatus(userToken, true)) {
            UserManager.getInstance(mContext).setTokenAndLoginStatus("", false);
            getView().toastMessage(mContext.getString(R.string.userinfo_save_info_fail));// 异常
        } else {
            // The token and user id reach HttpReqManager only after both saves succeed.
            HttpReqManager.getInstance().setToken(userToken);
            HttpReqManager.getInstance().setUserId(response.getUser().getUserId());
            // 保存当前登录电话
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME,
                    LoginConstants.LOGIN_SP_CURR_MOBILE_KEY, mobile);

            // 发送登录成功广播
            EventBus.getDefault().post(new LoginSuccEvent());

            // 发送未读消息广播
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshUnreadMsgCount", ""));
            // 异步获取个人信息
            CommBizManager.getInstance().refreshUserInfoAsync(mContext);

            // 设置同意协议
            SPUtil.put(mContext, LoginConstants.LOGIN_SP_FILE_NAME,
                    LoginConstants.LOGIN_SP_AGREEMENT_KEY, true);

            // 密码设置成功通知
            EventBus.getDefault().post(new CommBizEvent(RESET_PWD_SUCC, ""));
            getView().toastMessage(mContext.getString(R.string.user_init_pwd_sec));
            // As in initPwd, closing the page is left to checkFingerPrintSetting so the
            // fingerprint prompt can appear first.
            checkFingerPrintSetting(mobile);
        }

    }


    private void handleException(ApiException e) {
        e.printStackTrace();
        String code = e.getCode();
        // Codes "0100" to "0103" show the server message in an alert dialog. Any other code,
        // including null, is shown as a toast.
        if ("0100".equals(code) || "0101".equals(code) || "0102".equals(code) || "0103".equals(code)) {
            getView().showAlertDialog(null, e.getMessage(), null, null);
        } else {
            getView().toastMessage(e.getMessage());
        }
    }

}
