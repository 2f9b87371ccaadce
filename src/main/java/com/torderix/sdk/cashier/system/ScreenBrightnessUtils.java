/*
 * Reads the system brightness setting and overrides the brightness of a single activity window on
 * the same 0-255 scale.
 */
package com.torderix.sdk.cashier.system;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度(0-255)
 */
public class ScreenBrightnessUtils {

    private static final int MAX_BRIGHTNESS = 255;

    /**
     * 系统设置的亮度，读不到时为最大值
     */
    public static int getBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return MAX_BRIGHTNESS;
        }
    }

    /**
     * 只改本页面窗口的亮度，不改系统设置
     */
    public static void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(MAX_BRIGHTNESS, brightness));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The clamped value is scaled to the window's 0-1 range, e.g. 128 becomes about 0.502, and
        // 300 is first clamped to 255, giving 1.0.
        params.screenBrightness = value / (float) MAX_BRIGHTNESS;
        activity.getWindow().setAttributes(params);
    }
}
