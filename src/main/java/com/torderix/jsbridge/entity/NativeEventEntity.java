/*
 * A plain holder pairing a notification type with the result text sent to pages registered for
 * that type.
 */
package com.torderix.jsbridge.entity;

/**
 * 页面之间的原生通知：type为通知类型，result为交给注册了该类型的页面的内容
 */
public class NativeEventEntity {
    private String type;
    private String result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
