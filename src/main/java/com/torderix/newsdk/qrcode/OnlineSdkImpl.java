/*
 * Online implementation of QrCodeApi that sends its requests through LoaderManager. checkQrCode
 * runs the base initialization, starts DynamicNotification on success and writes the outcome to
 * the static QrSdkBase.initialized flag. Every other method reads that flag first, so checkQrCode
 * must succeed before them. A request method that finds the flag false answers at once with
 * INIT_FAIL through its callback. setUserId asks for a session authorization and, when a result
 * arrives, stores it and then uploads logs.
 */
package com.torderix.newsdk.qrcode;

import android.content.Context;

import com.torderix.newsdk.qrcode.auth.QrCodeApi;
import com.torderix.newsdk.qrcode.auth.QrSdkBase;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.entity.helper.SessionAuthHelper;
import com.torderix.dysdk.qrcode.dynamic.DynamicNotification;
import com.torderix.dysdk.qrcode.dynamic.loader.LoaderManager;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

public class OnlineSdkImpl extends QrSdkBase implements QrCodeApi {

    private static OnlineSdkImpl instance;
    private static final String TAG = OnlineSdkImpl.class.getSimpleName();

    public static OnlineSdkImpl getInstance() {
        if (instance == null)
            instance = new OnlineSdkImpl();
        return instance;
    }

    @Override
    public boolean checkQrCode(Context context, String appId, String secret, String contract) {
        boolean initSuccess = super.checkQrCode(context, appId, secret, contract);
        if (initSuccess) {
            // Notification setup runs only after a successful base initialization.
            DynamicNotification.init(context);
        }

        // Written on failure too, so a failed repeat call cancels an earlier success for every
        // reader of the static flag.
        QrSdkBase.initialized = initSuccess;

        return initSuccess;
    }

    @Override
    public void getCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----getCityList---- called  userId: %s", userId));
        if (!initialized) {
            // callBack must not be null on this path; it gets INIT_FAIL's message, while getQrCode
            // and getQrRule pass an empty one.
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), ResultCode2.INIT_FAIL.getMessage());
            return;
        }
        // The appAuthCallBack parameter is not used by this implementation.
        LoaderManager.getInstance().requestCityList(userId, callBack);
    }

    @Override
    public void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String ext, OnGetQrCodeCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@DDD----getQrCode---- called  userId:%s,  cityCode:%s, serviceScope:%s", userId, cityCode, serviceScope));
        if (!initialized) {
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), "");
            return;
        }
        LoaderManager.getInstance().requestQrCode(userId, cityCode, serviceScope, cardId, ext, callBack);
    }

    @Deprecated
    @Override
    public void getQrRule(String userId, String cityCode, OnAppAuthCallBack appAuthCallBack, OnQrRuleCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----synQrCodeRule---- called  userId:%s,  cityCode:%s", userId, cityCode));
        if (!initialized) {
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), "");
            return;
        }
        LoaderManager.getInstance().requestQrRule(userId, cityCode, callBack);
    }

    @Override
    public void setUserId(String userId) {
        QrCodeUtils.logDebug(String.format("@@@@@@----uploadLog---- called  userId:%s,", userId));
        // Without initialization no session is requested and no logs are uploaded; the call only
        // logs.
        if (!initialized) {
            QrCodeUtils.logDebug(String.format("初始化未成功"));
            return;
        }
        final Context context = AppContextHolder.getContext().getApplicationContext();
        // The result comes back in the lambda, which uses the application context captured above
        // for the log upload.
        LoaderManager.getInstance().requestSessionAuth(userId, sessionAuthResult -> saveSessionAndNotify(context, sessionAuthResult));
    }

    private static void saveSessionAndNotify(Context context, SessionAuthResult sessionAuthResult) {
        // A null result skips both saving and uploading.
        if (ValidateUtil.isNull(sessionAuthResult)) {
            return;
        }
        // The session is saved before the logs are uploaded.
        SessionAuthHelper.saveHttpReqSessionAuth(sessionAuthResult);
        QrCodeUtils.uploadLogs(context);
    }
}
