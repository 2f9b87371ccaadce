/*
 * Bridge module "device". Each @JsNativeMethod takes the container, the WebView, JSON parameters
 * and a callback, reads or changes device state, and answers through the callback. Query methods
 * reply with a map and action methods with a bare success. The monitor methods only store the
 * callback's port on WebControl under an event name. Context and resources come from the WebView,
 * while window and keyboard access go through the container's current Activity.
 */
package com.torderix.jsbridge.api;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.R;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.control.WebControl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tools.BrightnessTools;
import com.torderix.metro.tools.DeviceUtil;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 手机设备控制
 */

public class DeviceApi implements IBridgeImpl {


    private static final String MODULE_NAME = "device";

    /**
     * 获取设备唯一性ID
     */
    @JsNativeMethod
    public static void getDeviceId(IWebContainer webContainer, final WebView wv, final JSONObject param, final Callback callback) {
        JsLogger.json(param);
        Map<String, Object> result = new HashMap<>();
        // This is the same token as the deviceId entry in getDeviceInfo.
        result.put("deviceId", SharePreference.getInstance().getDeviceToken());
        callback.applySuccess(result);
    }

    /**
     * 获取设备信息
     */
    @JsNativeMethod
    public static void getDeviceInfo(IWebContainer webContainer, final WebView wv, final JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // Display metrics come from the WebView's resources, so they describe that context's
        // configuration.
        final DisplayMetrics dm = wv.getResources().getDisplayMetrics();
        //封装原生数据
        Map<String, Object> result = new HashMap<>();
        result.put("brand", Build.BRAND);
        result.put("model", Build.MODEL);
        result.put("deviceId", SharePreference.getInstance().getDeviceToken());
        // density is the scale factor; for example, 3.0 means one dp spans three pixels. Screen
        // sizes are in pixels.
        result.put("pixelRatio", dm.density);
        result.put("screenWidth", dm.widthPixels);
        result.put("screenHeight", dm.heightPixels);
        result.put("statusBarHeight", DeviceUtil.getStatusBarHeight(wv.getContext()));
        // getDimension converts the resource to pixels and returns a float.
        result.put("navigationBarHeight", wv.getResources().getDimension(R.dimen.jsbridge_nav_bar_height));
        result.put("version", Build.VERSION.RELEASE);
        result.put("platform", "android");
        result.put("battery", DeviceUtil.getBattery(wv.getContext()));
        callback.applySuccess(result);
    }

