/*
 * Public-field holder of a success flag and a message, stored as given.
 */
package com.torderix.metro.base.webview.common;

/**
 * 本地提醒的设置结果，以JSON交给页面
 */
public class RemindResult {
    public boolean success;
    public String msg;

    public RemindResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
