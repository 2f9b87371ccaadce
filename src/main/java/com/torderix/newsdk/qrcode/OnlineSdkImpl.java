package com.torderix.newsdk.qrcode;

import android.content.Context;

import com.torderix.newsdk.qrcode.auth.QrCodeApi;
import com.torderix.newsdk.qrcode.auth.QrSdkBase;
import com.torderix.newsdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.newsdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.newsdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.newsdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.newsdk.qrcode.entity.SessionAuthResult;
import com.torderix.newsdk.qrcode.entity.helper.SessionAuthHelper;
import com.torderix.newsdk.qrcode.online.SdkInitializer;
import com.torderix.newsdk.qrcode.online.dispatch.RideRequestDispatcher;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.newsdk.qrcode.support.AppContextHolder;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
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
            SdkInitializer.start(context);
        }

        QrSdkBase.initialized = initSuccess;

        return initSuccess;
    }

    @Override
    public void getCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----getCityList---- called  userId: %s", userId));
        if (!initialized) {
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), ResultCode2.INIT_FAIL.getMessage());
            return;
        }
        RideRequestDispatcher.getInstance().getCityList(userId, callBack);
    }

    @Override
    public void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String ext, OnGetQrCodeCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@DDD----getQrCode---- called  userId:%s,  cityCode:%s, serviceScope:%s", userId, cityCode, serviceScope));
        if (!initialized) {
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), "");
            return;
        }
        RideRequestDispatcher.getInstance().getQrCode(userId, cityCode, serviceScope, cardId, ext, callBack);
    }

    @Deprecated
    @Override
    public void getQrRule(String userId, String cityCode, OnAppAuthCallBack appAuthCallBack, OnQrRuleCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----synQrCodeRule---- called  userId:%s,  cityCode:%s", userId, cityCode));
        if (!initialized) {
            callBack.onFail(ResultCode2.INIT_FAIL.getCode(), "");
            return;
        }
        RideRequestDispatcher.getInstance().getQrRule(userId, cityCode, callBack);
    }

    @Override
    public void setUserId(String userId) {
        QrCodeUtils.logDebug(String.format("@@@@@@----uploadLog---- called  userId:%s,", userId));
        if (!initialized) {
            QrCodeUtils.logDebug(String.format("初始化未成功"));
            return;
        }
        final Context context = AppContextHolder.getContext().getApplicationContext();
        RideRequestDispatcher.getInstance().requestSessionAuth(userId, sessionAuthResult -> saveSessionAndNotify(context, sessionAuthResult));
    }

    private static void saveSessionAndNotify(Context context, SessionAuthResult sessionAuthResult) {
        if (ObjectUtils.isNull(sessionAuthResult)) {
            return;
        }
        SessionAuthHelper.saveHttpReqSessionAuth(sessionAuthResult);
        QrCodeUtils.uploadLogs(context);
    }
}
