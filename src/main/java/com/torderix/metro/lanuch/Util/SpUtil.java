package com.torderix.metro.lanuch.Util;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.tools.SPUtil;

/**
 * Remembers for which app version the intro pages have been gone through, so they show again
 * after an update only when the launcher asks for it.
 */
public class SpUtil {
    private static final String SP_FILE_NAME = "startup_sp";
    private static final String KEY_INTRO_VERSION = "intro_version";

    public static void saveHasGoToIntro(Context context, String version) {
        SPUtil.put(context, SP_FILE_NAME, KEY_INTRO_VERSION, version == null ? "" : version);
    }

    /**
     * @return true when the intro was gone through for this version
     */
    public static boolean hasGoToIntro(Context context, String version) {
        String saved = SPUtil.getString(context, SP_FILE_NAME, KEY_INTRO_VERSION, "");
        return !TextUtils.isEmpty(saved) && saved.equals(version);
    }
}
