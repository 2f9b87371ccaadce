/*
 * Sends debug and warning messages to Android logcat, each only when the level set through
 * AbstractLogger2 enables it.
 */
package com.torderix.sdk.cashier.log.appender;

import android.util.Log;

import com.torderix.sdk.cashier.log.base.AbstractLogger2;

public class ConsoleLogger2 extends AbstractLogger2 {

    @Override
    public void debug(String tag, String msg) {
        if (isDebugEnabled()) Log.d(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        if (isWarnEnabled()) Log.w(tag, msg);
    }
}
