/*
 * Prefixes each message with the current time, a level letter and the tag.
 */
package com.torderix.dysdk.qrcode.log.logger.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a log line as "yyyy-MM-dd HH:mm:ss.SSS L/tag: message".
 */
public class DefaultFormatter {

    /**
     * Indexed by Android level: 2 gives V, 6 gives E and 7 gives A. Levels 0 and 1, and anything
     * out of range, give '?'.
     */
    private static final String LEVELS = "??VDIWEA";

    public String format(int level, String tag, String message) {
        char levelChar = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        return time + " " + levelChar + "/" + tag + ": " + message;
    }
}
