package com.torderix.dysdk.qrcode.log;

import android.util.Log;

import com.torderix.dysdk.qrcode.auth.AuthManager;

/**
 * Console log of the SDK. Lines are printed only in debug mode (the SDK's debug flag or the one
 * set through setDebugEnabled).
 */
public class SdkLogger {

    private static final String TAG = "BwtRideCodeSdk";

    private static volatile boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    private static boolean isEnabled() {
        return debugEnabled || AuthManager.isDebugMode();
    }

    public static void log(String msg) {
        if (isEnabled()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (isEnabled()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (isEnabled()) {
            Log.w(TAG, String.valueOf(msg));
        }
    }
}
