/*
 * ApiException subtype whose second constructor also records an API name through setApi; response
 * interceptors throw it on non-2xx status.
 */
package com.torderix.metro.network.exception;

public class RequestFailException extends ApiException {

    public RequestFailException(String detailMessage) {
        super(detailMessage);
    }

    public RequestFailException(String detailMessage, String api) {
        super(detailMessage);
        this.setApi(api);
    }
}
