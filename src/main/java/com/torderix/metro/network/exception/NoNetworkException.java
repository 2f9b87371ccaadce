/*
 * ApiException subtype with only a message, thrown by RequestExtendInterceptor when the device is
 * offline.
 */
package com.torderix.metro.network.exception;

/**
 * 无网络异常类
 */
public class NoNetworkException extends ApiException {

    public NoNetworkException(String detailMessage) {
        super(detailMessage);
    }
}
