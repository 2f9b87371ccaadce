package com.torderix.metro.tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness: the system setting (0-255, automatic or not) and the brightness of one
 * page's window. Changing the system setting needs the WRITE_SETTINGS grant.
 */
public class BrightnessTools {

    public static boolean isAutoBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** The system brightness, 0-255. */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void startAutoBrightness(Context context) {
        setBrightnessMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Context context) {
        setBrightnessMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Sets the brightness of the activity's window only, 0-255 (clamped); the system setting is
     * left alone.
     */
    public static void adjustScreenBrightness(Activity activity, int brightness) {
        if (activity == null) return;
        int value = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
    }

    private static void setBrightnessMode(Context context, int mode) {
        ContentResolver resolver = context.getContentResolver();
        try {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (SecurityException e) {
            // WRITE_SETTINGS not granted: the mode stays as it is.
        }
    }
}
