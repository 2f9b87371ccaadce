/*
 * Same shape: the constructor argument becomes the public success flag.
 */
package com.torderix.metro.basebiz.event;

/**
 * 开启指纹登录的结果
 */
public class FingerPrintEnableResult {

    public boolean success;

    public FingerPrintEnableResult(boolean success) {
        this.success = success;
    }
}
