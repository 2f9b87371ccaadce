/*
 * Thin static wrappers that pass debug, error and JSON logging to the Logger library, with a fixed
 * message logged instead of JSON when the object is null.
 */
package com.torderix.sdk.cashier.log;

import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class LogUtil {

    public static void setEnabled(boolean enabled) {
    }

    public static void debug(String format, Object... args) {
        Logger.d(format, args);
    }

    public static void printJson(JSONObject json) {
        if (json == null) {
            Logger.d("param is null");
        } else {
            Logger.json(json.toString());
        }
    }

    /**
     * The throwable goes first so Logger can attach its stack trace to the formatted message.
     */
    public static void logError(Throwable t, String format, Object... args) {
        Logger.e(t, format, args);
    }

    public static void error(String format, Object... args) {
        Logger.e(format, args);
    }
}
