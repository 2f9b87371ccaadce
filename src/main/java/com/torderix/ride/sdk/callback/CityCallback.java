package com.torderix.ride.sdk.callback;

/**
 * The app's auth callback of the Yi SDK (RideSdkCore.setAuthCallback). The SDK core calls it as
 * the ride-code SDKs' OnAppAuthCallBack; it arrives here as onAuthRequest, with an AuthReply for
 * the answer.
 */
public interface CityCallback extends com.torderix.ridecode.sdk.callback.CityCallback {

    void onAuthRequest(String merchantId, String appId, String memberId, String userId, AuthReply baton);

    @Override
    default void onAppAuth(String url, String authToken, String userId, String extra,
                           com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack authApplyCallBack) {
        onAuthRequest(url, authToken, userId, extra, authApplyCallBack::needAuthCallBack);
    }
}
