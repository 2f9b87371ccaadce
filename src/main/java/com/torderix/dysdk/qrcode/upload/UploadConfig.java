/*
 * Builds the log-upload endpoint once, when the class loads: the configured host, with a trailing
 * slash ensured, followed by `v1/applog/upload`.
 */
package com.torderix.dysdk.qrcode.upload;

import com.torderix.dysdk.qrcode.common.HostConfig;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

public class UploadConfig {

    public static String uploadUrl = getBaseUrl() + "v1/applog/upload";

    /**
     * The log-upload host is the setting ridecode/<release|debug>/logUploadServer.
     */
    private static String getBaseUrl() {
        return QrCodeSdkUtil.appendSlash(HostConfig.get(HostConfig.LOG_UPLOAD_SERVER, "http://172.17.20.15:9030/"));
    }
}
