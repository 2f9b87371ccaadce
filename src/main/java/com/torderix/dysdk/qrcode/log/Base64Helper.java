/*
 * Wraps android.util.Base64 so that null input yields null instead of an exception; decode also
 * returns null when the platform rejects bad characters or padding.
 */
package com.torderix.dysdk.qrcode.log;

import android.util.Base64;

/**
 * Base64 with android.util.Base64 flags (2 = NO_WRAP). Null or unreadable input gives null.
 */
public class Base64Helper {

    public static byte[] decode(String data, int flags) {
        if (data == null) {
            return null;
        }
        try {
            return Base64.decode(data, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encode(byte[] data, int flags) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, flags);
    }

    /**
     * Same result as encode, kept under a second name.
     */
    public static String encodeToString(byte[] data, int flags) {
        return encode(data, flags);
    }
}
