/*
 * ApiException subtype that can also be tagged with an API name; response interceptors throw it
 * when the body contains the quoted text "9999".
 */
package com.torderix.metro.network.exception;

/**
 * 应答失败异常
 */

public class ResponseFailException extends ApiException {

    public ResponseFailException(String detailMessage) {
        super(detailMessage);
    }

    public ResponseFailException(String detailMessage, String api) {
        super(detailMessage);
        this.setApi(api);
    }

}
