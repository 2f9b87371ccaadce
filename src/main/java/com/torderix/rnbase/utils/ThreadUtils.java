package com.torderix.rnbase.utils;

import com.torderix.metro.tools.ThreadUtil;

/**
 * The app's ThreadUtil under the name the RN bridge uses (runOnUiThread, with or without a delay),
 * plus postDelayed.
 */
public class ThreadUtils extends ThreadUtil {

    /**
     * Runs on the main thread after delayMillis milliseconds, even when called from it.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }
}
