/*
 * Records, per mobile number, whether fingerprint login is on, as a boolean in its own preferences
 * file read and written through SPUtil.
 */
package com.torderix.metro.tools;

import android.content.Context;

/**
 * Which mobile numbers have turned fingerprint login on, kept per number.
 */
public class FingerPrintSpHelper {

    private static final String SP_FILE_NAME = "bwt_fingerprint";
    private static final String KEY_PREFIX = "fingerprint_enable_";

    public static boolean isFingerPrintEnable(Context context, String mobile) {
        // A null or empty number always reads as off, and saving for one writes nothing and
        // returns false.
        if (StringUtil.isEmpty(mobile)) {
            return false;
        }
        // The key joins the prefix and the number, e.g. "fingerprint_enable_13812345678"; a number
        // never saved reads false.
        return SPUtil.getBoolean(context, SP_FILE_NAME, KEY_PREFIX + mobile, false);
    }

    public static boolean saveFingerPrintEnabled(Context context, String mobile, boolean enabled) {
        if (StringUtil.isEmpty(mobile)) {
            return false;
        }
        return SPUtil.put(context, SP_FILE_NAME, KEY_PREFIX + mobile, enabled);
    }
}
