package com.torderix.ride.sdk.util;

import android.util.Log;

import com.torderix.dysdk.qrcode.log.SdkLogger;

/**
 * The SDK console log (SdkLogger) with an error level that is always printed.
 */
public class LogUtils extends SdkLogger {

    private static final String TAG = "BwtRideSdk";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
