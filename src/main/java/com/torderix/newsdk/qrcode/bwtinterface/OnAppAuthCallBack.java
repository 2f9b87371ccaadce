package com.torderix.newsdk.qrcode.bwtinterface;

/**
 * The app's auth handler as this SDK's callers write it: it receives this SDK's
 * AuthApplyCallBack. The SDK calls it through the shared OnAppAuthCallBack type.
 */
public interface OnAppAuthCallBack extends com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack {

    void onAppAuth(String url, String authToken, String userId, String extra, AuthApplyCallBack authApplyCallBack);

    @Override
    default void onAppAuth(String url, String authToken, String userId, String extra,
                           com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack authApplyCallBack) {
        AuthApplyCallBack callBack = authApplyCallBack instanceof AuthApplyCallBack
                ? (AuthApplyCallBack) authApplyCallBack
                : authApplyCallBack::needAuthCallBack;
        onAppAuth(url, authToken, userId, extra, callBack);
    }
}
