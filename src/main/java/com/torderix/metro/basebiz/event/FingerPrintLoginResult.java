/*
 * The constructor's success argument is stored in loginSucceed, the field receivers read.
 */
package com.torderix.metro.basebiz.event;

/**
 * 指纹登录的结果
 */
public class FingerPrintLoginResult {

    public boolean loginSucceed;

    public FingerPrintLoginResult(boolean success) {
        this.loginSucceed = success;
    }
}
