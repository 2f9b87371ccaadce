/*
 * Stand-in for the JPush SDK, which is not served: the app's service for JPush's answers. The
 * stand-in's JPushInterface sends alias answers here; openNotification hands it a notification the
 * user opened, as JPush does when one is tapped.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {

    private static final String EXTRA_OPERATION = "cn.jpush.stand_in.operation";
    private static final String OPERATION_OPENED = "opened";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String operation = intent.getStringExtra(EXTRA_OPERATION);
            if ("alias".equals(operation)) {
                onAliasOperatorResult(this, new JPushMessage(
                        intent.getIntExtra("cn.jpush.stand_in.sequence", 0),
                        intent.getStringExtra("cn.jpush.stand_in.alias"),
                        intent.getIntExtra("cn.jpush.stand_in.error_code", 0)));
            } else if (OPERATION_OPENED.equals(operation)) {
                onNotifyMessageOpened(this, new NotificationMessage(
                        intent.getStringExtra("title"), intent.getStringExtra("content"),
                        intent.getStringExtra("extras")));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Hands the app's service (of the given class) a notification the user opened.
     */
    public static void openNotification(Context context, Class<? extends JPushMessageService> service,
                                        String title, String content, String extras) {
        Intent intent = new Intent(context, service);
        intent.setAction(JPushInterface.ACTION_MESSAGE_SERVICE);
        intent.putExtra(EXTRA_OPERATION, OPERATION_OPENED);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("extras", extras);
        context.startService(intent);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
