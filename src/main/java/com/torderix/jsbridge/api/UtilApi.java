/*
 * Implements the "util" bridge module, whose annotated public static methods each take the
 * container, WebView, JSON parameters and Callback. Most of them finish at once by calling
 * applySuccess or applyFail on the Callback. The scan, camera, album and share calls work
 * differently: they first register the callback's port on the container's WebControl under an
 * event name, then start another screen or share flow. In those four calls the Callback itself is
 * used only to report failures. The storage calls keep a static in-memory map in step with an
 * SPUtil store, and the debug flag is static, so both are shared by every page in the process.
 */
package com.torderix.jsbridge.api;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.R;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.bridge.JSBridge;
import com.torderix.jsbridge.control.WebControl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.base.webview.common.WebViewUtils;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.activity.QrScanActivity;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.rnbase.utils.CalendarUtil;
import com.torderix.share.ShareManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具：扫码、拍照、相册、分享、本地存储、日志、提醒、日历、长按识别二维码等。
 * 扫码、拍照、相册、分享的结果经页面注册的事件端口(OnScanCode、OnCameraResult、OnAlbumResult、
 * OnShareResult)回来，调用时即以本次回调的端口注册。
 */
public class UtilApi implements IBridgeImpl {

    /**
     * The module name that getModuleName reports.
     */
    private static final String MODULE_NAME = "util";
    /**
     * Log tag used only by logFile.
     */
    private static final String TAG = "BWTJSBridge_util";
    /**
     * Name of the SPUtil store that all four storage methods use; clearStorage empties this whole
     * store, not just keys set by one page.
     */
    private static final String SP_FILE_NAME = "sp_bwtjsbridge";
    /**
     * 存储的内存缓存，每次写入同时写文件
     */
    private static final Map<String, String> sStorageMap = new HashMap<>();
    /**
     * Written by setDebug and read by isDebug; it is static, so one page's setting is seen by
     * every page in the process, and it starts as false.
     */
    private static boolean sIsDebug = false;

    /**
     * 扫一扫
     */
    @JsNativeMethod
    public static void scan(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Activity activity = webContainer.getCurActivity();
        // The port is registered before the scanner starts, so the result arriving later can be
        // matched to this call.
        webContainer.getWebControl().addPort("OnScanCode", callback.getPort());
        Intent intent = new Intent(activity, QrScanActivity.class);
        intent.putExtra("scan_show_title", true);
        intent.putExtra("scan_title", activity.getString(R.string.jsbridge_scan_title));
        // A missing useRule is sent as 0.
        intent.putExtra("scan_use_rule", param.optInt("useRule", 0));
        // A per-call value taken from the clock in milliseconds, passed as a decimal string.
        intent.putExtra("scan_from_activity_id", System.currentTimeMillis() + "");
        // The scanner's result returns to this activity's onActivityResult under REQ_CODE_QR_SCAN.
        activity.startActivityForResult(intent, WebControl.REQ_CODE_QR_SCAN);
    }

