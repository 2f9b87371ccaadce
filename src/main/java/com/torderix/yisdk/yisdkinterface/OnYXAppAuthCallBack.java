package com.torderix.yisdk.yisdkinterface;

/**
 * Registered by the app through BwtYiiSdk.registerYXOnAppAuthCallBack. The Yi SDK calls it with
 * the merchant id, app id, member id and user id it needs signed, and the app answers through
 * the given OnYXAuthApplyCallBack.
 */
public interface OnYXAppAuthCallBack {
    void onAppAuth(String merchantId, String appId, String memberId, String userId, OnYXAuthApplyCallBack onYXAuthApplyCallBack);
}
