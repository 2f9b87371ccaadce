/*
 * Writes debug log lines under one tag. Parameter and return values are labelled with a class and
 * method name taken from a fresh stack trace. Nothing is logged while the shared debug flag is
 * off.
 */
package com.torderix.rnbase.utils;

import android.text.TextUtils;
import android.util.Log;

public class LoggerUtil {
    /**
     * Shared by all callers and false by default; setDebug(true) must be called before any line
     * appears.
     */
    private static boolean debug = false;
    private final static String TAG  = "**RNBASE**";

    public static void setDebug(boolean debug) {
        LoggerUtil.debug = debug;
    }

    public static void logResult(String result) {
        if (!debug) return;
        Exception except = new Exception();
        // The trace starts at the method that created the exception, so index 0 is logResult
        // itself and index 3 is three frames above it.
        StackTraceElement[] stackTraceElements = except.getStackTrace();
        if (stackTraceElements == null || stackTraceElements.length <= 3) {
            Log.d(TAG, String.format("return %1$s", result));
        } else {
            Log.d(TAG, String.format("%1$s.%2$s return %3$s", stackTraceElements[3].getClassName(), stackTraceElements[3].getMethodName(), result));
        }
    }

    public static void logParams(String params) {
        if (!debug) return;
        if (TextUtils.isEmpty(params)) params = "";
        Exception except = new Exception();
        // Here index 0 is logParams and index 1 is its direct caller.
        StackTraceElement[] stackTraceElements = except.getStackTrace();
        if (stackTraceElements == null || stackTraceElements.length <= 1) {
            Log.d(TAG, String.format("params %1$s", params));
        } else {
            Log.d(TAG, String.format("%1$s.%2$s params %3$s", stackTraceElements[1].getClassName(), stackTraceElements[1].getMethodName(), params));
        }
    }

    /**
     * Joins the elements with ", " inside brackets. A null array gives "[]" and null elements
     * print as null, so {"a", null} becomes "[a, null]".
     */
    public static String arrayToString(String[] array) {
        StringBuilder builder = new StringBuilder("[");
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                builder.append(array[i]);
                if (i < array.length - 1) {
                    builder.append(", ");
                }
            }
        }
        builder.append("]");

        return builder.toString();
    }
}
