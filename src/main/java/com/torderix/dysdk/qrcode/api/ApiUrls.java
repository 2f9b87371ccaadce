/*
 * Builds each endpoint URL once, when the class is initialized, by appending a fixed path to the
 * base URL from StringSlots; later calls read the stored strings.
 */
package com.torderix.dysdk.qrcode.api;

import com.torderix.dysdk.qrcode.error.StringSlots;

public class ApiUrls {
    public static String sessionAuthUrl = baseUrl() + "qrcode/sdk_auth";
    public static String qrCodeUrl = baseUrl() + "appsdk/qrcode/get";
    public static String qrCodeAuthUrl = baseUrl() + "appsdk/qrcode/auth_apply";
    public static String cityListUrl = baseUrl() + "appsdk/qrcode/region/list";
    public static String qrRuleUrl = baseUrl() + "appsdk/qrcode/rule";
    public static String logUploadUrl = baseUrl() + "appsdk/log/upload";

    private static String baseUrl() {
        return StringSlots.getBaseUrl();
    }
}
