/*
 * Reads and writes string values in a named private SharedPreferences file.
 */
package com.torderix.sdk.cashier.report.storage;

import android.content.Context;

/**
 * 收银台SDK的本地键值存储(SharedPreferences)，值一律存为字符串
 */
public class PreferenceUtils {

    /**
     * @return 存过的值，没有时为null
     */
    public static String get(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * value为null时删除该键
     */
    public static void put(Context context, String fileName, String key, Object value) {
        if (value == null) {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
        } else {
            // Non-null values are stored via String.valueOf, so an Integer 5 is read back as "5";
            // apply writes to disk asynchronously.
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
        }
    }
}
