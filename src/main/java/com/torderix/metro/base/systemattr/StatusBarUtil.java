package com.torderix.metro.base.systemattr;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Paints the status bar of the activity's window. Before API 21 the bar cannot be coloured and
     * is left alone.
     *
     * @param activity the page; nothing happens when it is null
     * @param colorRes a colour resource id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
