/*
 * Holds a process-wide app name that can be replaced at runtime, plus display labels for share
 * targets.
 */
package com.torderix.share;

public class ShareConstants {
    /**
     * Default value; ShareModule.init overwrites it with the configured name in brackets.
     */
    public static String APP_NAME = "码上行";

    public static String getAppName() {
        return APP_NAME;
    }

    public static void setAppName(String appName) {
        APP_NAME = appName;
    }


    public static final class ShareMediaType {
        public static final String WEIXIN = "微信";
        public static final String WEIXIN_CIRCLE = "微信朋友圈";
        public static final String QQ = "QQ";
        public static final String COPY_LINK = "复制链接";
    }
}
