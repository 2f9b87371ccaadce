/*
 * Exposes device facts and small hardware actions to React Native under the module name
 * BWTRNDeviceApi. getConstants builds the device-info map once, caches it in mConstantsMap and
 * hands it to JavaScript as constants, and getDeviceId and getDeviceInfo later answer from that
 * same cache. The action methods check for a current activity where they use one, call a platform
 * service or helper utility, and answer through applySuccess or applyError. Brightness and
 * keep-screen-on changes are made on the UI thread and answered from there.
 */
package com.torderix.rnbridge.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BrightnessTools;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.rnbase.utils.ThreadUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备API
 */
public class BwtRNDeviceApi extends BwtRNBaseApi {

    private static final String TAG = "BwtRNDeviceApi";
    private static final String MODULE_NAME = "BWTRNDeviceApi";

    private static final String CONSTANT_DEVICE_ID = "deviceId";
    private static final String CONSTANT_DEVICE_INFO = "deviceInfo";

    /**
     * Filled only by createDeviceInfo: it holds the device token under deviceId and the whole info
     * map under deviceInfo. Until getConstants has run, both lookups return null.
     */
    private Map<String, Object> mConstantsMap = new HashMap<>();

    public BwtRNDeviceApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Builds a new map on each call, but its values are the cached device id and the same cached
     * info map object.
     */
    @Override
    public Map<String, Object> getConstants() {
        createDeviceInfo();
        Map<String, Object> constantsMap = new HashMap<>();
        constantsMap.put(CONSTANT_DEVICE_ID, mConstantsMap.get(CONSTANT_DEVICE_ID));
        constantsMap.put(CONSTANT_DEVICE_INFO, mConstantsMap.get(CONSTANT_DEVICE_INFO));
        return constantsMap;
    }

    /**
     * The containsKey guard collects the info once per module instance, so changing values such as
     * battery and language reflect the first call. Screen and status-bar sizes are converted from
     * pixels with DensityUtil.px2dp, while pixelRatio is the raw display density.
     */
    private void createDeviceInfo() {
        if (!mConstantsMap.containsKey(CONSTANT_DEVICE_INFO)) {
            DisplayMetrics metrics = getReactApplicationContext().getResources().getDisplayMetrics();
            String deviceToken = SharePreference.getInstance().getDeviceToken();

            Map<String, Object> deviceInfoMap = new HashMap<>();
            deviceInfoMap.put("brand", Build.BRAND);
            deviceInfoMap.put("model", Build.MODEL);
            deviceInfoMap.put("language", LocaleUtil.getUserLocale(getReactApplicationContext()));
            deviceInfoMap.put(CONSTANT_DEVICE_ID, deviceToken);
            deviceInfoMap.put("pixelRatio", metrics.density);
            deviceInfoMap.put("screenWidth", DensityUtil.px2dp(getReactApplicationContext(), metrics.widthPixels));
            deviceInfoMap.put("screenHeight", DensityUtil.px2dp(getReactApplicationContext(), metrics.heightPixels));
            deviceInfoMap.put("statusBarHeight", DensityUtil.px2dp(getReactApplicationContext(),
                    DeviceUtil.getStatusBarHeight(getReactApplicationContext())));
            // The navigation bar height is a fixed 48 and is not measured.
            deviceInfoMap.put("navigationBarHeight", 48);
            deviceInfoMap.put("version", Build.VERSION.RELEASE);
            deviceInfoMap.put("platform", "android");
            deviceInfoMap.put("battery", DeviceUtil.getBattery(getReactApplicationContext()));

            mConstantsMap.put(CONSTANT_DEVICE_ID, deviceToken);
            mConstantsMap.put(CONSTANT_DEVICE_INFO, deviceInfoMap);
        }
    }

    /**
     * Reads only the cache, so the result carries a null deviceId if getConstants has not run yet.
     */
    @ReactMethod
    public void getDeviceId(Callback callback) {
        LoggerUtil.logParams(null);
        Map<String, Object> result = new HashMap<>();
        result.put(CONSTANT_DEVICE_ID, mConstantsMap.get(CONSTANT_DEVICE_ID));
        applySuccess(callback, "", result);
    }

