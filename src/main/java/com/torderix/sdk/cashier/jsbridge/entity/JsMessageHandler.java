package com.torderix.sdk.cashier.jsbridge.entity;

public class JsMessageHandler {

    public void dispatch(String command) {

    }

    public void dispatch(Object command) {

    }

}
