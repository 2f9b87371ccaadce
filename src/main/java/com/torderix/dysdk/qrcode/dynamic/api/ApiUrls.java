/*
 * Builds the hot-update service's two endpoint URLs, for update checks and monitor reports, once
 * at class initialization from the configured host, so later host changes are not picked up.
 */
package com.torderix.dysdk.qrcode.dynamic.api;

import com.torderix.dysdk.qrcode.common.HostConfig;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

public class ApiUrls {

    // 升级通知
    public static String updateUrl = getBaseUrl() + "v1/hot/update";

    // 终端行为监控统计
    public static String monitorUrl = getBaseUrl() + "v1/hot/monitor";

    /**
     * The hot-update host is the setting ridecode/<release|debug>/hotUpdateServer.
     */
    private static String getBaseUrl() {
        return QrCodeSdkUtil.appendSlash(HostConfig.get(HostConfig.HOT_UPDATE_SERVER, "http://203.0.113.10:30100"));
    }

}
