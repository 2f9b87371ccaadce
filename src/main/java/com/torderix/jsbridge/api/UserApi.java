/*
 * Native handlers for the user module that give the page login state, tokens and account data.
 * Each one reads from the UserManager instance for the WebView's context or from SharePreference
 * and replies at once with a map; nothing is written or cached here.
 */
package com.torderix.jsbridge.api;

import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.sp.SharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserApi implements IBridgeImpl {

    /**
     * Module name returned by getModuleName.
     */
    private static final String MODULE_NAME = "user";

    @JsNativeMethod
    public static void getToken(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        // Device and push tokens come from shared preferences while the login token comes from
        // UserManager, so each can be present or absent independently.
        String termToken = SharePreference.getInstance().getDeviceToken();
        String pushToken = SharePreference.getInstance().getPushToken();
        map.put("token", UserManager.getInstance(webView.getContext()).getToken());
        map.put("termToken", termToken);
        map.put("pushToken", pushToken);
        // termType is a fixed value sent as the string "0", not as a number.
        map.put("termType", "0");
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void isLogin(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        map.put("isLogin", UserManager.getInstance(webView.getContext()).isLogin());
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void getUserInfo(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        // Each field calls getUserInfo anew, so the four values come from whatever user info
        // UserManager holds at that moment.
        map.put("nickName", UserManager.getInstance(webView.getContext()).getUserInfo().getNickname());
        map.put("headPic", UserManager.getInstance(webView.getContext()).getUserInfo().getImagePath());
        map.put("userId", UserManager.getInstance(webView.getContext()).getUserInfo().getUserId());
        map.put("phone", UserManager.getInstance(webView.getContext()).getUserInfo().getMobile());
        callback.applySuccess(map);
    }

    /**
     * Returns the module name "user" for these handlers.
     */
    public static String getModuleName() {
        return MODULE_NAME;
    }
}
