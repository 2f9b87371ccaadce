/*
 * Hands a URL to whatever installed app handles it, using an ACTION_VIEW intent.
 */
package com.torderix.sdk.cashier.container.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 页面不能自己加载的地址交给系统打开(如其他App的scheme)
 */
public class Navigator {

    /**
     * 空地址不处理；没有App能打开时忽略
     */
    public static void handleUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context such as the application context
        // requires a new task, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
