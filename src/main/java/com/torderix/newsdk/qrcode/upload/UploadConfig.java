/*
 * Holds the log upload URL, made from the configured host or a default host with a trailing slash
 * ensured, plus the upload path.
 */
package com.torderix.newsdk.qrcode.upload;

import com.torderix.dysdk.qrcode.common.HostConfig;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

/**
 * Upload config
 */

public class UploadConfig {
    /**
     * This is computed once, when the class loads. Host changes made later are not picked up
     * unless the field is reassigned.
     */
    public static String uploadUrl = getBaseUrl() + "applog/v1/upload";

    /**
     * The log-upload host is the setting ridecode/<release|debug>/logUploadServer.
     */
    private static String getBaseUrl() {
        return QrCodeUtils.ensureTrailingSlash(HostConfig.get(HostConfig.LOG_UPLOAD_SERVER, "http://upload.transit-sdk.example/"));
    }
}
