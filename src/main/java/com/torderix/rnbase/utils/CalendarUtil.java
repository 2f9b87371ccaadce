/*
 * Writes reminder events into the device calendar through the CalendarContract content provider,
 * and removes them again by a key the caller supplies. addCalendarEvent first gets a calendar id
 * from getCalendarId. That method looks up a local calendar owned by a fixed account and creates
 * the calendar if none is found. It then parses the reminder time with str2Date and inserts a
 * one-second event tagged with the key in CUSTOM_APP_URI. removeCalendarEvent later finds an event
 * by that same key and deletes it. No exception from the content resolver is caught, so any it
 * throws reaches the caller.
 */
package com.torderix.rnbase.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.torderix.rnbase.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtil {
    private static final String CALENDARS_NAME = "jsbridge";
    /**
     * Used as both the account name and the owner account. checkCalendarAccount and
     * createCalendarAccount must use the same value, or the lookup will not find the calendar that
     * was created.
     */
    private static final String CALENDARS_ACCOUNT_NAME = "jsbridge@calendar.example";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Every event gets this same title; the text for each event goes into its description instead.
     */
    private static final String EVENT_TITLE = "代办事项";
    private static final String EVENT_TIMEZONE = "Asia/Shanghai";

    /**
     * 检查是否存在日历账户
     *
     * @param context
     * @return 小于0 不存在
     */
    private static long checkCalendarAccount(Context context) {
        // Stays -1 when no row matches or the query returns a null cursor, and getCalendarId reads
        // that as "not found".
        long calID = -1;
        // 查询列
        String[] projection = {CalendarContract.Calendars._ID};
        // 查询参数
        String[] selectionArgs = {CALENDARS_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL,
                CALENDARS_ACCOUNT_NAME};
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                projection,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ? AND "
                        + CalendarContract.Calendars.OWNER_ACCOUNT + " = ?"
                , selectionArgs
                , null);

        // Only the first matching row is read; if several calendars match the account, the others
        // are ignored.
        if (cursor != null && cursor.moveToNext()) {
            calID = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
        }
        if (cursor != null) {
            cursor.close();
        }
        return calID;
    }

    /**
     * 创建一个日历账户
     *
     * @param context
     * @return 小于0 创建失败
     */
    private static long createCalendarAccount(Context context) {
        String appName = context.getString(R.string.app_name);
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, appName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The URI carries CALLER_IS_SYNCADAPTER plus the account name and type, matching the
        // values put in the row, because Calendars rows can only be inserted as a sync adapter.
        Uri calendarAccount = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(calendarAccount, value);
        // A null URI from the provider means the insert failed and becomes -1; otherwise the new
        // row id is parsed from the end of the returned URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 获取日历id
     *
     * @param context
     * @return
     */
    private static long getCalendarId(Context context) {
        // Looking up before creating keeps one calendar for this account across calls, so repeated
        // inserts land in the same calendar.
        long calId = checkCalendarAccount(context);
        if (calId < 0) {
            calId = createCalendarAccount(context);
        }
        return calId;
    }

    /**
     * 添加日历事件
     *
     * @param context  上下文
     * @param appUri   事件id 用于移除事件
     * @param content  提醒内容
     * @param dateTime 提醒时间
     * @return true 添加成功 false 添加失败
     */
    public static boolean addCalendarEvent(Context context, String appUri, String content, String dateTime) {
        if (context == null) {
            return false;
        }
        // An empty or null key, text or time returns false before the provider is touched.
        if (TextUtils.isEmpty(appUri) || TextUtils.isEmpty(content) || TextUtils.isEmpty(dateTime)) {
            return false;
        }
        long calId = getCalendarId(context);
        if (calId < 0) {
            return false;
        }

        long startTime = str2Date(dateTime);
        // str2Date returns 0 when parsing fails, so this check rejects unparseable text as well as
        // any time at or before the epoch.
        if (startTime < 1) {
            return false;
        }
        // The event lasts one second: it ends 1000 ms after the start.
        long endTime = startTime + 1000;

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        event.put(CalendarContract.Events.TITLE, EVENT_TITLE);
        event.put(CalendarContract.Events.DESCRIPTION, content);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, EVENT_TIMEZONE);
        event.put(CalendarContract.Events.CUSTOM_APP_URI, appUri); //设置自定义标识码

        // Inserted as the sync adapter for the same local account that owns the calendar.
        Uri newEvent = CalendarContract.Events.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Events.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Events.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(newEvent, event);

        // Success means the provider returned a URI with a non-negative id.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return (id > -1);
    }

    /**
     * Deletes the event whose CUSTOM_APP_URI equals appUri and returns the row count the provider
     * reports. 0 means a null context, no match or a null cursor.
     */
    public static int removeCalendarEvent(Context context, String appUri) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        String[] columns = new String[]{CalendarContract.Events._ID};
        String selection = "((" + CalendarContract.Events.CUSTOM_APP_URI + " = ?))";
        String[] selectionArgs = new String[]{appUri};

        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, columns, selection, selectionArgs, null);
        // Only the first matching event is deleted, so if the same key was added twice, the second
        // copy stays until another call.
        if (cursor != null && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndex(CalendarContract.Events._ID);
            int id = cursor.getInt(idIndex);
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
            result = contentResolver.delete(deleteUri, null, null);
        }
        if (cursor != null)
            cursor.close();
        return result;
    }

    /**
     * 将日期字符串转化为时间戳
     *
     * @param str
     * @return
     */
    private static long str2Date(String str) {
        // A new formatter is built on each call. The text must follow the yyyy-MM-dd HH:mm:ss
        // pattern and is read in the device's default time zone, since none is set on the
        // formatter.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        long timeStamp = 0;
        try {
            // The formatter is lenient by default, so an out-of-range field such as month 13 rolls
            // over into the next year instead of failing.
            Date date = dateFormat.parse(str);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            // A parse failure leaves the result at 0, which addCalendarEvent treats as invalid.
            e.printStackTrace();
        }
        return timeStamp;
    }
}
