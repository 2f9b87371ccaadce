/*
 * Routes every public SDK call to the implementation that SdkImplFactory chose; BwtTravelSdk talks
 * only to this class. The choice is read once, when the singleton is built, and each interface
 * method forwards its arguments unchanged. Registering the app-auth callback skips the
 * implementation and goes to AuthCallbackHolder.
 */
package com.torderix.dysdk.qrcode;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.QrAuthService;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;

/**
 * Sdk facade.
 */
public class SdkFacade implements QrAuthService {
    /**
     * Read when the facade is constructed; touching SdkImplFactory here runs its static block,
     * which picks the implementation.
     */
    private QrAuthService impl = SdkImplFactory.getImpl();
    private static SdkFacade instance;
    private static final String TAG = SdkFacade.class.getSimpleName();

    /**
     * Created on the first call, so the implementation is fixed at that moment.
     */
    public static SdkFacade getInstance() {
        if (instance == null) {
            instance = new SdkFacade();
        }
        return instance;
    }


    /**
     * AuthCallbackHolder rejects null with IllegalArgumentException, and a second call replaces
     * the first callback.
     */
    public void registerOnAppAuthCallBack(OnAppAuthCallBack onAppAuthCallBack){
        AuthCallbackHolder.getInstance().setCallback(onAppAuthCallBack);
    }
    @Override
    public void reportErrorCode(String userId) {
        impl.reportErrorCode(userId);
    }

    @Override
    public void getCity(String userId, OnAppAuthCallBack oldCallback, OnGetCityCallBack callback) {
        impl.getCity(userId, oldCallback, callback);
    }

    @Override
    @Deprecated
    public void syncRule(String userId, String cardCode, OnAppAuthCallBack oldCallback,
                         OnQrRuleCallBack callback) {
        impl.syncRule(userId, cardCode, oldCallback, callback);
    }

    @Override
    public void getQrCode(String userId, String cardId, String serviceScope, String lng, String lat, OnGetQrCodeCallBack callback) {
        impl.getQrCode(userId, cardId, serviceScope, lng, lat, callback);
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        impl.setDebugMode(isDebugMode);
    }

    @Override
    public boolean init(Context context, String appId, String appKey, String appSecret, String publicKey) {
        return impl.init(context, appId, appKey, appSecret, publicKey);
    }


    @Override
    public void clearCache() {
        impl.clearCache();
    }
}