    /**
     * 拨打电话
     */
    @JsNativeMethod
    public static void phoneCall(IWebContainer webContainer, final WebView wv, final JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // optString yields an empty string when phone is absent.
        final String phoneNum = param.optString("phone");
        final Context context = wv.getContext();
        BwtAlertDialog bwtAlertDialog = new BwtAlertDialog.Builder(context).setMessage(context.getString(R.string.rn_call_phone_text)).
                setButtons(context.getResources().getStringArray(R.array.jsbridge_call_phone_buttons),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // second button confirms the call
                        if (1 == which) {
                            DeviceUtil.phoneCall(context, phoneNum);
                        }
                    }
                }).create();

        bwtAlertDialog.show();
        // Success is sent as soon as the dialog is shown, before the user chooses, so it says
        // nothing about whether a call was placed.
        callback.applySuccess();
    }


    /**
     * 短信发送
     */
    @JsNativeMethod
    public static void messageSend(IWebContainer webContainer, final WebView wv, final JSONObject param, final Callback callback) {
        JsLogger.json(param);
        final String phoneNum = param.optString("phone");
        final String textContent = param.optString("text");
        Context context = wv.getContext();
        DeviceUtil.sendMessage(context, phoneNum, textContent);//打开系统发信息界面
        // Reports success once the compose screen is requested, not when a message is sent.
        callback.applySuccess();
    }

    /**
     * 关闭键盘
     */
    @JsNativeMethod
    public static void closeKeyboard(final IWebContainer webContainer, WebView wv, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // Hiding waits 200 ms and runs on the UI thread, and success is sent only after the
        // keyboard is hidden.
        wv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Needs the container's Activity to be available when the task runs, 200 ms after
                // the call.
                DeviceUtil.hideInputKeyboard(webContainer.getCurActivity());
                callback.applySuccess();
            }
        }, 200);
    }

    /**
     * 提示音
     */
    @JsNativeMethod
    public static void makeRing(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // soundId is read as a string, so a numeric 1 and "1" both give "1".
        String soundId = param.optString("soundId", "1");
        DeviceUtil.startRing(wv.getContext(), soundId);
        callback.applySuccess();
    }

    /**
     * 短震动
     */
    @JsNativeMethod
    public static void makeShortVibrate(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Vibrator vibrator = (Vibrator) wv.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 ms; makeLongVibrate uses 3000 ms.
        vibrator.vibrate(1000);
        callback.applySuccess();
    }


    @JsNativeMethod
    public static void makeLongVibrate(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Vibrator vibrator = (Vibrator) wv.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(3000);
        callback.applySuccess();
    }


    /**
     * 获取蓝牙状态
     */
    @JsNativeMethod
    public static void getBluetoothStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map result = new HashMap();
        // Reported as 1 when enabled and 0 otherwise.
        result.put("status", DeviceUtil.isBluetoothnabled() ? 1 : 0);
        callback.applySuccess(result);
    }

    @JsNativeMethod
    public static void monitorBluetoothStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // No reply is sent here. The port stays registered on WebControl under
        // OnBluetoothStateChange for later notifications.
        webContainer.getWebControl().addPort("OnBluetoothStateChange", callback.getPort());
    }

    @JsNativeMethod
    public static void getNetworkStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map result = new HashMap();
        String status = NetUtil.getNetType(wv.getContext());
        int netType;
        // Maps the type string to 0 for offline, 2 for wifi and 1 for anything else, including
        // null. Comparison is exact, so "WIFI" would also give 1.
        if (TextUtils.equals("offLine", status)) {
            netType = 0;
        } else if (TextUtils.equals("wifi", status)) {
            netType = 2;
        } else {
            netType = 1;
        }
        result.put("status", netType);
        callback.applySuccess(result);
    }

    @JsNativeMethod
    public static void monitorNetworkStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Like the other monitors, this registers the port under OnNetChanged and sends no
        // immediate answer.
        webContainer.getWebControl().addPort("OnNetChanged", callback.getPort());
    }

    /**
     * NFC状态获取
     */
    @JsNativeMethod
    public static void getNFCStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map result = new HashMap();
        // Checked against the WebView's context; 1 means enabled, 0 otherwise.
        result.put("status", DeviceUtil.isNFCEnabled(wv.getContext()) ? 1 : 0);
        callback.applySuccess(result);
    }

    /**
     * NFC状态变化监测
     */
    @JsNativeMethod
    public static void monitorNFCStatus(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Registers the port under OnNFCStateChange with no immediate reply.
        webContainer.getWebControl().addPort("OnNFCStateChange", callback.getPort());
    }

    /**
     * 获取屏幕亮度
     */
    @JsNativeMethod
    public static void getScreenBrightness(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        Map result = new HashMap();
        result.put("brightness", BrightnessTools.getScreenBrightness(wv.getContext()));
        callback.applySuccess(result);
    }

    /**
     * 设置屏幕亮度
     */
    @JsNativeMethod
    public static void setScreenBrightness(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // When brightness is absent, the current value is passed back in. optInt also accepts a
        // numeric string such as "120".
        int brightness = param.optInt("brightness", BrightnessTools.getScreenBrightness(wv.getContext()));
        BrightnessTools.adjustScreenBrightness(webContainer.getCurActivity(), brightness);
        callback.applySuccess();
    }

    /**
     * 是否保持屏幕常亮通知
     */
    @JsNativeMethod
    public static void setKeepScreenOn(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // A missing always keeps the screen on. Boolean.parseBoolean accepts only "true" in any
        // letter case, so "yes" clears the flag, and a JSON boolean false reads as "false".
        String alwaysValue = param.optString("always", "true");
        boolean always = Boolean.parseBoolean(alwaysValue);
        if (always) {
            // FLAG_KEEP_SCREEN_ON acts only while this Activity's window is visible.
            webContainer.getCurActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            webContainer.getCurActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        callback.applySuccess();
    }


    @JsNativeMethod
    public static void monitorScreenShoot(IWebContainer webContainer, WebView wv, JSONObject param, Callback callback) {
        JsLogger.json(param);
        WebControl webControl = webContainer.getWebControl();
        // Only registers the callback port under OnScreenShoot; nothing here detects screenshots.
        webControl.addPort("OnScreenShoot", callback.getPort());
    }

    public static String getModuleName() {
        return MODULE_NAME;
    }
}
