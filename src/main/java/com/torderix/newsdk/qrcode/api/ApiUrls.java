/*
 * Endpoint URLs, each built by appending a path to SdkConstants.BASE_URL.
 */
package com.torderix.newsdk.qrcode.api;

import com.torderix.newsdk.qrcode.SdkConstants;

//接口地址
public class ApiUrls {

    private static String baseUrl() {
        // Read only while ApiUrls initializes its static fields, so a later change to BASE_URL
        // leaves the URLs below as they were.
        return SdkConstants.BASE_URL;
    }

    /**
     * 联网授权
     */
    public static String SESSION_AUTH_URL = baseUrl() + "qrcode/sdk_auth";


    /**
     * 获取二维码
     */
    public static String QR_CODE_URL = baseUrl() + "appsdk/qrcode/get";

    /**
     * 二维码授权
     */
    public static String QR_CODE_AUTH_URL = baseUrl() + "appsdk/qrcode/auth_apply";

    /**
     * 获取城市列表
     */
    public static String CITY_LIST_URL = baseUrl() + "appsdk/qrcode/region/list";

    /**
     * 获取二维码规则
     */
    public static String QR_CODE_RULE_URL = baseUrl() + "appsdk/qrcode/rule";

    /**
     * Log upload endpoint, used by RideCodeApi2.uploadLog.
     */
    public static String LOG_UPLOAD_URL = baseUrl() + "appsdk/log/upload";

}
