/*
 * Posts notifications on one channel that is created on first use on Android 8 and later, giving
 * each a fresh id so they stack rather than replace one another.
 */
package com.torderix.metro.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the app's notifications on one channel.
 */
public class NotificationUtil {

    /**
     * Channel settings are fixed once the channel exists, so every call shares these.
     */
    private static final String CHANNEL_ID = "bwt_default";
    /**
     * Process-wide counter starting at 1; it starts over each time the process starts.
     */
    private static int sNextId = 1;

    /**
     * Shows a notification that opens intent when tapped and goes away then.
     *
     * @return the id it was posted under
     */
    public static int createNotification(Context context, String title, String content, String ticker,
                                         int smallIcon, int largeIcon, PendingIntent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            // 0 signals that nothing was posted; the counter hands out 1 upward, so 0 is never a
            // posted id until it wraps.
            return 0;
        }
        // Only the first call creates the channel, named after the app's label; later calls find
        // it and skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping opens intent and removes the notification; the large icon is decoded from the
        // resource on every call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        int id;
        // Locking on the class keeps two threads from taking the same id.
        synchronized (NotificationUtil.class) {
            id = sNextId++;
        }
        // Posting under an unused id adds a notification instead of updating an earlier one.
        nm.notify(id, builder.build());
        return id;
    }
}
