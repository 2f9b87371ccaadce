/*
 * Builds the path of a named cache subdirectory, preferring the app's external cache and falling
 * back to internal cache; resolve is only an alias.
 */
package com.torderix.sdk.cashier.web;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 收银台SDK的缓存目录：外部存储可用时在应用的外部缓存目录下，否则在内部缓存目录下
 */
public class CacheDirResolver {

    /**
     * @param name 子目录名，如 "bwtCashierSDK"
     * @return 子目录的绝对路径(不保证已创建)
     */
    public static String getCacheDir(Context context, String name) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage is mounted, so this check covers
        // that case and the unmounted case.
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, name).getAbsolutePath();
    }

    /**
     * Same as getCacheDir; SdkInitializer names it so.
     */
    public static String resolve(Context context, String name) {
        return getCacheDir(context, name);
    }
}
