/*
 * Holds a notification type and a payload set through setters, and offers dispatch overloads that
 * take a String or an Object command.
 */
package com.torderix.sdk.cashier.jsbridge.entity;

public class JsMessageHandler {

    /**
     * Notification type and payload set by runtime.callNativeNotify.
     */
    private String type;
    private Object params;

    public void setType(String type) {
        this.type = type;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void dispatch(String command) {

    }

    public void dispatch(Object command) {

    }

}
