/*
 * Adapts the shared jsbridge Callback to the cashier bridge's reply methods: the success, failure,
 * event and native-error methods each forward to one of the base class's apply methods, and only
 * the coded failure builds its own reply object.
 */
package com.torderix.sdk.cashier.bridge.core;

import android.webkit.WebView;

import com.torderix.jsbridge.bridge.Callback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把一次调用(或一个已注册事件)的结果送回收银台页面，与App的jsbridge同一协议：callbackId为页面调用时
 * 带来的端口号(或事件注册时的回调号)，结果 {"code":1|0,"msg":...,"result":...} 交给页面的
 * JSBridge.onFinish；原生错误(页面加载失败、事件未注册)以callbackId作错误码交给 JSBridge.onNativeError。
 */
public class CashierCallback extends Callback {

    public CashierCallback(String callbackId, WebView webView) {
        super(callbackId, webView);
    }

    public String getCallbackId() {
        return getPort();
    }

    public void onSuccess() {
        applySuccess();
    }

    /**
     * @param result Map、JSONObject、字符串等，null时为空字符串
     */
    public void onSuccess(Object result) {
        applySuccess(result);
    }

    public void onError(String msg) {
        applyFail(msg);
    }

    public void onFail(String msg) {
        applyFail(msg);
    }

    /**
     * 带收银台错误码(如BWT_CASHIER_2000)的失败：result为 {"code":错误码,"msg":说明}
     */
    public void onFail(String errorCode, String msg) {
        // For onFail("BWT_CASHIER_2000", "timeout") the page receives
        // {"code":CODE_FAIL,"msg":"timeout","result":{"code":"BWT_CASHIER_2000","msg":"timeout"}};
        // null arguments become empty strings.
        JSONObject result = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            result.put("code", errorCode == null ? "" : errorCode);
            result.put("msg", msg == null ? "" : msg);
            object.put("code", CODE_FAIL);
            object.put("msg", msg == null ? "" : msg);
            object.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apply(object);
    }

    public void onError(String errorCode, String msg) {
        onFail(errorCode, msg);
    }

    /**
     * 触发页面注册的事件，params可为null
     */
    public void send(Map<String, Object> params) {
        // An event is delivered as a success reply under the event's registered callback id.
        applySuccess(params);
    }

    /**
     * 原生错误：callbackId作错误码
     */
    public void sendError(String url, String msg) {
        applyNativeError(url, msg);
    }
}
