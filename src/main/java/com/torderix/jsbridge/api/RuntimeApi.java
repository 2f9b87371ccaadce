/*
 * Native handlers that a page in the bridge's WebView calls under the runtime module, each taking
 * the container, the WebView, the page's JSON arguments and a Callback. Most read app or device
 * state and reply at once with a map, while getLocation replies later from permission and location
 * callbacks. becomeActive, becomeBackground and registNativeNotify send no reply but hand the
 * callback's port to the container's web control under an event name. callNativeNotify posts the
 * page's data on the default EventBus, and getAppInfo fills static caches on its first call and
 * reuses them afterwards.
 */
package com.torderix.jsbridge.api;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.JSBridgeManager;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.entity.NativeEventEntity;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.util.RuntimeUtil;
import com.torderix.keymodule.KeyManager;
import com.torderix.maplocation.TorderixLatLng;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.maplocation.LocationCallBack;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RuntimeApi implements IBridgeImpl {
    /**
     * Public keys built by KeyManager from the config; getAppInfo fills them lazily and builds
     * them again on any call where they are still null or empty.
     */
    private static String
            sPublicKey,
            sPublicKeyGateway;
    /**
     * Cache of configuration values keyed by the names sent to the page; getAppInfo treats the
     * presence of the bundleId key as the sign that it has been filled.
     */
    private static final Map<String, String> sConfigMap = new HashMap<>(7);
    /**
     * Module name for these handlers, returned by getModuleName.
     */
    private static final String MODULE_NAME = "runtime";
    /**
     * Bridge version reported by getBridgeVersion, fixed in code rather than read from the
     * package.
     */
    private static final String VERSION_NAME = "1.0.0";

    @JsNativeMethod
    public static void getAppVersion(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        // Version name and code are read through CommonUtil from the WebView's context, so they
        // describe the host app rather than the page.
        map.put("version", CommonUtil.getVersion(webView.getContext()));
        map.put("versionCode", CommonUtil.getVersionCode(webView.getContext()));
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void launchApp(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        // The scheme, a custom-scheme or http URI, is parsed and sent as an ACTION_VIEW intent
        // from the WebView's context, so the system picks the receiving app.
        String scheme = jsonObject.optString("scheme");
        Uri uri = Uri.parse(scheme);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        webView.getContext().startActivity(intent);
        // Success is reported right after startActivity returns, meaning only that the intent was
        // dispatched.
        callback.applySuccess();
    }


    @JsNativeMethod
    public static void getBridgeVersion(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        map.put("version", VERSION_NAME);
        callback.applySuccess(map);
    }


    @JsNativeMethod
    public static void getWebviewVersion(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        Map<String, Object> map = new HashMap<>();
        // getCurrentWebViewPackage exists only from API 26 (O), so older devices skip the call and
        // report a null version.
        PackageInfo webViewPackage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WebView.getCurrentWebViewPackage() : null;
        // The package can also be null on newer devices, which gives the same null version.
        map.put("version", webViewPackage != null ? webViewPackage.versionName : null);
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void getLocation(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        // The container's current activity is used both to request the runtime permission and to
        // get the location instance.
        final Activity activity = iWebContainer.getCurActivity();
        BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                // Location starts only after fine-location permission is granted; the fix
                // delivered to the registered callback answers the page with longitude and
                // latitude.
                TorderixLocation.getInstance(activity).registerLocationCallBack(new LocationCallBack() {
                    @Override
                    public void onReceiveLocation(TorderixLatLng latLng) {
                        Map map = new HashMap();
                        // Coordinates reach the page as decimal strings, so longitude 116.4 is
                        // sent as "116.4".
                        map.put("lng", latLng.longitude + "");
                        map.put("lat", latLng.latitude + "");
                        callback.applySuccess(map);
                    }
                }).startLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A denial answers the page with a fixed failure message instead of a location.
                callback.applyFail("定位授权失败");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @JsNativeMethod
    public static void becomeActive(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        // Instead of replying, the callback's port is handed to the container's web control under
        // the name OnForeground.
        iWebContainer.getWebControl().addPort("OnForeground", callback.getPort());
    }

    @JsNativeMethod
    public static void becomeBackground(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {
        JsLogger.json(jsonObject);
        // Same as becomeActive, but the port is registered under OnBackground.
        iWebContainer.getWebControl().addPort("OnBackground", callback.getPort());
    }


    @JsNativeMethod
    public static void clearCache(final IWebContainer iWebContainer, final WebView webView, JSONObject jsonObject, final Callback callback) {

        JsLogger.json(jsonObject);
        // Passing true clears disk-cached files as well as the in-memory cache, and the WebView
        // cache is shared across the app's WebViews.
        webView.clearCache(true);
        callback.applySuccess();
    }


    @JsNativeMethod
    public static void getClipboard(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        // Each step from clipboard service to clip to first item to its text is null-checked, so a
        // missing service, no clip or non-text content yields a null value.
        ClipboardManager clipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        ClipData.Item item = clip != null ? clip.getItemAt(0) : null;
        String content = item != null && item.getText() != null ? item.getText().toString() : null;
        Map<String, Object> map = new HashMap<>();
        // The page always receives the value key, possibly with null.
        map.put("value", content);
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void setClipboard(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        String clipboard = jsonObject.optString("value");

        RuntimeUtil.clipboard(webView.getContext(), clipboard);

        callback.applySuccess();
    }

    @JsNativeMethod
    public static void getCityInfo(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        Map map = new HashMap();
        // The city id is made a string by concatenation, so id 10 is sent as "10", while the name
        // is passed as stored.
        map.put("cityId", SharePreference.getInstance().getCurrCityId() + "");
        map.put("cityName", SharePreference.getInstance().getCurrCityName());
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void getAppInfo(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        // This block runs only while bundleId is absent from the cache; once it is filled, later
        // calls skip the config lookups, package lookups and icon encoding.
        if (!sConfigMap.containsKey("bundleId")) {
            // Each value is looked up in the module register's config map by a key built from path
            // segments under appInfo, with environment-specific entries adding the
            // getReleaseOrDebug segment; the raw Map casts let untyped config values go into the
            // String-typed cache.
            Map appInfo = BwtAutoModuleRegister.getInstance().getConfig();
            ((Map) sConfigMap).put("bundleId", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath("bundleId").toString()));
            ((Map) sConfigMap).put("appName", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath("appName").toString()));
            ((Map) sConfigMap).put("appId", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("appId").toString()));
            ((Map) sConfigMap).put("msxUrl", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("apiDomain").toString()));
            ((Map) sConfigMap).put("appIdGateway", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendAppId").toString()));
            ((Map) sConfigMap).put("baseUrl", appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendApiDomain").toString()));
            // appKey is a copy of appId, so the two always match in the reply.
            sConfigMap.put("appKey", sConfigMap.get("appId"));
            sConfigMap.put("version", RuntimeUtil.getVersionName(webView.getContext()));
            // The build number is versionCode as a string, so 42 is sent as "42".
            sConfigMap.put("build", "" + RuntimeUtil.getPackageInfo(webView.getContext()).versionCode);
            // The app icon is fetched from the package manager and converted by RuntimeUtil to
            // Base64 so it can travel inside the reply map.
            sConfigMap.put("appLogo", RuntimeUtil.drawableExchangeToBase64(webView.getContext().getPackageManager().getApplicationIcon(RuntimeUtil.getPackageInfo(webView.getContext()).applicationInfo)));
        }

        // Keys are cached apart from sConfigMap and checked for emptiness on every call, so a null
        // or empty result from KeyManager is tried again on the next call.
        if (TextUtils.isEmpty(sPublicKey)) {
            Map appInfo = BwtAutoModuleRegister.getInstance().getConfig();
            sPublicKey = KeyManager.getPublicKey((String) appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("publicKey").toString()));
        }

        // The gateway key follows the same path but reads the extendPublicKey entry for the
        // current environment.
        if (TextUtils.isEmpty(sPublicKeyGateway)) {
            Map appInfo = BwtAutoModuleRegister.getInstance().getConfig();
            sPublicKeyGateway = KeyManager.getPublicKey((String) appInfo.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath("extendPublicKey").toString()));
        }

        Map map = new HashMap();
        map.put("msxUrl", sConfigMap.get("msxUrl"));
        map.put("baseUrl", sConfigMap.get("baseUrl"));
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
        // Permission flags are computed on each call and not cached, so they reflect grants or
        // revocations made since the previous call.
        map.put("albumAuthorized", !RuntimeUtil.lacksPermission(webView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE));
        map.put("cameraAuthorized", !RuntimeUtil.lacksPermission(webView.getContext(), Manifest.permission.CAMERA));
        map.put("locationAuthorized", !RuntimeUtil.lacksPermission(webView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION));
        map.put("microphoneAuthorized", !RuntimeUtil.lacksPermission(webView.getContext(), Manifest.permission.RECORD_AUDIO));
        map.put("notificationAuthorized", RuntimeUtil.checkNotificationPermission(webView.getContext()));
        // Channel type and the H5 debug flag are read from the bridge manager singleton at call
        // time.
        map.put("channelType", JSBridgeManager.getInstance().getChannelType());
        map.put("h5Debug", JSBridgeManager.getInstance().isH5Debug());
        callback.applySuccess(map);
    }

    @JsNativeMethod
    public static void registNativeNotify(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        // The page's type is appended to the OnNativeEvent- prefix, so type "pay" registers under
        // OnNativeEvent-pay and a missing type registers under the bare prefix.
        String type = jsonObject.optString("type");
        iWebContainer.getWebControl().addPort("OnNativeEvent-" + type, callback.getPort());
    }

    @JsNativeMethod
    public static void callNativeNotify(IWebContainer iWebContainer, WebView webView, JSONObject jsonObject, Callback callback) {
        JsLogger.json(jsonObject);
        // optString turns an object in params into its JSON text; type and params are wrapped in a
        // NativeEventEntity, serialized with Gson and posted as a CommBizEvent named
        // BWTWebviewNativeNotify.
        String type = jsonObject.optString("type");
        String result = jsonObject.optString("params");
        NativeEventEntity nativeEventEntity = new NativeEventEntity();
        nativeEventEntity.setType(type);
        nativeEventEntity.setResult(result);
        CommBizEvent event = new CommBizEvent("BWTWebviewNativeNotify", new Gson().toJson(nativeEventEntity));
        EventBus.getDefault().post(event);
        callback.applySuccess();
    }

    /**
     * Returns the module name "runtime" for these handlers.
     */
    public static String getModuleName() {
        return MODULE_NAME;
    }
}