    /**
     * 拍照，结果含 path 与 base64String
     */
    @JsNativeMethod
    public static void cameraImage(final IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        final Activity activity = webContainer.getCurActivity();
        // Registered before the permission check, so a photo taken after a later grant still
        // reaches this port.
        webContainer.getWebControl().addPort("OnCameraResult", callback.getPort());
        // With camera permission already held, the photo page opens at once; otherwise it opens
        // only from onGranted.
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            TorderixAlbum.toTakePhotoPage(activity);
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toTakePhotoPage(activity);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // Denial is the only outcome here that answers through the Callback instead of
                    // the event port; callback is final so the anonymous class can capture it.
                    callback.applyFail("拍照需要开启摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 从相册选一张图片，结果含 path 与 base64String
     */
    @JsNativeMethod
    public static void albumImage(final IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        final Activity activity = webContainer.getCurActivity();
        // Same order as cameraImage: register the port first, then check the storage permission.
        webContainer.getWebControl().addPort("OnAlbumResult", callback.getPort());
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TorderixAlbum.toSingleSelectPage(activity);
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toSingleSelectPage(activity);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // Denial answers through the Callback, since no album result will ever arrive.
                    callback.applyFail("访问相册需要存储权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 分享。type为空时弹出分享面板，WechatSession、WechatTimeLine、qq 直接分享到该渠道
     *
     * @param param { title, content, url, image, type }
     */
    @JsNativeMethod
    public static void share(final IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // optString returns "" for missing keys, so every field below is a non-null string.
        String title = param.optString("title");
        String content = param.optString("content");
        String url = param.optString("url");
        String image = param.optString("image");
        String type = param.optString("type");
        // All three listener outcomes report through the share event on this port, never through
        // callback.
        webContainer.getWebControl().addPort("OnShareResult", callback.getPort());
        ShareManager.TordeRixShareListener listener = new ShareManager.TordeRixShareListener() {
            @Override
            public void onResult(String platform) {
                webContainer.getWebControl().getAutoCallbackEvent().onShareResult(true, "分享成功");
            }

            @Override
            public void onError(String platform, Throwable t) {
                // A null throwable or null message falls through to the generic failure text.
                String message = t == null ? null : t.getMessage();
                // An error whose message contains "2008" is reported with the not-installed text;
                // any other error, for example "timeout", gets the generic failure text.
                message = !TextUtils.isEmpty(message) && message.contains("2008") ? "没有安装应用，分享失败" : "分享失败";
                webContainer.getWebControl().getAutoCallbackEvent().onShareResult(false, message);
            }

            @Override
            public void onCancel(String platform) {
                webContainer.getWebControl().getAutoCallbackEvent().onShareResult(false, "分享已取消");
            }
        };
        ShareManager shareManager = new ShareManager(webContainer.getCurActivity());
        // Used whenever image is empty; a non-empty image string is passed to the String overload
        // instead.
        int defaultImage = R.mipmap.bwt_ic_share;
        // An empty type shows the share board. "WechatSession" and "WechatTimeLine" must match
        // exactly. "qq" ignores case, so "QQ" also works.
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(image)) {
                shareManager.showBwtShareBoard(title, content, url, defaultImage, listener);
            } else {
                shareManager.showBwtShareBoard(title, content, url, image, listener);
            }
        } else if ("WechatSession".equals(type)) {
            if (TextUtils.isEmpty(image)) {
                shareManager.shareToWeiXin(title, content, url, defaultImage, listener);
            } else {
                shareManager.shareToWeiXin(title, content, url, image, listener);
            }
        } else if ("WechatTimeLine".equals(type)) {
            if (TextUtils.isEmpty(image)) {
                shareManager.shareToWeiXinCircle(title, content, url, defaultImage, listener);
            } else {
                shareManager.shareToWeiXinCircle(title, content, url, image, listener);
            }
        } else if ("qq".equalsIgnoreCase(type)) {
            if (TextUtils.isEmpty(image)) {
                shareManager.shareToQQ(title, content, url, defaultImage, listener);
            } else {
                shareManager.shareToQQ(title, content, url, image, listener);
            }
        } else {
            // Any other type, such as "weibo", starts no share, so nothing would ever answer on
            // this port; it is removed and the call fails at once.
            webContainer.getWebControl().removePort("OnShareResult");
            callback.applyFail("不支持的分享渠道：" + type);
        }
    }

    /**
     * @param param { key, value }
     */
    @JsNativeMethod
    public static void setStorage(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        String key = param.optString("key");
        // Both a missing key and "" are rejected, so the store never holds an empty key.
        if (TextUtils.isEmpty(key)) {
            callback.applyFail("key为空");
            return;
        }
        // A missing value is stored as "". A non-string value is stored as its text, so 5 becomes
        // "5".
        String value = param.optString("value");
        // Memory is written before the file, so a getStorage that follows sees the new value
        // without reading the file.
        sStorageMap.put(key, value);
        SPUtil.put(webView.getContext(), SP_FILE_NAME, key, value);
        callback.applySuccess();
    }

    /**
     * @param param { key }，结果 { key, value }
     */
    @JsNativeMethod
    public static void getStorage(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Unlike setStorage there is no empty-key check; "" is simply looked up and answers with
        // an empty value.
        String key = param.optString("key");
        String value;
        // containsKey rather than a null check, because a null read from the file is cached too.
        if (sStorageMap.containsKey(key)) {
            value = sStorageMap.get(key);
        } else {
            // On a miss the file is read once and the result is cached, even if null. Later reads
            // of that key skip the file until removeStorage or clearStorage.
            value = SPUtil.getString(webView.getContext(), SP_FILE_NAME, key);
            sStorageMap.put(key, value);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // A key never set, or one whose stored value is null, answers with value "".
        map.put("value", value == null ? "" : value);
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void removeStorage(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        String key = param.optString("key");
        // The key is removed from both the cache and the file, so the next getStorage reads the
        // file again and caches whatever it returns.
        sStorageMap.remove(key);
        SPUtil.remove(webView.getContext(), SP_FILE_NAME, key);
        callback.applySuccess();
    }

    @JsNativeMethod
    public static void clearStorage(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Clearing the cache as well stops values cached before the file was cleared from being
        // returned.
        sStorageMap.clear();
        SPUtil.clear(webView.getContext(), SP_FILE_NAME);
        callback.applySuccess();
    }

    /**
     * 页面日志写入原生日志
     *
     * @param param { level: "error"|"warning"|"info", msg }
     */
    @JsNativeMethod
    public static void logFile(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Only "error" and "warning" are matched exactly. Anything else, such as "debug" or a
        // missing level, is logged at info.
        String level = param.optString("level", "info");
        String msg = param.optString("msg");
        if (TextUtils.equals(level, "error")) {
            Logger.e(TAG, UtilApi.class.getName(), "logFile", msg);
        } else if (TextUtils.equals(level, "warning")) {
            Logger.w(TAG, UtilApi.class.getName(), "logFile", msg);
        } else {
            Logger.i(TAG, UtilApi.class.getName(), "logFile", msg);
        }
        callback.applySuccess();
    }

    /**
     * @param param { api: "模块名.方法名" 或 "方法名" }，结果 { canIUse }
     */
    @JsNativeMethod
    public static void canIUse(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map<String, Object> map = new HashMap<>();
        // Uses the same rules as JSBridge.isSupported, so "util.scan" is true once this module is
        // registered, and a bare "scan" is true if any module has it.
        map.put("canIUse", JSBridge.isSupported(param.optString("api")));
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void setDebug(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // A missing "debug" key resets the flag to false, not leaving it unchanged.
        sIsDebug = param.optBoolean("debug", false);
        // Also switches JsLogger's own debug mode, so the page-visible flag and native logging
        // stay in step.
        JsLogger.isDebug(sIsDebug);
        callback.applySuccess();
    }

    @JsNativeMethod
    public static void isDebug(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map<String, Object> map = new HashMap<>();
        map.put("isDebug", sIsDebug);
        callback.applySuccess(map);
    }

    /**
     * 打开本应用的系统设置页
     */
    @JsNativeMethod
    public static void openSetting(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        CommonUtil.openAppDetailPage(webContainer.getCurActivity());
        callback.applySuccess();
    }

    /**
     * 埋点
     *
     * @param param { name }
     */
    @JsNativeMethod
    public static void buryingPoint(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        String name = param.optString("name");
        // An empty or missing name fails without recording an event.
        if (TextUtils.isEmpty(name)) {
            callback.applyFail("name为空");
            return;
        }
        TraceManager.getInstance().onEvent(name);
        callback.applySuccess();
    }

    /**
     * 本地提醒：notifyTime秒后弹出通知，同一notifyId后设的取代先设的
     *
     * @param param { notifyId: string, notifyText: string, notifyTime: number }
     */
    @JsNativeMethod
    public static void setLocalNotification(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        int notifyId;
        try {
            // Reading through optString accepts both "7" and 7. A missing, empty or non-integer id
            // throws NumberFormatException and fails the call.
            notifyId = Integer.parseInt(param.optString("notifyId"));
        } catch (NumberFormatException e) {
            callback.applyFail("notifyId异常");
            return;
        }
        String notifyText = param.optString("notifyText");
        // Seconds are turned into milliseconds, so 30 becomes 30000, and a missing notifyTime
        // gives 0.
        long notifyTime = param.optLong("notifyTime", 0) * 1000;
        // The notification title is always the app name; only the body comes from the page.
        WebViewUtils.stationNotification(webView.getContext(), webView.getContext().getString(R.string.app_name),
                notifyText, notifyTime, notifyId);
        callback.applySuccess();
    }

    @JsNativeMethod
    public static void cancelLocalNotification(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        try {
            // The id is parsed as in setLocalNotification, and success is sent only if parsing
            // succeeds.
            WebViewUtils.cancelStationNotification(Integer.parseInt(param.optString("notifyId")));
            callback.applySuccess();
        } catch (NumberFormatException e) {
            callback.applyFail("notifyId异常");
        }
    }

    /**
     * 写入日历提醒
     *
     * @param param { calendarId, calendarText, calendarTime: "yyyy-MM-dd HH:mm:ss" }
     */
    @JsNativeMethod
    public static void setCalendar(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        try {
            // A false return and a SecurityException, such as a missing calendar permission, are
            // reported with different messages.
            if (CalendarUtil.addCalendarEvent(webView.getContext(), param.optString("calendarId"),
                    param.optString("calendarText"), param.optString("calendarTime"))) {
                callback.applySuccess();
            } else {
                callback.applyFail("添加日历失败");
            }
        } catch (SecurityException e) {
            callback.applyFail("没有权限");
        }
    }

    @JsNativeMethod
    public static void cancelCalendar(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        try {
            // The return value is taken as a count of removed events. An id that matches nothing
            // gives 0 and fails.
            if (CalendarUtil.removeCalendarEvent(webView.getContext(), param.optString("calendarId")) > 0) {
                callback.applySuccess();
            } else {
                callback.applyFail("删除失败");
            }
        } catch (SecurityException e) {
            callback.applyFail("没有权限");
        }
    }

    /**
     * 打开长按识别网页中的二维码
     */
    @JsNativeMethod
    public static void openLongPressQRCode(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Toggles a container-wide flag; it stays on for this container until
        // cancelLongPressQRCode turns it off.
        webContainer.enableLongClick(true);
        callback.applySuccess();
    }

    @JsNativeMethod
    public static void cancelLongPressQRCode(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        webContainer.enableLongClick(false);
        callback.applySuccess();
    }

    /**
     * 是否安装了某应用
     *
     * @param param { appId: 包名 }，结果 { installed }
     */
    @JsNativeMethod
    public static void androidAppInstalled(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map<String, Object> map = new HashMap<>();
        // A missing appId is checked as "".
        map.put("installed", CommonUtil.isAppInstalled(webView.getContext(), param.optString("appId")));
        callback.applySuccess(map);
    }

    /**
     * Not annotated, so JSBridge.register skips it and pages cannot call it.
     */
    public static String getModuleName() {
        return MODULE_NAME;
    }
}
