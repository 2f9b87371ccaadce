/*
 * Holds the app's authorization callback in a single instance built on the first getInstance call,
 * and tells whether an error code means a network or server failure. setAuthCallBack is
 * package-private; the facade's registerOnAppAuthCallBack reaches it.
 */
package com.torderix.newsdk.qrcode;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class AuthCallBackManager {

    private OnAppAuthCallBack authCallBack;
    public static String deviceId;

    private AuthCallBackManager() {
    }

    public static AuthCallBackManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static AuthCallBackManager instance = new AuthCallBackManager();
    }

    void setAuthCallBack(OnAppAuthCallBack authCallBack) {
        // Null is refused, so after a registration getAuthCallBack cannot return null; before any
        // registration it does.
        if (authCallBack == null) {
            throw new IllegalArgumentException("OnAppAuthCallBack is null...");
        }
        this.authCallBack = authCallBack;
    }

    public OnAppAuthCallBack getAuthCallBack() {
        return authCallBack;
    }


    /**
     * 是否是网络或者服务异常
     */
    public static final boolean isNetOrServerError(String errCode) {
        // True only for the NET_ERROR or SERVER_ERROR code of ResultCode2; every other code gives
        // false.
        return ValidateUtil.isEqual(ResultCode2.NET_ERROR.getCode(), errCode) || ValidateUtil.isEqual(ResultCode2.SERVER_ERROR.getCode(), errCode);
    }
}
