/*
 * Single-method callback that hands over a URL, an auth token and a user id.
 */
package com.torderix.dysdk.qrcode.bwtinterface;

public interface AuthApplyCallBack {
    void needAuthCallBack(String url, String authToken, String userId);
}
