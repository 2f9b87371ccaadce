/*
 * Wraps the Logger library for the bridge: init registers one Android adapter with a fixed tag and
 * no thread info, and that adapter's output is gated by a static debug flag. isDebug can change
 * the flag at any time, and the static helpers forward debug, JSON and error messages to Logger.
 */
package com.torderix.jsbridge.log;

import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.json.JSONObject;

public class JsLogger {
    private static final String TAG= "BWTJSBridge";

    /**
     * The adapter reads this flag on every log call, so a change takes effect at once; logging is
     * on until isDebug(false) is called.
     */
    private static boolean sIsDebug = true;

    public static void init(Context context) {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .tag(TAG)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, String tag) {
                return sIsDebug;
            }
        });
    }

    public static void isDebug(boolean isDebug){
        sIsDebug = isDebug;
    }

    public static void d(String message, Object... args){
        Logger.d(message, args);
    }

    public static void json(JSONObject jsonObject){
        // A null object logs a short notice instead of failing on toString.
        if (jsonObject == null) {
            Logger.d("param is null");
            return;
        }
        Logger.json(jsonObject.toString());
    }

    public static void e(Throwable throwable, String message, Object... args){
        Logger.e(throwable, message, args);
    }

    public static void e(String message, Object... args){
        Logger.e(message, args);
    }
}
