/*
 * Stand-in for the Baidu map SDK, which is not served: initialisation records the application
 * context, which the stand-in searches use.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
