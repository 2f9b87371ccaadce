package com.torderix.dysdk.qrcode.upload;

public class UploadConfig {

    public static String uploadUrl = getBaseUrl() + "v1/applog/upload";

    private static String getBaseUrl() {
        return "http://172.17.20.15:9030/";
    }
}
