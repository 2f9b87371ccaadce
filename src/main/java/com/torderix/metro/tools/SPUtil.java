/*
 * Thin SharedPreferences access: each call opens the named file in private mode, and each write is
 * committed synchronously so its success comes back at once.
 */
package com.torderix.metro.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name and key. Writes are committed at once and return whether they
 * were stored.
 */
public class SPUtil {

    /**
     * The system keeps one SharedPreferences per file name, so repeated lookups here reuse it.
     */
    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean as its own type; any other value (null
     * included) as its text.
     */
    public static boolean put(Context context, String fileName, String key, Object value) {
        // Each put builds its own editor and commits a single key.
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types fall back to text: a Double 1.5 is stored as "1.5" and null as "null",
            // so they must be read back with getString.
            editor.putString(key, String.valueOf(value));
        }
        // commit blocks until the write reaches disk and returns false when it fails.
        return editor.commit();
    }

    /**
     * "" when the key is not there.
     */
    public static String getString(Context context, String fileName, String key) {
        return getString(context, fileName, key, "");
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName).getString(key, defValue);
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than returning the
     * default.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return sp(context, fileName).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String fileName, String key) {
        // A missing key reads 0, the same as a stored 0.
        return getInt(context, fileName, key, 0);
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        return sp(context, fileName).getInt(key, defValue);
    }

    public static long getLong(Context context, String fileName, String key) {
        // A missing key reads 0, the same as a stored 0.
        return getLong(context, fileName, key, 0L);
    }

    public static long getLong(Context context, String fileName, String key, long defValue) {
        return sp(context, fileName).getLong(key, defValue);
    }

    public static boolean remove(Context context, String fileName, String key) {
        return sp(context, fileName).edit().remove(key).commit();
    }

    public static boolean clear(Context context, String fileName) {
        // Empties the whole file, e.g. for the fingerprint file every number's setting at once.
        return sp(context, fileName).edit().clear().commit();
    }
}
