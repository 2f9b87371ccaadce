/*
 * Serves the SDK operations in the dynamic mode by checking AuthManager's initialization state for
 * each call and handing the work to LoaderManager. A request made before initialization is
 * answered at once through the caller's callback with the INIT_FAIL code, and error reporting just
 * logs and returns. A successful init also starts DynamicNotification, and clearing the cache
 * empties both the persisted data and LoaderManager's cache. The oldCallback parameters are
 * accepted but not used here.
 */
package com.torderix.dysdk.qrcode;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.QrAuthService;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.dynamic.DynamicNotification;
import com.torderix.dysdk.qrcode.dynamic.loader.LoaderManager;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.helper.PersistenceHelper;
import com.torderix.dysdk.qrcode.entity.helper.SessionAuthHelper;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

/**
 * Implementation used when the dynamic QR code is enabled.
 */
public class DynamicSdkImpl implements QrAuthService {
    private static DynamicSdkImpl instance;
    private static final String TAG = DynamicSdkImpl.class.getSimpleName();

    /**
     * Created on the first call and reused afterwards; SdkImplFactory gets it through this method.
     */
    public static DynamicSdkImpl getInstance() {
        if (instance == null) {
            instance = new DynamicSdkImpl();
        }
        return instance;
    }

    /**
     * Receives the session-auth result. A null result is dropped; otherwise the session is saved
     * before the log upload starts, so logs are uploaded only after a non-null session result
     * arrives.
     */
    private static void persistSession(Context context, SessionAuthResult data) {
        if (ValidateUtil.isNull(data)) {
            return;
        }
        SessionAuthHelper.saveHttpReqSessionAuth(data);
        QrCodeSdkUtil.uploadLog(context);
    }

    @Override
    public void reportErrorCode(String userId) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----uploadLog---- called  userId:%s,", userId));
        if (!AuthManager.isInitialized()) {
            QrCodeSdkUtil.logDebug(String.format("初始化未成功"));
            return;
        }
        // Held in a final local so the lambda below can use it when the session result arrives.
        final Context context = AppContextHolder.getContext().getApplicationContext();
        LoaderManager.getInstance().requestSessionAuth(userId, data -> persistSession(context, data));
    }

    @Override
    public void getCity(String userId, OnAppAuthCallBack oldCallback, OnGetCityCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format("@@@@@@----getCityList---- called  userId: %s", userId));
        if (!AuthManager.isInitialized()) {
            // Only this method fills in the failure message; syncRule and getQrCode pass an empty
            // string.
            callback.onFail(ErrorCode.INIT_FAIL.getCode(), ErrorCode.INIT_FAIL.getMessage());
            return;
        }
        LoaderManager.getInstance().requestCityList(userId, callback);
    }

    @Override
    @Deprecated
    public void syncRule(String userId, String cardCode, OnAppAuthCallBack oldCallback,
                         OnQrRuleCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format(
                "@@@@@@----synQrCodeRule---- called  userId:%s,  cityCode:%s", userId,
                cardCode));
        if (!AuthManager.isInitialized()) {
            callback.onFail(ErrorCode.INIT_FAIL.getCode(), "");
            return;
        }
        LoaderManager.getInstance().requestQrRule(userId, cardCode, callback);
    }

    @Override
    public void getQrCode(String userId, String cardId, String serviceScope, String lng, String lat, OnGetQrCodeCallBack callback) {
        QrCodeSdkUtil.logDebug(String.format(
                "@@@@@@DDD----getQrCode---- called  userId:%s,  cityCode:%s, serviceScope:%s", userId,
                cardId, serviceScope));
        if (!AuthManager.isInitialized()) {
            callback.onFail(ErrorCode.INIT_FAIL.getCode(), "");
            return;
        }
        LoaderManager.getInstance().requestQrCode(userId, cardId, serviceScope, lng, lat, callback);
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        AuthManager.setDebugMode(isDebugMode);
    }

    @Override
    public boolean init(Context context, String appId, String appKey, String appSecret,
                        String publicKey) {
        // DynamicNotification is set up only when AuthManager accepts the credentials, and the
        // result is returned unchanged.
        boolean isSuccess = AuthManager.init(context, appId, appKey, appSecret, publicKey);
        if (isSuccess) {
            DynamicNotification.init(context);
        }
        return isSuccess;
    }

    @Override
    public void clearCache() {
        // Persisted data is cleared first, then LoaderManager's cache.
        PersistenceHelper.getInstance().clear();
        LoaderManager.getInstance().clearCache();
    }
}
