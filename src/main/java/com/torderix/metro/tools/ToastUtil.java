package com.torderix.metro.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whatever thread calls. showMessage reuses one toast, so a new
 * message replaces the one still showing; showToast shows a toast of its own.
 */
public class ToastUtil {

    private static Toast sToast;

    public static void showMessage(final Context context, final String message) {
        show(context, message, Toast.LENGTH_SHORT, true);
    }

    public static void showLongMessage(final Context context, final String message) {
        show(context, message, Toast.LENGTH_LONG, true);
    }

    public static void showToast(final Context context, final String message) {
        show(context, message, Toast.LENGTH_SHORT, false);
    }

    private static void show(final Context context, final String message, final int duration, final boolean replace) {
        if (context == null || message == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!replace) {
                    Toast.makeText(appContext, message, duration).show();
                    return;
                }
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(appContext, message, duration);
                sToast.show();
            }
        });
    }
}
