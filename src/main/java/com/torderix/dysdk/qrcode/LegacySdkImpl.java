/*
 * Serves the SDK operations in the non-dynamic mode by passing requests straight to the city, QR
 * rule and QR code controllers, along with the caller's oldCallback. Unlike DynamicSdkImpl, only
 * error reporting checks AuthManager's initialization here. The log upload starts right away, with
 * no session request first. Init does no extra setup, and clearing the cache empties only the
 * persisted data.
 */
package com.torderix.dysdk.qrcode;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.QrAuthService;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.controller.CityController;
import com.torderix.dysdk.qrcode.controller.QrCodeController;
import com.torderix.dysdk.qrcode.controller.QrRuleController;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

public class LegacySdkImpl implements QrAuthService {
    private static LegacySdkImpl instance;
    private static final String TAG = LegacySdkImpl.class.getSimpleName();

    /**
     * Created on the first call and reused afterwards.
     */
    public static LegacySdkImpl getInstance() {
        if (instance == null) {
            instance = new LegacySdkImpl();
        }
        return instance;
    }

    @Override
    public void reportErrorCode(String userId) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----uploadLog---- called  userId:%s,", userId));
        if (!AuthManager.isInitialized()) {
            QrCodeSdkUtil.logDebug(String.format("初始化未成功"));
            return;
        }
        Context context = AppContextHolder.getContext().getApplicationContext();
        // With a null application context, the upload is skipped and only a debug message is
        // logged.
        if (ValidateUtil.isNotNull(context)) {
            QrCodeSdkUtil.uploadLog(context);
        } else {
            QrCodeSdkUtil.logDebug(String.format("uploadLog params  context is null !"));
        }
    }

    @Override
    public void getCity(String userId, OnAppAuthCallBack oldCallback, OnGetCityCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----getCityList---- called  userId: %s", userId));
        // Initialization is not checked here; the controller gets both the old-style callback and
        // the new one.
        CityController.getInstance().getCityList(userId, oldCallback, callback);
    }

    @Override
    @Deprecated
    public void syncRule(String userId, String cardCode, OnAppAuthCallBack oldCallback, OnQrRuleCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----synQrCodeRule---- called  userId:%s,  cityCode:%s", userId, cardCode));
        // The deprecated rule sync also goes without an initialization check and passes
        // oldCallback through.
        QrRuleController.getInstance().synQrCodeRule(userId, cardCode, oldCallback, callback);
    }

    @Override
    public void getQrCode(String userId, String cardId, String serviceScope, String lng, String lat, OnGetQrCodeCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----getQrCode---- called  userId:%s,  cityCode:%s, serviceScope:%s", userId, cardId, serviceScope));
        // The controller takes one more argument before the callback, and this entry point passes
        // it as null.
        QrCodeController.getInstance().getQrCode(userId, cardId, serviceScope, lng, lat, null, callback);
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        AuthManager.setDebugMode(isDebugMode);
    }

    @Override
    public boolean init(Context context, String appId, String appKey, String appSecret, String publicKey) {
        // Returns AuthManager's result alone; nothing more is started on success.
        return AuthManager.init(context, appId, appKey, appSecret, publicKey);
    }

    @Override
    public void clearCache() {
        // Only persisted data is cleared, since this mode has no loader cache.
        PersistenceHelper.getInstance().clear();
    }
}
