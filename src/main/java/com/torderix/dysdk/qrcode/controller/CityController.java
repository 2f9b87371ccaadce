/*
 * Fetches the list of cities supported for QR codes for one user, reporting the outcome through an
 * OnGetCityCallBack. The SDK must be initialized and the user id must be non-empty, or the
 * callback fails at once. An unauthorized user first goes through session authorization driven by
 * a RetryRunner; on success the same fetch runs again from the start with the same tag, and on
 * failure a fixed rule-failure code is reported. Each stage writes a debug line carrying that tag.
 */
package com.torderix.dysdk.qrcode.controller;

import android.text.TextUtils;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.auth.CityListManager;
import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.RetryRunner;

import java.util.List;

public class CityController {

    private static CityController instance;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static CityController getInstance(){
        if(instance==null){
            instance = new CityController();
        }
        return instance;
    }

    /**
     * 查询二维码支持的城市列表。
     *
     * @param userId 用户在合作方系统的ID
     * @param appAuthCallBack 应用授权回调
     * @param callBack 城市列表回调
     */
    public void getCityList(final String userId, final OnAppAuthCallBack appAuthCallBack, final OnGetCityCallBack callBack) {
        // The tag is "getCityList-" followed by the SDK version; for a version of 1.2 it would
        // read "getCityList-1.2". It is passed down unchanged to every later step and log line.
        String tag = new StringBuffer("getCityList-").append(AuthManager.getSdkVersion()).toString();
        log(">>> getCityList. <TAG:" + tag + "> ");
        fetchCityList(userId, appAuthCallBack, callBack, tag);
    }


    /**
     * Entered both from getCityList and again from onSessionAuthSuccess, so the init and userId
     * checks run again on every pass.
     */
    private void fetchCityList(final String userId, final OnAppAuthCallBack
            openAuthCallBack, final OnGetCityCallBack callBack, final String tag) {
        log("----- getCityList. <TAG:" + tag + "> param: [userId:" + userId + "]");
        if (!AuthManager.isInitialized()) {
            ErrorCode error = ErrorCode.INIT_FAIL;
            log("<<< getCityList >_<|||. <TAG:" + tag + "> fail, errorCode:" + error.getCode() + " , reason:" + error.getMessage());
            callBack.onFail(error.getCode(), error.getMessage());
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            ErrorCode error = ErrorCode.PARAMETER_ERROR;
            log("<<< getCityList >_<|||. <TAG:" + tag + "> fail, errorCode:" + error.getCode() + " , reason:" + error.getMessage());
            callBack.onFail(error.getCode(), error.getMessage());
            return;
        }

        // The location is cleared and the user id saved before the authorization check, so both
        // happen even when authorization later fails.
        AppDataStore.clearLocation();
        AppDataStore.saveUserId(userId);
        // An unauthorized user gets no city request on this pass. The list is only requested after
        // authorization succeeds and this method is called again.
        if (!SdkAuthManager.isSdkAuthorized(userId)) {
            log("~~~~~ getCityList. <TAG:" + tag + "> forSessionAuth...");
            startSessionAuth(userId, "", tag, openAuthCallBack, callBack);
        } else {
            log("~~~~~ getCityList. <TAG:" + tag + "> SessionAuth... pass...");
            // Success and failure from CityListManager are only logged and passed through
            // unchanged to the caller's callback.
            CityListManager.getInstance().requestCityList(userId, tag, new OnGetCityCallBack() {
                @Override
                public void onSuccess(List<CityInfo> dataList) {
                    log("<<< getCityList ^_^. <TAG:" + tag + "> ...");
                    callBack.onSuccess(dataList);
                }

                @Override
                public void onFail(String code, String msg) {
                    log("<<< getCityList >_<|||. <TAG:" + tag + "> onError failed, value:[errorCode:" + code + " ,errorMsg:" + msg + "]");
                    callBack.onFail(code, msg);
                }
            });

        }
    }


    /**
     * fetchCityList passes an empty cityId here, so authorization is requested without a specific
     * city.
     */
    private void startSessionAuth(final String userId, final String cityId, final String tag, OnAppAuthCallBack appAuthCallback, final OnGetCityCallBack callBack) {
        log("----- sessionAuthForGetCity. <TAG:" + tag + "> param: [cityId:" + cityId + "]");
        final String finalTag = tag;
        final OnAppAuthCallBack finalOpenAuthCallBack = appAuthCallback;

        final Runnable successRun = () -> onSessionAuthSuccess(finalTag, userId, finalOpenAuthCallBack, callBack);
        final BiConsumer<String, String> failedRun = (errorCode, errorMsg) -> onSessionAuthFailed(finalTag, callBack, errorCode, errorMsg);

        // 失败回调交由 RetryRunner 包装后，再由其执行授权
        RetryRunner retryRunner = new RetryRunner(0);
        // The wrapped failure handler is created before the task is set, so the task hands
        // authorizeSdk the RetryRunner-wrapped handler rather than the raw failedRun.
        final BiConsumer<String, String> wrappedFailedRun = retryRunner.wrapFailure(failedRun);
        // start() launches the task, which calls QrCodeSdkUtil.authorizeSdk with successRun and
        // the wrapped failure handler.
        retryRunner.setTask(() -> runSessionAuth(finalTag, userId, cityId, finalOpenAuthCallBack, successRun, wrappedFailedRun)).start();
    }


    private static void runSessionAuth(final String tag, String userId, String cityId,
                                       final OnAppAuthCallBack openAuthCallBack, Runnable success, BiConsumer<String, String> failed) {
        log("~~~~~ sessionAuthForGetCity. <TAG:" + tag + "> do...");
        QrCodeSdkUtil.authorizeSdk(userId, cityId, openAuthCallBack, success, failed, tag);
    }

    private void onSessionAuthSuccess(final String tag, String userId, OnAppAuthCallBack
            openAuthCallBack, final OnGetCityCallBack callBack) {
        log("~~~~~ sessionAuthForGetCity. <TAG:" + tag + "> Success...");
        fetchCityList(userId, openAuthCallBack, callBack, tag);
    }

    private static void onSessionAuthFailed(final String tag, final OnGetCityCallBack callBack, String errorCode, String errorReason) {
        log("~~~~~ sessionAuthForGetCity. <TAG:" + tag + "> Failed... result [errorCode:" + errorCode + ", desc:" + errorReason + "]");
        log("<<< getCityList >_<|||. <TAG:" + tag + "> onError failed, value:[errorCode:" + errorCode + " ,errorMsg:" + errorReason + "]");
        // The caller always receives RULE_FAIL with the fixed message "授权失败". The errorCode and
        // reason from authorization appear only in the log.
        callBack.onFail(ErrorCode.RULE_FAIL.getCode(), "授权失败");
    }

    /**
     * Every message is prefixed with "ControllerCity: " and sent through QrCodeSdkUtil.logDebug.
     */
    private static void log(String msg) {
        QrCodeSdkUtil.logDebug("ControllerCity: " + msg);
    }

}
