package com.torderix.newsdk.qrcode.upload;

/**
 * Upload config
 */

public class UploadConfig {
    /**
     * Evaluated once when the class loads. Assigning a new value redirects only later uploads.
     */
    public static String uploadUrl = getBaseUrl() + "applog/v1/upload";

    private static String getBaseUrl() {
        return "http://upload.transit-sdk.example/";
    }
}
