package com.torderix.msx.uiwidget;

/**
 * Pages the widgets open and the image hosts they complete relative paths with.
 */
public class WidgetConstants {

    public static final String URL_SETTING = "msx://m.torderix.com/mine/setting";
    public static final String URL_LOGIN = "msx://m.torderix.com/login/code";
    public static final String URL_USER_CENTER = "msx://m.torderix.com/user/center";
    /**
     * A page name, opened with buildWithName.
     */
    public static final String URL_MESSAGE_TYPE = "BWTMessageTypePage";

    public static final String OSS_IMG_URL = "https://oss.images.metro.example/";
    public static final String QINIU_IMG_URL = "http://images.metro.example/";
}
