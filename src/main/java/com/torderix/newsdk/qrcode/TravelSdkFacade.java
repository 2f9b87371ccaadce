/*
 * Singleton facade that implements QrCodeApi by forwarding each interface method to the
 * implementation SdkRouter chose, captured when the facade is constructed. Besides forwarding, it
 * registers the app's authorization callback with AuthCallBackManager, clears persisted data and
 * exposes the debug flag from QrSdkBase. RideCodeApi2 takes its context from this instance's
 * getContext.
 */
package com.torderix.newsdk.qrcode;

import android.content.Context;

import com.torderix.newsdk.qrcode.auth.QrCodeApi;
import com.torderix.newsdk.qrcode.auth.QrSdkBase;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;

public class TravelSdkFacade extends QrSdkBase implements QrCodeApi {

    private static TravelSdkFacade instance;
    private static final String TAG = TravelSdkFacade.class.getSimpleName();

    /**
     * Evaluated on construction, so the first getInstance call also triggers SdkRouter's class
     * initialization and its mode choice.
     */
    private QrCodeApi delegate = SdkRouter.getImpl();

    public static TravelSdkFacade getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null)
            instance = new TravelSdkFacade();
        return instance;
    }

    public static boolean isDebug() {
        // Static, so it can be read without an instance; debugMode comes from QrSdkBase.
        return debugMode;
    }

    @Override
    public boolean checkQrCode(Context context, String appId, String secret, String contract) {
        // This object's own base-class checkQrCode is not called; only the delegate's runs.
        return delegate.checkQrCode(context, appId, secret, contract);
    }

    @Override
    public void getCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        delegate.getCityList(userId, appAuthCallBack, callBack);
    }

    @Override
    public void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String extra, OnGetQrCodeCallBack callBack) {
        delegate.getQrCode(userId, cityCode, serviceScope, cardId, extra, callBack);
    }

    @Deprecated
    @Override
    public void getQrRule(String userId, String cityCode, OnAppAuthCallBack appAuthCallBack, OnQrRuleCallBack callBack) {
        delegate.getQrRule(userId, cityCode, appAuthCallBack, callBack);
    }

    //----------      注册sdk授权回调接口   ---------
    public void registerOnAppAuthCallBack(OnAppAuthCallBack authCallBack) {
        // Throws IllegalArgumentException for a null callback.
        AuthCallBackManager.getInstance().setAuthCallBack(authCallBack);
    }

    //----------     清除系统sharedPreferences中缓存数据    ---------
    public void clearCache() {
        // Not forwarded to the delegate; the same PersistenceHelper store is cleared whichever
        // implementation is active.
        PersistenceHelper.getInstance().clear();
    }

    @Override
    public void setUserId(String userId) {
        // The delegate decides what a user id triggers; both implementations shown do nothing
        // unless initialized.
        delegate.setUserId(userId);
    }

}
