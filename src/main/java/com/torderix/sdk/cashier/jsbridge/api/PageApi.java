/*
 * Handles page navigation requests from the web content: loading a URL, reloading, returning to
 * the start page, and registering for the page's resume and pause events through the page
 * controller.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;

import org.json.JSONObject;

public class PageApi implements JsModule {

    private static final String MODULE_NAME = "page";

    public static String getModuleName() {
        return MODULE_NAME;
    }

    @JsApiMethod
    public static void replace(CashierContext context, WebView wv, JSONObject param, CashierCallback callback) {
        // replace behaves exactly like push; no separate history replacement is done here.
        push(context, wv, param, callback);
    }

    @JsApiMethod
    public static void push(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        String url = param.optString("url");
        // An empty or missing url reports an error; otherwise the URL loads in the context's
        // WebView and no success callback is sent from this method.
        if (TextUtils.isEmpty(url)) {
            callback.onError("url\u4e3a\u7a7a");
        } else {
            context.getWebView().loadUrl(url);
        }
    }

    @JsApiMethod
    public static void pop(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // index defaults to 1 when absent, and both branches report success.
        int index = param.optInt("index", 1);
        if (index > 1) {
            callback.onSuccess();
        } else {
            callback.onSuccess();
        }
    }

    @JsApiMethod
    public static void reloadWebview(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        wv.reload();
        callback.onSuccess();
    }

    @JsApiMethod
    public static void reloadWebviewByUrl(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // History is cleared through the page controller before the start page loads, unlike
        // reloadWebview, which reloads the current page in place.
        context.getPageController().clearHistory();
        context.getPageController().loadStartPage();
        callback.onSuccess();
    }

    @JsApiMethod
    public static void appear(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Registers the callback id for OnPageResume; disappear does the same for OnPagePause.
        context.getPageController().registerEvent("OnPageResume", callback.getCallbackId());
    }

    @JsApiMethod
    public static void disappear(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        context.getPageController().registerEvent("OnPagePause", callback.getCallbackId());
    }
}
