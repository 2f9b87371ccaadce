package com.torderix.datahelper;

import android.content.Context;

import com.torderix.dysdk.qrcode.error.SecureStorage;

/**
 * BwtDataHelper's main store: the SDKs' SecureStorage (the device's secure key-value store).
 * save answers 0 on success, which is how BwtDataHelper tells that the store works.
 */
public class PrefsStore extends SecureStorage {

    public static int save(Context context, String key, String value) {
        return putValue(context, key, value);
    }

    public static String load(Context context, String key) {
        return getValue(context, key);
    }

    public static int remove(Context context, String key) {
        return removeValue(context, key);
    }
}
