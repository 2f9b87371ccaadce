/*
 * Stores and reads the integer mode under the key "mode" in the bwt_oifi preferences file, through
 * the shared SPUtil helper, and returns 0 when none was saved.
 */
package com.torderix.metro.oifi.data;

import android.content.Context;

import com.torderix.metro.tools.SPUtil;

public class SpUtil {
    private static final String OIFI_SP_FILENAME = "bwt_oifi";

    public static void saveMode(Context context, int mode) {
        put(context, "mode", mode);
    }

    public static int getMode(Context context) {
        return SPUtil.getInt(context, OIFI_SP_FILENAME, "mode", 0);
    }

    private static boolean put(Context c, String key, Object value) {
        return SPUtil.put(c, OIFI_SP_FILENAME, key, value);
    }
}
