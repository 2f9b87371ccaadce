/*
 * Stand-in for the JPush SDK, which is not served: a notification the user opened. extras is the
 * JSON object of the notification's extra fields.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;

    public String notificationContent;

    public String notificationExtras;

    public NotificationMessage(String title, String content, String extras) {
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }
}
