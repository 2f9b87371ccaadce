/*
 * ApiException subtype with only a message, thrown by the Gson converter on malformed JSON.
 */
package com.torderix.metro.network.exception;

/**
 * 解析异常
 */
public class JsonParseException extends ApiException {

    public JsonParseException(String detailMessage) {
        super(detailMessage);
    }
}
