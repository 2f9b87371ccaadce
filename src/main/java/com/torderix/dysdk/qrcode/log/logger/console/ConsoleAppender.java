/*
 * Sends each formatted line to logcat at its own level.
 */
package com.torderix.dysdk.qrcode.log.logger.console;

import android.util.Log;

import com.torderix.dysdk.qrcode.log.logger.Appender;
import com.torderix.dysdk.qrcode.log.logger.LoggerConfig2;

/**
 * Writes log lines to logcat.
 */
public class ConsoleAppender implements Appender {
    @Override
    public void append(LoggerConfig2 config, int level, String tag, String line) {
        // A null tag falls back to a fixed SDK tag.
        Log.println(level, tag == null ? "BwtRideCodeSdk" : tag, line);
    }
}
