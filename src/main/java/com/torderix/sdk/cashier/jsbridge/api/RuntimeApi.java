/*
 * Answers app-level requests from the page: app and bridge versions, stored location, clipboard,
 * cache clearing, launching other apps by URI, app configuration and permission state, and
 * lifecycle or custom native events. Results go back through the callback as maps. getAppInfo
 * reads an asset config once and keeps the chosen values in the static sConfigMap, so later calls
 * reuse them. Permission and radio states are re-read on each call. Event methods store the
 * callback id with the page controller instead of answering immediately.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.sdk.cashier.jsbridge.entity.JsMessageHandler;
import com.torderix.sdk.cashier.system.AppVersionUtils;
import com.torderix.sdk.cashier.util.SystemUtils;
import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.jsbridge.JSBridgeManager;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.web.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc 应用相关
 */
public class RuntimeApi implements JsModule {

    private static final String MODULE_NAME = "runtime";

    /**
     * Fixed bridge version reported by getBridgeVersion, independent of the app's own version.
     */
    private static final String VERSION_NAME = "1.0.0";

    /**
     * Cache of values derived from bwtconfig.json, filled the first time getAppInfo runs and kept
     * while the class stays loaded.
     */
    private static final Map<String, String> sConfigMap = new HashMap<>(7);

    /**
     * Returned to the page as publicKey by getAppInfo; the gateway key below goes out as
     * publicKeyGateway.
     */
    private static String sPublicKey;

    private static String sPublicKeyGateway;


    public static String getModuleName() {
        return MODULE_NAME;
    }

