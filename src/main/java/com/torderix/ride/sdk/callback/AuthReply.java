package com.torderix.ride.sdk.callback;

import com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack;

/**
 * The way back for the app's answer to an auth request: the SDKs' AuthApplyCallBack, reached
 * here as reply.
 */
@FunctionalInterface
public interface AuthReply extends AuthApplyCallBack {

    default void reply(String cityCode, String cityName, String sessionId) {
        needAuthCallBack(cityCode, cityName, sessionId);
    }
}
