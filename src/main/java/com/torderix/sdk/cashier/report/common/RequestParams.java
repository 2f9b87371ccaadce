/*
 * Fixes a millisecond timestamp and a random 32-hex-character nonce at creation, so each create
 * call yields a new pair for one request.
 */
package com.torderix.sdk.cashier.report.common;

/**
 * 一次上报请求的公共参数：时间戳(毫秒)与随机串
 */
public class RequestParams {

    private final String timestamp;
    private final String nonce;

    private RequestParams() {
        timestamp = Long.toString(System.currentTimeMillis());
        nonce = AppInfo.generateId();
    }

    public static RequestParams create() {
        return new RequestParams();
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNonce() {
        return nonce;
    }
}
