/*
 * Exposes device facts and hardware controls to the page as bridge methods, each taking the
 * request JSON and a callback and logging the request first. Query methods build a map of values
 * and hand it to onSuccess. Action methods call into Android or SystemUtils and then report plain
 * success. The monitor methods only register the callback's id with the page controller under a
 * fixed event name. For those, the answer comes later, when that event is delivered, not during
 * the call.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import android.app.Service;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.data.device.DeviceIdManager;
import com.torderix.sdk.cashier.web.NetworkUtils;
import com.torderix.sdk.cashier.system.ScreenBrightnessUtils;
import com.torderix.sdk.cashier.util.SystemUtils;
import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceApi implements JsModule {

    private static final String MODULE_NAME = "device";

    public static String getModuleName() {
        return MODULE_NAME;
    }

    @JsApiMethod
    public static void getDeviceId(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // Returns whatever id the DeviceIdManager singleton holds, under the key deviceId.
        map.put("deviceId", DeviceIdManager.getInstance().getDeviceId());
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void getDeviceInfo(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Display metrics come from the WebView's resources, so screen sizes are in physical
        // pixels and pixelRatio is the density factor, e.g. 3.0 on a screen where 1dp is 3px.
        DisplayMetrics dm = wv.getResources().getDisplayMetrics();
        Map<String, Object> map = new HashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("deviceId", DeviceIdManager.getInstance().getDeviceId());
        map.put("pixelRatio", dm.density);
        map.put("screenWidth", dm.widthPixels);
        map.put("screenHeight", dm.heightPixels);
        // getDimension converts the dimen resource to pixels as a float, so this value is in the
        // same unit as screenWidth and screenHeight.
        map.put("navigationBarHeight", wv.getResources().getDimension(R.dimen.jsbridge_nav_bar_height));
        map.put("version", Build.VERSION.RELEASE);
        map.put("platform", "android");
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void phoneCall(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // optString yields an empty string when phone is absent, and that empty value is still
        // passed on to the dialer.
        String phone = param.optString("phone");
        SystemUtils.dial(wv.getContext(), phone);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void messageSend(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        String phone = param.optString("phone");
        String text = param.optString("text");
        SystemUtils.sendSms(wv.getContext(), phone, text);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void closeKeyboard(final CashierContext webContainer, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Hiding the keyboard is delayed by 200 ms on the WebView's handler, and success is
        // reported only after it runs, so the page's callback also arrives about 200 ms late.
        wv.postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.hideKeyboard(webContainer.getActivity());
                callback.onSuccess();
            }
        }, 200);
    }

    @JsApiMethod
    public static void makeRing(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // A request without soundId plays sound "1"; the id is passed on as text, not parsed to a
        // number.
        String soundId = param.optString("soundId", "1");
        SystemUtils.playRingtone(wv.getContext(), soundId);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void makeShortVibrate(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Vibrator vibrator = (Vibrator) wv.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // vibrate takes milliseconds, so the short vibration lasts one second; makeLongVibrate
        // uses three seconds.
        vibrator.vibrate(1000);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void makeLongVibrate(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Vibrator vibrator = (Vibrator) wv.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(3000);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void getBluetoothStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        // Bluetooth status is encoded as 1 when enabled and 0 otherwise.
        int status = 0;
        if (SystemUtils.isBluetoothEnabled()) {
            status = 1;
        }
        map.put("status", status);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void monitorBluetoothStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // No answer is sent now; the callback id is registered for the OnBluetoothStateChange
        // event instead.
        context.getPageController().registerEvent("OnBluetoothStateChange", callback.getCallbackId());
    }

    @JsApiMethod
    public static void getNetworkStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        String netType = NetworkUtils.getNetworkType(wv.getContext());
        int status = 0;
        // Maps the network type string to 0 for "offLine", 2 for "wifi" and 1 for any other value,
        // so a mobile type such as "4g" reports 1. The match is case-sensitive.
        if (TextUtils.equals("offLine", netType)) {
            status = 0;
        } else if (TextUtils.equals("wifi", netType)) {
            status = 2;
        } else {
            status = 1;
        }
        map.put("status", status);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void monitorNetworkStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        context.getPageController().registerEvent("OnNetChanged", callback.getCallbackId());
    }

    @JsApiMethod
    public static void getNFCStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        int status = 0;
        if (SystemUtils.isNfcEnabled(wv.getContext())) {
            status = 1;
        }
        map.put("status", status);
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void monitorNFCStatus(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        context.getPageController().registerEvent("OnNFCStateChange", callback.getCallbackId());
    }

    @JsApiMethod
    public static void getScreenBrightness(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        Map<String, Object> map = new HashMap<>();
        map.put("brightness", ScreenBrightnessUtils.getBrightness(wv.getContext()));
        callback.onSuccess(map);
    }

    @JsApiMethod
    public static void setScreenBrightness(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Without a brightness value, the current level from ScreenBrightnessUtils is the default;
        // the level is applied to the activity rather than to system settings.
        int brightness = param.optInt("brightness", ScreenBrightnessUtils.getBrightness(wv.getContext()));
        ScreenBrightnessUtils.setBrightness(context.getActivity(), brightness);
        callback.onSuccess();
    }

    @JsApiMethod
    public static void setKeepScreenOn(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // always is read as text and parsed with Boolean.parseBoolean, which is true only for
        // "true" in any letter case. A missing key keeps the screen on, while any other string
        // such as "yes" clears the flag.
        String always = param.optString("always", "true");
        boolean alwaysOpen = Boolean.parseBoolean(always);
        if (alwaysOpen) {
            Window window = context.getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            Window window = context.getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        callback.onSuccess();
    }

    @JsApiMethod
    public static void monitorScreenShoot(CashierContext context, WebView wv, JSONObject param, final CashierCallback callback) {
        LogUtil.printJson(param);
        // Like the other monitor methods, this only registers the callback id, here for
        // OnScreenShoot.
        context.getPageController().registerEvent("OnScreenShoot", callback.getCallbackId());
    }


}
