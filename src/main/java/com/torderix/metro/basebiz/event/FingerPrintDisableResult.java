/*
 * Event whose success flag is set by the constructor for receivers to read.
 */
package com.torderix.metro.basebiz.event;

/**
 * 关闭指纹登录的结果
 */
public class FingerPrintDisableResult {

    public boolean success;

    public FingerPrintDisableResult(boolean success) {
        this.success = success;
    }
}
