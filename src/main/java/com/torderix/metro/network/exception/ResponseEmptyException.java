/*
 * ApiException subtype with only a message, thrown by response interceptors when the body text is
 * empty.
 */
package com.torderix.metro.network.exception;

/**
 * 应答为空异常
 */
public class ResponseEmptyException extends ApiException {

    public ResponseEmptyException(String detailMessage) {
        super(detailMessage);
    }
}
