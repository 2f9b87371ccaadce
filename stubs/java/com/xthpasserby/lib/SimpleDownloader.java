/*
 * Stand-in for the SimpleDownloader library (com.xthpasserby.lib), which is not served. init keeps
 * the application context as the library does; getInstance hands out task builders, and the tasks
 * download over HTTP themselves (see DownloadTask).
 */
package com.xthpasserby.lib;

import android.content.Context;

public class SimpleDownloader {
    private static final SimpleDownloader INSTANCE = new SimpleDownloader();
    private static Context sContext;

    private SimpleDownloader() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static SimpleDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new task description for the given address.
     */
    public DownloadTask.Builder url(String url) {
        return new DownloadTask.Builder(url);
    }
}
