/*
 * Public-field holder of a result code and a message, stored as given.
 */
package com.torderix.metro.base.webview.common;

/**
 * 签约结果，以JSON交给页面的签约回调：code 0为失败，msg为原因
 */
public class SignReuslt {
    public int code;
    public String msg;

    public SignReuslt(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
