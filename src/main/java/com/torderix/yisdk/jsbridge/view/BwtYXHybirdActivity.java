package com.torderix.yisdk.jsbridge.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torderix.datahelper.BwtDataHelper;
import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.bridge.JSBridge;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.view.BwtWebViewActivity;
import com.torderix.ride.sdk.callback.SessionAuthCallback;
import com.torderix.yisdk.DredgeManager;
import com.torderix.yisdk.config.wechat.WeChatConfig;
import com.torderix.yisdk.yisdkinterface.OnOpenUserCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Yi SDK's H5 container: the app's hybrid page (extras "url" and "title") with the Yi SDK's
 * own bridge module, "yisdk", through which the page asks for the session auth and the opening
 * (dredge) that the app's callbacks answer.
 */
public class BwtYXHybirdActivity extends BwtWebViewActivity {

    public static final String MODULE_NAME = "yisdk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JSBridge.register(MODULE_NAME, YiSdkApi.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls of the Yi page: JSBridge://yisdk:port/method?{json}.
     */
    public static class YiSdkApi implements IBridgeImpl {

        /**
         * {"memberId", "token"}: session auth of the member; the app's auth callback signs it.
         */
        @JsNativeMethod
        public static void sessionAuth(IWebContainer container, WebView webView, JSONObject param, final Callback callback) {
            JsLogger.json(param);
            DredgeManager.getInstance().requestSessionAuth(param.optString("memberId"), new SessionAuthCallback() {
                @Override
                public void onSuccess() {
                    callback.applySuccess();
                }

                @Override
                public void onFail(String code, String msg) {
                    fail(callback, code, msg);
                }
            }, param.optString("token"));
        }

        /**
         * {"merchantId", "appId"}: opens the ride code of the user through the app's dredge
         * callback (the app registers the user for the city given as appId).
         */
        @JsNativeMethod
        public static void openDredge(IWebContainer container, WebView webView, JSONObject param, final Callback callback) {
            JsLogger.json(param);
            DredgeManager.getInstance().openUserDredge(param.optString("merchantId"), param.optString("appId"), new OnOpenUserCallBack() {
                @Override
                public void onSuccess() {
                    callback.applySuccess();
                }

                @Override
                public void onFail(String code, String msg) {
                    fail(callback, code, msg);
                }
            });
        }

        /**
         * {"key"}: a value the page kept in the SDK's H5 data; "" when there is none.
         */
        @JsNativeMethod
        public static void getH5Data(IWebContainer container, WebView webView, JSONObject param, Callback callback) {
            JsLogger.json(param);
            String value = BwtDataHelper.getRideCodeH5(param.optString("key"));
            Map<String, Object> result = new HashMap<>();
            result.put("value", value == null ? "" : value);
            callback.applySuccess(result);
        }

        /**
         * {"key", "value"}: keeps a value of the page in the SDK's H5 data.
         */
        @JsNativeMethod
        public static void saveH5Data(IWebContainer container, WebView webView, JSONObject param, Callback callback) {
            JsLogger.json(param);
            BwtDataHelper.saveRideCodeH5(param.optString("key"), param.optString("value"));
            callback.applySuccess();
        }

        /**
         * {"path"}: opens the WeChat mini program set with BwtYiiSdk.setWeChatInfo; its answer
         * comes back as H5 data "wechat_response".
         */
        @JsNativeMethod
        public static void launchMiniProgram(IWebContainer container, WebView webView, JSONObject param, Callback callback) {
            JsLogger.json(param);
            IWXAPI api = WXAPIFactory.createWXAPI(webView.getContext(), WeChatConfig.appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = WeChatConfig.appSecret;
            req.path = param.optString("path");
            req.miniprogramType = WeChatConfig.loginType;
            if (api.sendReq(req)) {
                callback.applySuccess();
            } else {
                callback.applyFail("微信未安装或无法打开小程序");
            }
        }

        private static void fail(Callback callback, String code, String msg) {
            JSONObject object = new JSONObject();
            try {
                object.put("code", Callback.CODE_FAIL);
                object.put("msg", msg == null ? "" : msg);
                object.put("result", new JSONObject().put("errorCode", code == null ? "" : code));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.apply(object);
        }
    }
}
