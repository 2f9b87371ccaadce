/*
 * Carries a bridge reply that Gson fills from the JSON keys code, msg and data. Because data is
 * typed as Object, Gson gives it maps, lists, strings or numbers as the JSON dictates.
 */
package com.torderix.sdk.cashier.jsbridge.entity;

public class  BridgeResponse {

    @com.google.gson.annotations.SerializedName("code")
    private String code;

    @com.google.gson.annotations.SerializedName("msg")
    private String msg;

    @com.google.gson.annotations.SerializedName("data")
    Object data;


    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

}
