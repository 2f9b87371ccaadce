/*
 * Carries one bridge call's answer back to the page. It holds the call's port and a weak reference
 * to the WebView. Each result is built into a JSON object, formatted into a javascript: URL that
 * calls the page's JSBridge function, and loaded through loadJs on the main thread. If the WebView
 * has been collected by then, the result is silently dropped.
 */
package com.torderix.jsbridge.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.torderix.jsbridge.log.JsLogger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把一次调用的结果送回页面。页面调用时带来的端口号(port)标识了页面等待结果的回调；
 * 结果以 {"code":1|0,"msg":...,"result":...} 的形式交给页面的 JSBridge.onFinish(port, 结果)。
 * 原生错误(如页面加载失败、事件未注册)以端口号作错误码交给 JSBridge.onNativeError。
 */
public class Callback {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = 0;

    /**
     * The port is quoted as a string argument; the payload is inserted as a raw JSON literal.
     */
    private static final String JS_FINISH = "javascript:JSBridge.onFinish('%s', %s);";
    private static final String JS_NATIVE_ERROR = "javascript:JSBridge.onNativeError(%s);";

    /**
     * A single main-looper handler shared by all callbacks, used by loadJs when called off the
     * main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final String mPort;
    /**
     * Weak, so a pending Callback, such as one held by a permission request, does not keep a
     * closed page's WebView alive.
     */
    private final WeakReference<WebView> mWebViewRef;

    public Callback(String port, WebView webView) {
        this.mPort = port;
        this.mWebViewRef = new WeakReference<>(webView);
    }

    public String getPort() {
        return mPort;
    }

    public void applySuccess() {
        applySuccess(null);
    }

    /**
     * @param result Map、List、JSONObject、字符串、数字等，null时为空字符串
     */
    public void applySuccess(Object result) {
        apply(build(CODE_SUCCESS, "", result));
    }

    public void applyFail(String msg) {
        apply(build(CODE_FAIL, msg, null));
    }

    /**
     * 原样交给页面的回调
     */
    public void apply(JSONObject jsonObject) {
        // A null object sends {}. Every % is escaped to %25 because loadUrl decodes percent
        // escapes in javascript: URLs; "50%" is sent as "50%25" and the page sees "50%".
        String js = String.format(JS_FINISH, mPort, (jsonObject == null ? "{}" : jsonObject.toString()).replace("%", "%25"));
        JsLogger.d("callback port %s : %s", mPort, jsonObject);
        loadJs(js);
    }

    /**
     * 原生错误：端口号作错误码
     */
    public void applyNativeError(String url, String msg) {
        JSONObject object = new JSONObject();
        try {
            // Here the port, not 1 or 0, is put into the code field.
            object.put("code", mPort);
            object.put("url", url == null ? "" : url);
            object.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsLogger.e("native error %s : %s", mPort, msg);
        loadJs(String.format(JS_NATIVE_ERROR, object.toString().replace("%", "%25")));
    }

    private static JSONObject build(int code, String msg, Object result) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg == null ? "" : msg);
            // JSONObject.wrap turns a Map into a JSONObject and a List into a JSONArray. A null
            // result, or a null from wrap, is sent as "".
            Object wrapped = result == null ? null : JSONObject.wrap(result);
            object.put("result", wrapped == null ? "" : wrapped);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * WebView只能在主线程调用，后台线程的结果切回主线程再交给页面
     */
    private void loadJs(final String js) {
        final WebView webView = mWebViewRef.get();
        if (webView == null) {
            return;
        }
        // Already on the main thread, the URL is loaded synchronously; otherwise it is posted, so
        // it runs on a later main-loop pass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl(js);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(js);
                }
            });
        }
    }
}
