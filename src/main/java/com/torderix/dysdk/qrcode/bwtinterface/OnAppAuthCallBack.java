/*
 * Passes a URL, auth token, user id and extra text, plus an AuthApplyCallBack to answer through.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface OnAppAuthCallBack {

    void onAppAuth(String url, String authToken, String userId, String extra, AuthApplyCallBack authApplyCallBack);
}
