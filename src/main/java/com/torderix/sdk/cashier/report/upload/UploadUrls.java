package com.torderix.sdk.cashier.report.upload;

public class UploadUrls {
    private static String getBaseUrl() {
        return "https://upload.payments.example/";
    }

    /**
     * Built once at class load from the base URL plus the upload path.
     */
    public static String url = getBaseUrl() + "applog/v1/upload";
}
