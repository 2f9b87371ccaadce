/*
 * Serves the bridge module "util": static handlers marked @JsApiMethod, each taking the cashier
 * context, the calling WebView, JSON params and a callback, and answering through the callback.
 * Handlers that do work read inputs with optString or optBoolean, so a missing key becomes a
 * default ("" or false) instead of an exception. One piece of state is process-wide: the static
 * isDebug flag, written by setDebug and reported by isDebug. Calendar handlers hand their work to
 * CalendarHelper and map its result to success or failure. The QR long-press handlers instead set
 * a flag on the per-page CashierContext.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.ApiSupport;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.bridge.util.CalendarHelper;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Javascript Bridge SDK util 工具类
 */
public class UtilApi implements JsModule {

    /**
     * Prefix put first in every logFile message, so those lines can be filtered from other Logger
     * output.
     */
    private static final String TAG = "BWTJSbridge_util";
    private static final String SP_FILE_NAME = "sp_bwtjsbridge";
    /**
     * Name returned by getModuleName; the cashier package's UtilApi returns the same "util" name.
     */
    private static final String MODULE_NAME = "util";
    private static final Map<String, String> mStorageMap = new HashMap<>();
    /**
     * Static, so one value is shared by every WebView in the process; only setDebug writes it, and
     * it reads false until setDebug runs.
     */
    private static boolean isDebug = false;

    public static String getModuleName() {
        return MODULE_NAME;
    }

    @JsApiMethod
    public static void scan(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

    }

    @JsApiMethod
    public static void setLocalNotification(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void cancelLocalNotification(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void buryingPoint(CashierContext cashierContext, WebView webVIew, JSONObject params, final CashierCallback callback) {

        // Logs the raw params and reports success unconditionally; this handler has no failure
        // path.
        LogUtil.printJson(params);
        String name = params.optString("name");
        callback.onSuccess();
    }

    @JsApiMethod
    public static void share(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void setStorage(CashierContext cashierContext, WebView webVIew, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void getStorage(CashierContext cashierContext, WebView view, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void removeStorage(CashierContext cashierContext, WebView view, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void clearStorage(CashierContext cashierContext, WebView view, JSONObject params, final CashierCallback callback) {


    }

    @JsApiMethod
    public static void logFile(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

        LogUtil.printJson(params);
        // A missing level defaults to "info". The comparisons below are exact and case-sensitive,
        // so "ERROR" or "debug" both fall through to Logger.i.
        String level = params.optString("level", "info");
        String msg = params.optString("msg");
        if (TextUtils.equals(level, "error")) {
            // Four %s slots: tag, class name, the literal "logFile", then the page's message.
            Logger.e("%s %s %s %s", TAG, UtilApi.class.getName(), "logFile", msg);
        } else if (TextUtils.equals(level, "warning")) {
            Logger.w("%s %s %s %s", TAG, UtilApi.class.getName(), "logFile", msg);
        } else {
            Logger.i("%s %s %s %s", TAG, UtilApi.class.getName(), "logFile", msg);
        }
        callback.onSuccess();
    }

    @JsApiMethod
    public static void canIUse(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        // A missing "api" key reaches ApiSupport.isSupported as an empty string.
        String api = params.optString("api");
        Map<String, Object> map = new HashMap<>();
        // The answer is a boolean under "canIUse", computed by ApiSupport rather than by this
        // class.
        map.put("canIUse", ApiSupport.isSupported(api));
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void setDebug(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        // A missing "debug" key yields false, so calling setDebug with {} turns debug off rather
        // than leaving it unchanged.
        isDebug = params.optBoolean("debug", false);
        // Keeps LogUtil's switch in step with the flag that isDebug reports.
        LogUtil.setEnabled(isDebug);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void isDebug(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

        LogUtil.printJson(params);
        Map<String, Object> map = new HashMap<>();
        // Reports the last value given to setDebug from any page, not a per-page setting.
        map.put("isDebug", isDebug);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void openSetting(CashierContext cashierContext, WebView webVIew, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        //打开系统设置页
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Launched with the WebView's own context; success is reported as soon as the launch is
        // requested, not when the user leaves Settings.
        webVIew.getContext().startActivity(intent);
        callback.onSuccess();
    }

    /**
     * 拍照
     */
    @JsApiMethod
    public static void cameraImage(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

    }

    /**
     * 相册选取图片
     */
    @JsApiMethod
    public static void albumImage(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

    }

    @JsApiMethod
    public static void killApplePay(CashierContext cashierContext, WebView webVIew, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        // Always fails with the fixed message "不支持"; reviveApplePay below answers the same way.
        callback.onFail("不支持");

    }

    @JsApiMethod
    public static void reviveApplePay(CashierContext cashierContext, WebView webVIew, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        callback.onFail("不支持");

    }


    @JsApiMethod
    public static void setCalendar(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

        LogUtil.printJson(params);
        // Missing keys become empty strings and are passed to CalendarHelper as is; its boolean
        // result alone picks success or failure.
        String calendarId = params.optString("calendarId");
        String calendarText = params.optString("calendarText");
        String calendarTime = params.optString("calendarTime");
        if (CalendarHelper.addEvent(webView.getContext(), calendarId, calendarText, calendarTime)) {
            callback.onSuccess();
        } else {
            callback.onFail("添加日历失败");
        }
    }

    @JsApiMethod
    public static void cancelCalendar(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {

        LogUtil.printJson(params);
        String calendarId = params.optString("calendarId");
        // Succeeds only when at least one event was removed, so an id that matches nothing, such
        // as "", reports failure.
        int deletedCount = CalendarHelper.deleteEvent(webView.getContext(), calendarId);
        if (deletedCount > 0) {
            callback.onSuccess();
        } else {
            callback.onFail("删除失败");
        }
    }

    @JsApiMethod
    public static void openLongPressQRCode(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        // Sets a flag on this page's CashierContext; cancelLongPressQRCode clears the same flag.
        cashierContext.setLongPressQRCodeEnabled(true);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void cancelLongPressQRCode(CashierContext cashierContext, WebView webView, JSONObject params, final CashierCallback callback) {
        LogUtil.printJson(params);
        cashierContext.setLongPressQRCodeEnabled(false);
        callback.onSuccess();
    }

}
