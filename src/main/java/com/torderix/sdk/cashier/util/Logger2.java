/*
 * Debug logging behind a static switch: logDebug writes to Logcat under one fixed tag only after
 * setDebug(true), and is silent by default.
 */
package com.torderix.sdk.cashier.util;

import android.util.Log;

/**
 * 日志打印.
 */
public class Logger2 {

    private static boolean debugEnabled;

    /**
     * 设置是否打印调试信息
     *
     * @param enabled true:打印调试信息
     */
    public static void setDebug(boolean enabled) {
        Logger2.debugEnabled = enabled;
    }

    /**
     * 打印调试信息
     *
     * @param msg 信息
     */
    public static void logDebug(String msg) {
        if (debugEnabled) {
            Log.d("BwtCashierSDK", msg);
        }
    }
}
