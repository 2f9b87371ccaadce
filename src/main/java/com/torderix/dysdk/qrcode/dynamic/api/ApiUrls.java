package com.torderix.dysdk.qrcode.dynamic.api;

import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

public class ApiUrls {

    // 升级通知
    public static String updateUrl = getBaseUrl() + "v1/hot/update";

    // 终端行为监控统计
    public static String monitorUrl = getBaseUrl() + "v1/hot/monitor";

    private static String getBaseUrl() {
        return QrCodeSdkUtil.appendSlash("http://203.0.113.10:30100");
    }

}
