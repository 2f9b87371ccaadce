/*
 * Returns the current local time as a long whose digits read yyyyMMddHHmmss, e.g. fourteen digits
 * ending in 140509 at 14:05:09.
 */
package com.torderix.sdk.cashier.util.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimestampUtils {

    public static long currentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return Long.parseLong(dateFormat.format(calendar.getTime()));
    }

}
