package com.torderix.sdk.cashier.jsbridge.entity;

public class  BridgeResponse {

    @com.torderix.sdk.cashier.h.l.v.c("code")
    private String code;

    @com.torderix.sdk.cashier.h.l.v.c("msg")
    private String msg;

    @com.torderix.sdk.cashier.h.l.v.c("data")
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
