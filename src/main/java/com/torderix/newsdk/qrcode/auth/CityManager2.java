/*
 * Fetches the city list for a user, first running app authentication when the SDK session check
 * fails. getCityList builds a log tag and hands off to fetchCityList, which checks that the SDK is
 * initialized and the userId is present, clears the stored location, saves the userId, and then
 * either requests the list directly or starts authForGetCity. On auth success, onAuthSuccess calls
 * fetchCityList again with the same arguments, so every check and every storage step runs a second
 * time. On auth failure, the city callback gets RULE_FAIL. Shared state is the singleton and the
 * QrSdkBase.initialized flag.
 */
package com.torderix.newsdk.qrcode.auth;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.newsdk.qrcode.storage.BwtDataHelper;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.RetryRunner;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

/**
 * City Service
 */

public class CityManager2 extends QrSdkBase {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CityManager2 sInstance;

    public static CityManager2 getInstance() {
        return sInstance == null ? (sInstance = new CityManager2()) : sInstance;
    }

    public void getCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        // The tag is "getCityList-" plus getQrTag(). It is passed to every later step so the log
        // lines of one request can be matched up.
        StringBuffer qrTagBuffer = new StringBuffer("getCityList-");
        qrTagBuffer.append(this.getQrTag());
        String qrTag = qrTagBuffer.toString();
        this.log(String.format(">>> getCityList. <TAG:%s> ", qrTag));

        this.fetchCityList(userId, appAuthCallBack, callBack, qrTag);
    }

    /**
     * 获取城市列表
     */
    private void fetchCityList(String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack, String qrTag) {
        this.log(String.format("----- getCityList. <TAG:%s> param: [userId:%s]", qrTag, userId));
        // The init check comes before the userId check, and either failure returns at once through
        // callBack.onFail. callBack is used without a null check, so it must be non-null.
        if (!QrSdkBase.initialized) {
            ResultCode2 resultCode = ResultCode2.INIT_FAIL;
            this.log(String.format("<<< getCityList >_<|||. <TAG:%s> fail, errorCode:%s , reason:%s", qrTag, resultCode.getCode(), resultCode.getMessage()));
            callBack.onFail(resultCode.getCode(), resultCode.getMessage());
        } else if (TextUtils.isEmpty(userId)) {
            ResultCode2 resultCode = ResultCode2.PARAMETER_ERROR;
            this.log(String.format("<<< getCityList >_<|||. <TAG:%s> fail, errorCode:%s , reason:%s", qrTag, resultCode.getCode(), resultCode.getMessage()));
            callBack.onFail(resultCode.getCode(), resultCode.getMessage());
        } else {
            // These storage writes happen on every attempt that gets past the checks, including
            // the re-entry after auth succeeds.
            BwtDataHelper.clearLocation();
            BwtDataHelper.saveUserId(userId);
            if (!SdkAuthManager.checkSdkAuthStatus(userId)) {
                this.log(String.format("~~~~~ getCityList. <TAG:%s> forSessionAuth...", qrTag));
                this.authForGetCity(userId, "", qrTag, appAuthCallBack, callBack);
            } else {
                this.log(String.format("~~~~~ getCityList. <TAG:%s> SessionAuth... pass...", qrTag));
                // CityAuthCallback wraps the caller's callback together with this manager and the
                // tag. The results of the city request come back through that wrapper.
                CityListManager.getInstance().requestCityList(userId, qrTag, new CityAuthCallback(this, qrTag, callBack));
            }

        }
    }

    /**
     * fetchCityList always passes an empty cityId here.
     */
    private void authForGetCity(String userId, String cityId, String qrTag, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack callBack) {
        this.log(String.format("----- sessionAuthForGetCity. <TAG:%s> param: [cityId:%s]", qrTag, cityId));
        Runnable authSucRun = () -> {
            this.onAuthSuccess(qrTag, userId, appAuthCallBack, callBack);
        };
        BiConsumer<String, String> failHandler = (errorCode, errorMsg) -> {
            onAuthFailure(qrTag, callBack, errorCode, errorMsg);
        };
        RetryRunner chain = new RetryRunner(0);
        // Auth failures reach failHandler only through the callback returned by chain.wrap.
        BiConsumer failBack = chain.wrap(failHandler);
        // The one chained step runs doAuth. Success runs authSucRun, which re-enters
        // fetchCityList. Failure goes through failBack.
        chain.then(() -> {
            doAuth(qrTag, userId, cityId, appAuthCallBack, authSucRun, failBack);
        }).start();
    }

    private void onAuthSuccess(String qrTag, String userId, OnAppAuthCallBack appAuthCallBack, OnGetCityCallBack cityCallBack) {
        this.log(String.format("~~~~~ sessionAuthForGetCity. <TAG:%s> Success...", qrTag));
        this.fetchCityList(userId, appAuthCallBack, cityCallBack, qrTag);
    }

    /**
     * The errorCode and errorDesc from auth are only logged. The caller always gets the RULE_FAIL
     * code with a fixed message.
     */
    private static void onAuthFailure(String qrTag, OnGetCityCallBack callBack, String errorCode, String errorDesc) {
        log(String.format("~~~~~ sessionAuthForGetCity. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", qrTag, errorCode, errorDesc));
        log(String.format("<<< getCityList >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", qrTag, errorCode, errorDesc));
        callBack.onFail(ResultCode2.RULE_FAIL.getCode(), "授权失败");
    }

    private static void doAuth(String qrTag, String userId, String cityId, OnAppAuthCallBack appAuthCallBack, Runnable getCityRun, BiConsumer onError) {
        log(String.format("~~~~~ sessionAuthForGetCity. <TAG:%s> do...", qrTag));
        QrCodeUtils.authenticateApp(userId, cityId, appAuthCallBack, getCityRun, onError, qrTag);
    }

    /**
     * Static, so the instance calls to this.log and the static callers all add the same "BaseCity:
     * " prefix.
     */
    static void log(String msg) {
        QrCodeUtils.logDebug("BaseCity: " + msg);
    }
}
