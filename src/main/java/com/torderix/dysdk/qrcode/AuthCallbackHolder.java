/*
 * Keeps the one app-auth callback that callers register through SdkFacade, in a shared instance
 * created on first use. It also offers a static check of whether an error code is the network or
 * the server error code.
 */
package com.torderix.dysdk.qrcode;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * 保存AppAuthCallback
 *
 */
public class AuthCallbackHolder {
    private OnAppAuthCallBack callback;
    public static String logTag;
    /**
     * Device id of the log reports, looked up once and then reused.
     */
    public static String tag;

    private AuthCallbackHolder() {
    }

    public static AuthCallbackHolder getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * True only when errCode matches the NET_ERROR or SERVER_ERROR code, as judged by
     * ValidateUtil.isEqual.
     */
    public static final boolean isNetOrServerError(String errCode) {
        return ValidateUtil.isEqual(ErrorCode.NET_ERROR.getCode(), errCode)
                || ValidateUtil.isEqual(ErrorCode.SERVER_ERROR.getCode(), errCode);
    }

    /**
     * Null is rejected with IllegalArgumentException, and a later call replaces the earlier
     * callback.
     */
    void setCallback(OnAppAuthCallBack callback) {
        if (callback == null) {
            throw new IllegalArgumentException("OnAppAuthCallBack is null...");
        }
        this.callback = callback;
    }

    public OnAppAuthCallBack getCallback() {
        return callback;
    }



    private static class Holder {
        private static AuthCallbackHolder INSTANCE = new AuthCallbackHolder();
    }
}
