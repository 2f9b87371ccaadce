package com.torderix.yisdk.yisdkinterface;

import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;

/**
 * The app's answer to a Yi SDK auth request: the same needAuthCallBack(authStr, sign, secret) as
 * the ride-code SDKs' AuthApplyCallBack; three empty strings mean the app could not sign.
 */
public interface OnYXAuthApplyCallBack extends AuthApplyCallBack {
}
