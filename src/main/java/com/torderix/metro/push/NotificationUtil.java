/*
 * Posts notifications on a single channel. createChannel registers the channel on Android 8 and
 * later if it is not there yet. createNotification calls it first, then builds an auto-cancelling
 * big-text notification and posts it under an id taken from the current time.
 */
package com.torderix.metro.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the app's notifications (push messages, station reminders) on one notification channel.
 */
public class NotificationUtil {
    public static final String CHANNEL_ID = "bwt_push";
    private static final String CHANNEL_NAME = "消息通知";

    /**
     * Creates the notification channel once; needed from Android 8 on.
     */
    public static void createChannel(Context context) {
        // Channels do not exist before Android 8 (API 26), and notifications there ignore the
        // channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checked first so that the call can safely repeat before every notification.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Shows a notification that opens intent when tapped and then disappears.
     *
     * @return the id of the notification
     */
    public static int createNotification(Context context, String title, String content, String ticker,
                                         int smallIcon, int largeIcon, PendingIntent intent) {
        createChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        // Milliseconds modulo Integer.MAX_VALUE fit a non-negative int. For example, 4294967300 ms
        // gives 4294967300 − 2 × 2147483647 = 6.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
        // The id is returned even when no NotificationManager was found and nothing was posted.
        return id;
    }
}
