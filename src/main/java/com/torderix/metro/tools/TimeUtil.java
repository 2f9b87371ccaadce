package com.torderix.metro.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class TimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrDate() {
        return getCurrDate(DEFAULT_PATTERN);
    }

    public static String getCurrDate(String pattern) {
        return getDateFormat(new Date(), pattern);
    }

    public static String getDateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getDateFormat(long timeMillis, String pattern) {
        return getDateFormat(new Date(timeMillis), pattern);
    }

    /**
     * Whether the time given as milliseconds text falls on today; false for text that is not a
     * number.
     */
    public static boolean checkIsToday(String timeMillis) {
        long time;
        try {
            time = Long.parseLong(timeMillis);
        } catch (NumberFormatException e) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
