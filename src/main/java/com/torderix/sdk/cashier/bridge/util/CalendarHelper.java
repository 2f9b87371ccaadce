/*
 * Adds and removes device calendar events through the CalendarContract provider. addEvent parses
 * the start time, picks the first calendar the provider lists, inserts a one-hour event whose
 * description carries a fixed prefix plus the caller's id, then attaches a reminder. deleteEvent
 * removes every event whose description equals that same string, so adding the same id twice is
 * undone by one delete. Permission and argument failures are caught and turned into false or 0.
 */
package com.torderix.sdk.cashier.bridge.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统日历提醒：util.setCalendar / cancelCalendar。事件以页面给的calendarId记在事件说明里，
 * 删除时按它找回。没有日历账户或没有日历权限时失败。
 */
public class CalendarHelper {

    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private static final String ID_PREFIX = "calendarId:";

    /**
     * 在第一个日历账户中添加事件，并在开始时提醒
     *
     * @param calendarTime 开始时间：毫秒数(10位为秒数)，或 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd HH:mm
     * @return true:添加成功
     */
    public static boolean addEvent(Context context, String calendarId, String calendarText, String calendarTime) {
        if (TextUtils.isEmpty(calendarId)) {
            return false;
        }
        // Anything parseTime rejects, or a numeric time of 0, stops here before the provider is
        // touched.
        long start = parseTime(calendarTime);
        if (start <= 0) {
            return false;
        }
        try {
            long calendarAccount = firstCalendarId(context);
            if (calendarAccount < 0) {
                return false;
            }
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarAccount);
            event.put(CalendarContract.Events.TITLE, calendarText);
            // This exact text is what deleteEvent matches, so the prefix and id format must stay
            // in step with it.
            event.put(CalendarContract.Events.DESCRIPTION, ID_PREFIX + calendarId);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, start + ONE_HOUR);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's row id is the last path segment of the returned URI; a non-numeric
            // segment throws NumberFormatException, which the IllegalArgumentException catch also
            // covers.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Zero minutes means the alert fires at the event's start.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除以calendarId添加的事件
     *
     * @return 删除的事件数，失败为0
     */
    public static int deleteEvent(Context context, String calendarId) {
        if (TextUtils.isEmpty(calendarId)) {
            return 0;
        }
        try {
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.DESCRIPTION + "=?", new String[]{ID_PREFIX + calendarId});
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes the first row of an unfiltered, unsorted query, so which calendar is chosen depends on
     * the provider's order; returns -1 when there is no row or no cursor.
     */
    private static long firstCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            // A 10-digit value is taken as seconds, e.g. "1234567890" becomes 1234567890000 ms;
            // any other digit count is used unchanged as milliseconds.
            return time.length() == 10 ? value * 1000L : value;
        }
        // The longer pattern is tried first; text without seconds fails it and then matches the
        // second. Parsing uses the device's default time zone.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }
}
