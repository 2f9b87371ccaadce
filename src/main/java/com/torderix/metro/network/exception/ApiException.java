package com.torderix.metro.network.exception;

/**
 * 接口异常基类
 * Unchecked, so the request interceptors' catch of transport IOExceptions lets the response
 * interceptors' failures (with their codes) through; Retrofit's call adapter hands it to the
 * subscriber's error consumer. code is the server's errcode (null for local failures), api the
 * request it came from.
 */
public class ApiException extends RuntimeException {

    private String code;
    private String api;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
