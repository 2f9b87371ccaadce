package com.torderix.yisdk.yisdkinterface;

/**
 * Registered by the app through BwtYiiSdk.registerYXOnAppDredgeCallBack. The Yi SDK calls it when
 * the page asks to open (dredge) the ride code for a user; the app reports the outcome through
 * the DredgeBackListener.
 */
public interface OnAppDredgeCallBack {
    void onAppDredge(String merchantId, String appId, DredgeBackListener dredgeBackListener);
}
