/*
 * Posts and cancels status-bar notifications identified by an integer id. showNotification builds
 * a notification with the app icons, default sound and vibration, and a blinking blue LED.
 * cancelNotification removes the one posted under the same id.
 */
package com.torderix.rnbase.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.torderix.rnbase.R;

public class NotificationUtil {
    public static void showNotification(Context context, int id, String message, int notifyTime){
        // A null manager is tolerated at the notify step, but a null context throws here.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.push_small_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_large_logo))
                .setColor(Color.parseColor("#21d9cf"));

        Notification notification = builder.build();
        // DEFAULT_ALL also turns on default lights. Clearing that bit and setting FLAG_SHOW_LIGHTS
        // makes the LED use the colour and timing set below instead.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.defaults &= ~Notification.DEFAULT_LIGHTS;

        notification.ledARGB = Color.BLUE;
        // The LED blinks 300 ms on, then 300 ms off.
        notification.ledOnMS = 300;
        notification.ledOffMS = 300;

        if (notificationManager != null) {
            // Posting again under an id that is already showing replaces that notification.
            notificationManager.notify(id, notification);
        }
    }
    public static void cancelNotification(Context context,int id){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        if(notificationManager != null){
            notificationManager.cancel(id);
        }
    }
}
