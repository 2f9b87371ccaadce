package com.torderix.metro.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.PushEvent;
import com.torderix.metro.sharedata.sp.SharePreference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 推送模块。
 * The vendor push service is not part of this build. Push messages reach the app through
 * PushMessageReceiver (action ACTION_MESSAGE) and are handed on here: the type goes out as a
 * PushEvent, a message with custom info as the "PushAdEvent" CommBizEvent, and a message with a
 * title and text is shown as a notification that opens the app. The push token sent with logins
 * is this installation's own id, made once.
 */
public class PushModule {
    public static final String ACTION_MESSAGE = "com.torderix.metro.push.MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_INFO = "customInfo";

    private static final String TAG = "PushModule";

    public void init(Context context) {
        NotificationUtil.createChannel(context);
        if (TextUtils.isEmpty(SharePreference.getInstance().getPushToken())) {
            SharePreference.getInstance().setPushToken(UUID.randomUUID().toString().replace("-", ""));
        }
    }

    /**
     * Dispatches one push message.
     *
     * @param type       the push type; 0 when the message has none
     * @param customInfo JSON text of the message's custom fields, may be empty
     */
    public static void handleMessage(Context context, int type, String title, String content, String customInfo) {
        Logger.d(TAG, PushModule.class.getName(), "handleMessage", "push type:" + type + " title:" + title);
        if (type != 0) {
            EventBus.getDefault().post(new PushEvent(type));
        }
        if (!TextUtils.isEmpty(customInfo)) {
            try {
                JSONObject object = new JSONObject();
                object.put(EXTRA_CONTENT, content == null ? "" : content);
                object.put(EXTRA_CUSTOM_INFO, customInfo);
                EventBus.getDefault().post(new CommBizEvent("PushAdEvent", object.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            showNotification(context, title, content);
        }
    }

    private static void showNotification(Context context, String title, String content) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launch, flags);
        NotificationUtil.createNotification(context, title, content, title, R.drawable.push_small_logo, R.drawable.push_large_logo, pendingIntent);
    }
}
