/*
 * Stand-in for the logging API of Alipay's mobile framework (mPaaS), which is not served. init
 * keeps the application context; the log lines themselves go to Android's log under the tag the
 * caller uses.
 */
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public class LoggerFactory {

    private static volatile Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
