package com.torderix.metro.tools;

/**
 * Folder names under the app's cache directory (see CommonUtil.getOwnCacheDirectory).
 */
public class FileUtil {

    /** Images, scripts and styles of H5 pages kept by the web views. */
    public static final String FILE_WEBVIEW_CACHE = "torderix/webcache";
}
