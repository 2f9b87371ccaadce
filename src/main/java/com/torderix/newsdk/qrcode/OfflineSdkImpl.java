/*
 * Offline implementation of QrCodeApi: each request method logs its arguments and hands the work
 * to a manager in the auth package (CityManager2, QrCodeGenerator or BaseQrRule), which answers
 * through the given callback. The request methods do not read the initialized flag inherited from
 * QrSdkBase; only setUserId does, and it uploads stored logs rather than sending the user id
 * anywhere. Initialization is left to QrSdkBase.checkQrCode.
 */
package com.torderix.newsdk.qrcode;

import android.content.Context;

import com.torderix.newsdk.qrcode.auth.BaseQrRule;
import com.torderix.newsdk.qrcode.auth.CityManager2;
import com.torderix.newsdk.qrcode.auth.QrCodeApi;
import com.torderix.newsdk.qrcode.auth.QrCodeGenerator;
import com.torderix.newsdk.qrcode.auth.QrSdkBase;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.log.AppContextHolder;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

public class OfflineSdkImpl extends QrSdkBase implements QrCodeApi {

    private static OfflineSdkImpl instance;
    private static final String TAG = OfflineSdkImpl.class.getSimpleName();

    public static OfflineSdkImpl getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null)
            instance = new OfflineSdkImpl();
        return instance;
    }

    @Override
    public boolean checkQrCode(Context context, String appId, String secret, String contract) {
        // Unlike the online implementation, no notification setup follows, and the base class's
        // result is returned as it is.
        return super.checkQrCode(context, appId, secret, contract);
    }

    @Override
    public void getCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----getCityList---- called  userId: %s", userId));
        CityManager2.getInstance().getCityList(userId, appAuthCallBack, callBack);
    }

    @Override
    public void getQrCode(String userId, String cityCode, String serviceScope, String cardId, String extra, OnGetQrCodeCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----getQrCode---- called  userId:%s,  cityCode:%s, serviceScope:%s", userId, cityCode, serviceScope));
        // No auth callback is forwarded; a null takes its place just before callBack.
        QrCodeGenerator.getInstance().getQrCode(userId, cityCode, serviceScope, cardId, extra, null, callBack);
    }

    @Deprecated
    @Override
    public void getQrRule(String userId, String cityCode, OnAppAuthCallBack appAuthCallBack, OnQrRuleCallBack callBack) {
        QrCodeUtils.logDebug(String.format("@@@@@@----synQrCodeRule---- called  userId:%s,  cityCode:%s", userId, cityCode));
        BaseQrRule.getInstance().synQrCodeRule(userId, cityCode, appAuthCallBack, callBack);
    }

    @Override
    public void setUserId(String userId) {
        QrCodeUtils.logDebug(String.format("@@@@@@----uploadLog---- called  userId:%s,", userId));
        // The flag is static in QrSdkBase, so it holds whatever the most recent initialization
        // wrote, shared with the online implementation and the facade.
        if (!initialized) {
            QrCodeUtils.logDebug(String.format("初始化未成功"));
            return;
        }
        // AppContextHolder must already hold a context; the check below only covers a null
        // application context.
        final Context context = AppContextHolder.getContext().getApplicationContext();
        if (ValidateUtil.isNotNull(context)) {
            QrCodeUtils.uploadLogs(context);
        } else {
            QrCodeUtils.logDebug(String.format("uploadLog params  context is null !"));
        }
    }
}