    @ReactMethod
    public void getDeviceInfo(Callback callback) {
        LoggerUtil.logParams(null);
        applySuccess(callback, "", mConstantsMap.get(CONSTANT_DEVICE_INFO));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * app handles it, the error reply is sent and the success reply is skipped.
     */
    @ReactMethod
    public void phoneCall(String phone, Callback callback) {
        LoggerUtil.logParams(String.format("phone = %1$s", phone));
        Activity activity = getCurrentActivity();
        if (activity != null) {
            try {
                callPhone(activity, phone);
            } catch (ActivityNotFoundException e) {
                applyError(callback, "dialer not found");
                return;
            }
            applySuccess(callback, "", "");
        } else {
            applyError(callback, "activity is null");
        }
    }

    private void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended after "tel:" as given, e.g. 12345 gives tel:12345.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // NEW_TASK lets startActivity work from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both keys are read before the activity check, and the message is handed to DeviceUtil with
     * the current activity.
     */
    @ReactMethod
    public void messageSend(ReadableMap options, Callback callback) {
        String phone = options.getString("phone");
        String text = options.getString("text");
        LoggerUtil.logParams(String.format("phone = %1$s, " +
                " text = %2$s", phone, text));
        if (getCurrentActivity() != null) {
            DeviceUtil.sendMessage(getCurrentActivity(), phone, text);
            applySuccess(callback, "", "");
        } else {
            applyError(callback, "activity is null");
        }

    }

    @ReactMethod
    public void closeKeyboard(Callback callback) {
        LoggerUtil.logParams(null);
        if (getCurrentActivity() != null) {
            DeviceUtil.hideInputKeyboard(getCurrentActivity());
            applySuccess(callback, "", "");
        } else {
            applyError(callback, "getCurrentActivity为空");
        }
    }

    /**
     * soundId is passed unchanged to DeviceUtil.startRing.
     */
    @ReactMethod
    public void makeRing(String soundId, Callback callback) {
        LoggerUtil.logParams(String.format("soundId = %1$s", soundId));
        if (getCurrentActivity() != null) {
            DeviceUtil.startRing(getCurrentActivity(), soundId);
            applySuccess(callback, "", "");
        } else {
            applyError(callback, "activity is null");
        }
    }

    /**
     * Vibrates for 1000 ms, against 3000 ms in makeLongVibrate. No activity is needed because the
     * vibrator comes from the application context.
     */
    @ReactMethod
    public void makeShortVibrate(Callback callback) {
        LoggerUtil.logParams(null);
        Vibrator vibrator = (Vibrator) getReactApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void makeLongVibrate(Callback callback) {
        LoggerUtil.logParams(null);
        Vibrator vibrator = (Vibrator) getReactApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(3000);
        applySuccess(callback, "", "");
    }

    /**
     * status is 1 when Bluetooth is on and 0 otherwise.
     */
    @ReactMethod
    public void getBluetoothStatus(Callback callback) {
        LoggerUtil.logParams(null);
        Map<String, Object> result = new HashMap<>();
        result.put("status", DeviceUtil.isBluetoothnabled() ? 1 : 0);
        applySuccess(callback, "", result);
    }

    @ReactMethod
    public void getNetworkStatus(Callback callback) {
        LoggerUtil.logParams(null);
        Map<String, Object> result = new HashMap<>();
        String netType = NetUtil.getNetType(getReactApplicationContext());
        // NetUtil's type string maps to 0 for "offLine", 2 for "wifi" and 1 for any other value.
        result.put("status", TextUtils.equals("offLine", netType) ? 0 : (TextUtils.equals("wifi", netType) ? 2 : 1));
        applySuccess(callback, "", result);
    }

    @ReactMethod
    public void getScreenBrightness(Callback callback) {
        LoggerUtil.logParams(null);
        Map<String, Object> result = new HashMap<>();
        // Dividing by 255f turns a 0–255 reading into a fraction, e.g. 128 gives about 0.502.
        result.put("brightness", BrightnessTools.getScreenBrightness(getReactApplicationContext()) / 255f);
        applySuccess(callback, "", result);
    }

    @ReactMethod
    public void setScreenBrightness(final float percentage, final Callback callback) {
        LoggerUtil.logParams(String.format("percentage = %1$s", percentage));
        if (getCurrentActivity() != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fraction is scaled to 0–255, truncated toward zero, then clamped. 0.5
                    // gives 127, 1.2 gives 306 and is cut to 255, and -0.1 gives -25 and is raised
                    // to 0.
                    int brightness = (int) (255 * percentage);
                    if (brightness > 255) {
                        brightness = 255;
                    }
                    if (brightness < 0) {
                        brightness = 0;
                    }
                    BrightnessTools.adjustScreenBrightness(getCurrentActivity(), brightness);
                    applySuccess(callback, "", "");
                }
            });
        } else {
            applyError(callback, "Activity为空");
        }
    }

    @ReactMethod
    public void setKeepScreenOn(int always, final Callback callback) {
        LoggerUtil.logParams(String.format("always = %1$s", always));
        // Only 1 turns the flag on; 0, 2 or any other value clears it.
        final boolean isOn = (always == 1);
        // Checked here so the caller gets an error at once. It is checked again inside the
        // Runnable because the activity or its window can be gone by the time the UI thread runs
        // it.
        if (getCurrentActivity() == null || getCurrentActivity().getWindow() == null) {
            applyError(callback, "Activity或者Window为空");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                if (activity == null || activity.getWindow() == null) {
                    applyError(callback, "Activity或者Window为空");
                    return;
                }
                if (isOn) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                applySuccess(callback, "", "");
            }
        });
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