    @JsApiMethod
    public static void getAppVersion(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // Both values describe the host app's package, read through the WebView's context.
        map.put("version", AppVersionUtils.getVersionName(webView.getContext()));
        map.put("versionCode", AppVersionUtils.getVersionCode(webView.getContext()));
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void launchApp(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        String schema = param.optString("scheme");
        Uri uri = Uri.parse(schema);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        final Context ctx = webView.getContext();
        ctx.startActivity(intent);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void getBridgeVersion(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        map.put("version", VERSION_NAME);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void getWebviewVersion(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // WebView.getCurrentWebViewPackage exists only from Android O (API 26); on older versions,
        // or when no package is reported, version is null.
        PackageInfo webViewPackage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WebView.getCurrentWebViewPackage() : null;
        map.put("version", webViewPackage != null ? webViewPackage.versionName : null);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void getLocation(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // Coordinates come as strings from the torderix_location preferences, each defaulting to
        // "0" when nothing is stored, so the page receives "0" and "0" rather than an error.
        SharedPreferences sp = webView.getContext().getSharedPreferences("torderix_location", android.content.Context.MODE_PRIVATE);
        String lon = sp.getString("lng", "0");
        String lat = sp.getString("lat", "0");
        map.put("lng", lon);
        map.put("lat", lat);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void becomeActive(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Registers the callback id for OnForeground; becomeBackground does the same for
        // OnBackground.
        context.getPageController().registerEvent("OnForeground", callback.getCallbackId());
    }

    @JsApiMethod
    public static void becomeBackground(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        context.getPageController().registerEvent("OnBackground", callback.getCallbackId());
    }

    @JsApiMethod
    public static void clearCache(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Passing true also removes the WebView's disk cache files, not only memory.
        webView.clearCache(true);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void getClipboard(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        android.content.Context ctx = webView.getContext();
        // Each step can come back empty: no clipboard service, no primary clip, or no item. Any of
        // these leaves value null and still reports success. Only the first item of the clip is
        // read.
        ClipboardManager clip = (ClipboardManager) ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        ClipData clipData = null;
        if (clip != null) {
            clipData = clip.getPrimaryClip();
        }
        ClipData.Item item = null;
        if (clipData != null) {
            item = clipData.getItemAt(0);
        }
        String value = null;
        // clips without text (e.g. a URI or intent) have no text to return
        if (item != null && item.getText() != null) {
            value = item.getText().toString();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void setClipboard(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // A missing value becomes an empty string, and that empty string is what gets passed to
        // copyToClipboard.
        String value = param.optString("value");
        AppUtils.copyToClipboard(webView.getContext(), value);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void getCityInfo(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // Always succeeds with an empty map.
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void getAppInfo(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Presence of the bundleId key marks the cache as filled. containsKey is used, so even a
        // config without bundleId (stored as null, which HashMap allows) is read only once.
        if (!sConfigMap.containsKey("bundleId")) {
            Map<String, String> configMap = AppUtils.readAssetConfig(webView.getContext(), "bwtconfig.json");
            // Debug mode needs the exact lowercase string "true", which makes apiDomainDebug and
            // extendApiDomainDebug replace the production domains. "TRUE" or a missing debug key
            // selects apiDomain.
            boolean bwtDebugger = TextUtils.equals("true", configMap.get("debug"));
            sConfigMap.put("bundleId", configMap.get("bundleId"));
            sConfigMap.put("appName", configMap.get("appName"));
            sConfigMap.put("appId", configMap.get("appId"));
            sConfigMap.put("appKey", configMap.get("appKey"));
            sConfigMap.put("apiDomain", bwtDebugger ? configMap.get("apiDomainDebug") : configMap.get("apiDomain"));
            // The gateway values come from the config's extend-prefixed keys.
            sConfigMap.put("appIdGateway", configMap.get("extendAppId"));
            sConfigMap.put("apiDomainGateway", bwtDebugger ? configMap.get("extendApiDomainDebug") : configMap.get("extendApiDomain"));
            sConfigMap.put("version", AppUtils.getVersionName(webView.getContext()));
            sConfigMap.put("build", AppUtils.getPackageInfo(webView.getContext()).versionCode + "");
            Drawable icon = webView.getContext().getPackageManager().getApplicationIcon(AppUtils.getPackageInfo(webView.getContext()).applicationInfo);
            // The launcher icon is cached after AppUtils turns it into a string, so the conversion
            // happens only once.
            sConfigMap.put("appLogo", AppUtils.drawableToString(icon));
            sConfigMap.put("extendPublicKeyFileName", configMap.get("extendPublicKeyFileName"));
        }
        // the public keys are only checked here, not loaded
        TextUtils.isEmpty(sPublicKey);
        if (TextUtils.isEmpty(sPublicKeyGateway)) {
            TextUtils.isEmpty(sConfigMap.get("extendPublicKeyFileName"));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("apiDomain", sConfigMap.get("apiDomain"));
        map.put("apiDomainGateway", sConfigMap.get("apiDomainGateway"));
        map.put("appIdGateway", sConfigMap.get("appIdGateway"));
        map.put("publicKeyGateway", sPublicKeyGateway);
        map.put("publicKey", sPublicKey);
        map.put("bundleId", sConfigMap.get("bundleId"));
        map.put("version", sConfigMap.get("version"));
        map.put("build", sConfigMap.get("build"));
        map.put("appName", sConfigMap.get("appName"));
        map.put("appLogo", sConfigMap.get("appLogo"));
        map.put("appId", sConfigMap.get("appId"));
        map.put("appKey", sConfigMap.get("appKey"));
        // Permission and enabled-state entries are re-evaluated on every call rather than cached,
        // so they follow changes the user makes in settings.
        map.put("albumAuthorized", AppUtils.hasPermission(webView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE));
        map.put("cameraAuthorized", AppUtils.hasPermission(webView.getContext(), Manifest.permission.CAMERA));
        map.put("locationAuthorized", AppUtils.hasPermission(webView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION));
        map.put("microphoneAuthorized", AppUtils.hasPermission(webView.getContext(), Manifest.permission.RECORD_AUDIO));
        map.put("notificationAuthorized", AppUtils.isNotificationEnabled(webView.getContext()));
        map.put("bluetoothEnabled", SystemUtils.isBluetoothEnabled());
        map.put("locationEnabled", AppUtils.isLocationEnabled(webView.getContext()));
        // The Wi-Fi service is taken from the application context.
        map.put("wifiEnabled", ((WifiManager) webView.getContext().getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE)).isWifiEnabled());

        JSBridgeManager urlConfig = JSBridgeManager.getInstance();
        // channelType and h5Debug come from the JSBridgeManager singleton at call time.
        map.put("channelType", urlConfig.getChannelType());
        map.put("h5Debug", urlConfig.isH5Debug());
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void registNativeNotify(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        String type = param.optString("type");
        // Each type gets its own event name, e.g. type "pay" registers "OnNativeEvent-pay"; a
        // missing type registers "OnNativeEvent-".
        context.getPageController().registerEvent("OnNativeEvent-" + type, callback.getCallbackId());
    }

    @JsApiMethod
    public static void callNativeNotify(CashierContext context, WebView webView, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        String type = param.optString("type");
        // optString returns a nested JSON object as its text, so params is carried as a string.
        String params = param.optString("params");
        JsMessageHandler messageHandler = new JsMessageHandler();
        messageHandler.setType(type);
        messageHandler.setParams(params);
        callback.onSuccess();
    }
}
