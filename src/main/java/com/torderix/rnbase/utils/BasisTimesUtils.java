/*
 * Each of the two static helpers builds a platform picker dialog with the device-default theme
 * chosen by a flag. It wraps the caller's listener so that both confirm and cancel reach it, sets
 * a title only when one is given, and shows the dialog at once. The dialog is not returned, so the
 * caller cannot dismiss it later. A null listener is allowed, and the user's choice is then
 * dropped.
 */
package com.torderix.rnbase.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

/**
 * Date and time picker dialogs. Months are 1-12 both in and out (the platform picker counts from
 * 0). Cancelling (the cancel button, back or a touch outside) reports onCancel; confirming reports
 * onConfirm; exactly one of them is called per dialog.
 */
public class BasisTimesUtils {

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    public interface OnTimerPickerListener {
        void onConfirm(int hour, int minute);

        void onCancel();
    }

    /**
     * Turns the flag into the device-default dark or light theme, which both pickers receive as
     * their theme resource.
     */
    private static int theme(boolean isDarkTheme) {
        return isDarkTheme ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
    }

    /**
     * Must be called on the UI thread.
     */
    public static void showDatePickerDialog(Context context, boolean isDarkTheme, String title,
                                            int year, int month, int day,
                                            final OnDatePickerListener listener) {
        // The start month is shifted down by one because the platform counts months from 0, so
        // month 12 is passed as 11.
        DatePickerDialog dialog = new DatePickerDialog(context, theme(isDarkTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    // Adds the 1 back, so picking March arrives as 2 and is reported to the
                    // listener as 3.
                    listener.onConfirm(year, monthOfYear + 1, dayOfMonth);
                }
            }
        }, year, month - 1, day);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // With a null or empty title, the title the platform gives the dialog is left unchanged.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * Must be called on the UI thread.
     */
    public static void showTimerPickerDialog(Context context, boolean isDarkTheme, String title,
                                             int hour, int minute, boolean is24HourView,
                                             final OnTimerPickerListener listener) {
        // Here hour is passed straight through, so it is expected in the platform's 0-23 range.
        TimePickerDialog dialog = new TimePickerDialog(context, theme(isDarkTheme), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    // The hour arrives in 0-23 whatever is24HourView is; that flag only changes
                    // how the picker displays the hour.
                    listener.onConfirm(hourOfDay, minute);
                }
            }
        }, hour, minute, is24HourView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
