package com.torderix.datahelper;

import android.content.Context;

/**
 * BwtDataHelper's fallback store and its ride-code files: the SDKs' SharedPreferences store
 * (dysdk PrefsStore), one file per name.
 */
public class RideCodeStore extends com.torderix.dysdk.qrcode.error.PrefsStore {

    public static boolean put(Context context, String prefsName, String key, String value) {
        return putValue(context, prefsName, key, value);
    }

    /**
     * null when the key is absent.
     */
    public static String get(Context context, String prefsName, String key) {
        return getString2(context, prefsName, key);
    }

    public static boolean remove(Context context, String prefsName, String key) {
        return removeKey(context, prefsName, key);
    }

    public static boolean clear(Context context, String prefsName) {
        return clearPrefs(context, prefsName);
    }
}
