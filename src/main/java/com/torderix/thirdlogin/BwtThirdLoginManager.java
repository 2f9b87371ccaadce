/*
 * Runs third-party sign-in through one process-wide instance and hands results to a single
 * registered listener. Callers first set the WeChat app id (and secret) and the listener, then
 * call startLogin with a type constant. The Alipay path runs the SDK's blocking authV2 on a cached
 * background thread and posts the parsed result back to the UI thread. The WeChat path only sends
 * an auth request; its answer arrives later, when the hosting code forwards the SDK response to
 * onWeChatResponse. The listener is read at the moment each result is delivered, so replacing it
 * in the middle of a flow redirects that result.
 */
package com.torderix.thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.thirdlogin.entity.AliAuthResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * ================================================
 *  Description:第三方登录
 * ================================================
 */
public class BwtThirdLoginManager {

    //微信登录
    public static final int LOGIN_TYPE_WECHAT = 1;
    //支付宝登录
    public static final int LOGIN_TYPE_ALIPAY = 2;
    //QQ登录
    public static final int LOGIN_TYPE_QQ = 3;
    //微博登录
    public static final int LOGIN_TYPE_WEIBO = 4;

    /**
     * Created afresh by each WeChat login attempt and registered with mWeChatId; this field holds
     * only the most recent handle.
     */
    private IWXAPI mWeChatApi;
    /**
     * Shared receiver of every success and error callback. Each delivery checks it for null, so
     * results are dropped silently while it is unset.
     */
    private IOnThirdLoginResultListener mResultListener;
    /**
     * Set through setWeChatId, for example by ThirdLoginModule.init. A null or empty value makes
     * weChatLogin report ERROR before it touches the WeChat SDK.
     */
    private String mWeChatId;
    private String mWeChatSecret;

    public void setWeChatId(String weChatId) {
        mWeChatId = weChatId;
    }

    public void setWeChatSecret(String weChatSecret) {
        mWeChatSecret = weChatSecret;
    }

    public void setOnResultListener(IOnThirdLoginResultListener resultListener) {
        mResultListener = resultListener;
    }

    /**
     * 开启登录，根据登录类型跳转到对应第三方登录界面
     *
     * @param activity  用于获取第三方登录页面所需的Activity
     * @param authInfo  支付宝所需授权信息
     * @param loginType 登录类型
     */
    public void startLogin(final Activity activity, final String authInfo, int loginType) {
        // LOGIN_TYPE_QQ and LOGIN_TYPE_WEIBO fall into empty cases, and any other value matches no
        // case, so no listener callback fires for them.
        switch (loginType) {
            case LOGIN_TYPE_ALIPAY:
                // authInfo is used only on this path; the WeChat path ignores it.
                aliLogin(activity, authInfo);
                break;
            case LOGIN_TYPE_QQ:
                break;
            case LOGIN_TYPE_WEIBO:
                break;
            case LOGIN_TYPE_WECHAT:
                weChatLogin(activity);
                break;
        }
    }

    /**
     * 微信登录授权处理结果
     *
     * @param baseResp
     */
    public void onWeChatResponse(BaseResp baseResp) {
        //授权
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Responses whose type is not COMMAND_SENDAUTH are ignored without any callback. The
            // cast below depends on this type check.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                if (mResultListener != null) {
                    // WeChat returns only a temporary code, so the user id argument is an empty
                    // string. That code is what ThirdLoginApi.getWeChatUserToken takes to obtain a
                    // token.
                    mResultListener.onLoginSucc(authResp.code, "");
                }
            } else if (BaseResp.ErrCode.ERR_USER_CANCEL == baseResp.errCode) {
                if (mResultListener != null) {
                    mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR_USER_CANCEL, "用户取消");
                }
            } else if (BaseResp.ErrCode.ERR_AUTH_DENIED == baseResp.errCode) {
                if (mResultListener != null) {
                    mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR_USER_REJECT, "用户拒绝");
                }
            } else {
                // Any other non-OK code, including ones not listed above, maps to the generic
                // ERROR.
                if (mResultListener != null) {
                    mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR, "授权失败");
                }
            }
        }
    }

    //微信登录
    private void weChatLogin(Context context) {
        if (TextUtils.isEmpty(mWeChatId)) {
            if (mResultListener != null) {
                mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR, "微信签约appid为空");
            }
            return;
        }

        // A new API handle is created and registered on every attempt, before the install check
        // and before the request is sent.
        mWeChatApi = WXAPIFactory.createWXAPI(context, null);
        mWeChatApi.registerApp(mWeChatId);

        if (!mWeChatApi.isWXAppInstalled()) {
            //微信未安装
            if (mResultListener != null) {
                mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR_UNINSTALLED, "微信未安装");
            }
            return;
        }

        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. The state carries the package name, which OAuth echoes
        // back in the response.
        req.scope = "snsapi_userinfo";
        req.state = context.getPackageName();
        // Returns at once; the outcome comes through onWeChatResponse, not here.
        mWeChatApi.sendReq(req);
    }

    //支付宝跳转
    private void aliLogin(final Activity activity, final String authInfo) {
        // authV2 blocks while the Alipay page is shown, so it runs off the UI thread. The true
        // argument asks the SDK to show its loading indicator.
        ThreadUtil.runOnCachedThread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                final Map<String, String> result = authTask.authV2(authInfo, true);
                // The raw result map is wrapped once. isSuccess then chooses between onLoginSucc
                // with the auth code and user id, and a generic ERROR.
                final AliAuthResult authResult = new AliAuthResult(result);
                // Callbacks are posted back to the UI thread so listeners can update views
                // directly.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mResultListener != null) {
                            if (authResult.isSuccess()) {
                                mResultListener.onLoginSucc(authResult.getAuthCode(),
                                        authResult.getUserId());
                            } else {
                                mResultListener.onLoginError(IOnThirdLoginResultListener.ERROR, "授权中断");
                            }
                        }
                    }
                });
            }
        });
    }

    private BwtThirdLoginManager() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization ensures that happens only once.
     */
    private static class BwtThirdLoginManagerHolder {
        private final static BwtThirdLoginManager sInstance = new BwtThirdLoginManager();
    }

    public static BwtThirdLoginManager getInstance() {
        return BwtThirdLoginManagerHolder.sInstance;
    }
}
