/*
 * Broadcast receiver that ignores every intent except PushModule.ACTION_MESSAGE. For that action
 * it forwards the type, title, content and custom info extras to PushModule.handleMessage.
 */
package com.torderix.metro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives push messages (PushModule.ACTION_MESSAGE) and hands them to PushModule.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !PushModule.ACTION_MESSAGE.equals(intent.getAction())) {
            return;
        }
        // A missing type extra reads as 0, which handleMessage treats as no type, so no PushEvent
        // is posted.
        PushModule.handleMessage(context,
                intent.getIntExtra(PushModule.EXTRA_TYPE, 0),
                intent.getStringExtra(PushModule.EXTRA_TITLE),
                intent.getStringExtra(PushModule.EXTRA_CONTENT),
                intent.getStringExtra(PushModule.EXTRA_CUSTOM_INFO));
    }
}
