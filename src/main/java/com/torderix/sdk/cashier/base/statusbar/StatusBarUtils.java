/*
 * Sets an Activity's status bar to a color resource on API 21 and later.
 */
package com.torderix.sdk.cashier.base.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色(API 21起才能设置)
     *
     * @param colorResId 颜色资源
     */
    public static void setColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent-status flag is cleared and the system bar background flag is added
        // because the window ignores setStatusBarColor unless both hold.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ContextCompat resolves the resource ID to a color int; passing a raw color value instead
        // of a resource ID fails to resolve.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }
}
