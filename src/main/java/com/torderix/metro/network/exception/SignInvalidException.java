/*
 * ApiException subtype that can also be tagged with an API name; response interceptors throw it
 * when local signature verification of a response fails.
 */
package com.torderix.metro.network.exception;

/**
 * 验签失败异常（应答验签、请求验签）
 */
public class SignInvalidException extends ApiException {

    public SignInvalidException(String detailMessage) {
        super(detailMessage);
    }

    public SignInvalidException(String detailMessage, String api) {
        super(detailMessage);
        this.setApi(api);
    }
}
