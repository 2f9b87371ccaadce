/*
 * Gets signed auth strings for three separate SDK auth flows and hands each result to every
 * callback waiting on that flow, plus user registration and a cached ValidateResult refresh. In
 * each flow (sdkAuth, newSdkAuth, sdkYiAuth), the first caller sets the flow's flag and sends one
 * RideCodeApi.sdkAuth request. Callers that arrive while it is out only join the flow's queue.
 * When the request ends, the matching onX method copies and empties the queue under the instance
 * lock, answers each callback, and clears the flag. checkNeedSynValidate decides from the stored
 * ValidateResult and its fetch time whether preValidate must refresh it.
 */
package com.torderix.metro.ridecodebysdk;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.metro.ridecodebysdk.api.RideCodeApi;
import com.torderix.metro.ridecodebysdk.data.RideCodeDataHelper;
import com.torderix.metro.ridecodebysdk.entity.SignResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.newsdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.yisdk.yisdkinterface.DredgeBackListener;
import com.torderix.yisdk.yisdkinterface.OnYXAuthApplyCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queues and flags are static, but the synchronized blocks lock the instance, so callers must
 * go through getInstance for the locking to cover them all.
 */
public class QrCodeUtil {

    private static QrCodeUtil mInstance;
    /**
     * Waiting callbacks of the sdkAuth flow. The synchronized wrapper makes a single add, contains
     * or clear atomic. The contains-then-add pair in sdkAuth relies on the instance lock as well.
     */
    private static List<AuthApplyCallBack> mCallBacks = Collections.synchronizedList(new ArrayList<AuthApplyCallBack>());
    /**
     * Waiting callbacks of the sdkYiAuth flow, answered only by onYiSDKSuccess and onYiSDKFail.
     */
    private static List<OnYXAuthApplyCallBack> mYiCallBacks = Collections.synchronizedList(new ArrayList<OnYXAuthApplyCallBack>());
    /**
     * Waiting callbacks of the newSdkAuth flow. They use the dysdk AuthApplyCallBack type, which
     * differs from the imported newsdk type held in mCallBacks.
     */
    private static List<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack> mNewCallBacks = Collections.synchronizedList(new ArrayList<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack>());
    /**
     * One flag per auth flow: a request of one flow is out while its flag is set, and callers of
     * that flow only join its queue; the other flows are not held by it.
     */
    private static boolean mRequesting = false;
    private static boolean mNewRequesting = false;
    private static boolean mYiRequesting = false;

    /**
     * Lazily creates the single instance with double-checked locking on the class. Later calls
     * return the same object.
     */
    public static QrCodeUtil getInstance() {
        if (mInstance == null) {
            synchronized (QrCodeUtil.class) {
                if (mInstance == null) {
                    mInstance = new QrCodeUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each failed precondition answers the callback at once with three empty strings, without
     * queueing it. To the caller this looks the same as a server failure. Otherwise the callback
     * is queued and at most one request is started.
     */
    public void sdkAuth(Context context, final String uid, final String rishCode, final String anyrideUrl,
                         final String utoken, AuthApplyCallBack authApplyCallBack) {
        // Empty authStr, sign and algorithm strings are the only failure signal the callback gets,
        // here and in onFail.
        if (!UserManager.getInstance(context).isLogin()) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        if(!NetUtil.isConnected(context)){
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        // A current city id of 0 stops the flow in the same way as being logged out or offline.
        if (CityManager.getCurrCityId() == 0) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        // This runs on every call that passes the checks, including calls that then only join the
        // queue below.
        HttpReqManager.getInstance().setCityId(CityManager.getCurrCityId() + "");
        // A callback that is already queued is not added twice, so it is answered once per
        // request. If a request is already out, the caller returns after queueing and is answered
        // when that request finishes.
        synchronized (this) {
            if (!mCallBacks.contains(authApplyCallBack)) {
                mCallBacks.add(authApplyCallBack);
            }
            if (mRequesting) {
                return;
            }
            mRequesting = true;
        }
        // A fresh millisecond timestamp and AES key are made for each request. The "CX" tag is
        // shared with newSdkAuth, while sdkYiAuth sends "YX".
        final String timestamp = System.currentTimeMillis() + "";
        String aesKey = HttpReqParamUtil.genAesKey();
        // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) delivers
        // both handlers, and so every callback, on the main thread.
        RideCodeApi.sdkAuth(RideCodeManager.getAppId(), anyrideUrl, uid, timestamp, aesKey, rishCode, utoken,"CX")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse<SignResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<SignResult> result) throws Exception {
                        super.handleResult(result);
                        // The flag is cleared before the callbacks are answered. onSuccess and
                        // onFail clear it again after they finish.
                        mRequesting = false;
                        Logger.d("rideCode", QrCodeUtil.class.getName(), "sdkAuth", "-->sdkauth success");
                        // A response that is not successful goes to onFail, so callers cannot tell
                        // a business error from a transport error.
                        if (result.isSuccessfull()) {
                            // The local named signAlgorithms holds getResponseSign. The callbacks
                            // therefore receive (authStr, responseSign, getSignAlgorithms()), and
                            // the third value reaches onSuccess as sysSecret.
                            String signAlgorithms = result.getResult().getResponseSign();
                            String authStr = result.getResult().getAuthStr();
                            onSuccess(authStr, signAlgorithms, result.getResult().getSignAlgorithms());
                        } else {
                            onFail();
                        }
                    }
                }, new BaseApiErrorConsumer<Throwable>(context, null) {
                    @Override
                    protected void handleError(Throwable error, boolean hasHandle) throws Exception {
                        super.handleError(error, hasHandle);
                        // The queue is answered before the trace parameters are built, so an
                        // exception while building them does not leave callbacks waiting.
                        onFail();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("userId", uid);
                        params.put("failDate", TimeUtil.getCurrDate());
                        // For an ApiException, failMsg is the code, a space, then the message. For
                        // example, code "1101" with message "timeout" gives "1101 timeout". Other
                        // errors record the message alone.
                        if (error instanceof ApiException) {
                            ApiException apiException = (ApiException) error;
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", apiException.getCode() + " " + error.getMessage());
                            params.put("failMsg", apiException.getCode() + " " + error.getMessage());
                        } else {
                            params.put("failMsg", error.getMessage());
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", error.getMessage());
                        }
                        TraceManager.getInstance().onEvent("sdkauth_fail", params);
                    }
                });
    }

    /**
     * Same steps as sdkAuth, but with its own queue (mNewCallBacks), its own flag (mNewRequesting)
     * and the dysdk callback type. It sends the same app id, the same "CX" tag and the same
     * "sdkauth_fail" trace name, so traces from the two flows cannot be told apart.
     */
    public void newSdkAuth(Context context, final String uid, final String rishCode, final String anyrideUrl,
                           final String  utoken, com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack authApplyCallBack) {
        if (!UserManager.getInstance(context).isLogin()) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        if(!NetUtil.isConnected(context)){
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        if (CityManager.getCurrCityId() == 0) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        HttpReqManager.getInstance().setCityId(CityManager.getCurrCityId() + "");
        // Because this flag is separate, a newSdkAuth request can be out at the same time as an
        // sdkAuth or sdkYiAuth request.
        synchronized (this) {
            if (!mNewCallBacks.contains(authApplyCallBack)) {
                mNewCallBacks.add(authApplyCallBack);
            }
            if (mNewRequesting) {
                return;
            }
            mNewRequesting = true;
        }
        final String timestamp = System.currentTimeMillis() + "";
        String aesKey = HttpReqParamUtil.genAesKey();
        RideCodeApi.sdkAuth(RideCodeManager.getAppId(), anyrideUrl, uid, timestamp, aesKey, rishCode, utoken,"CX")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse<SignResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<SignResult> result) throws Exception {
                        super.handleResult(result);
                        mNewRequesting = false;
                        Logger.d("rideCode", QrCodeUtil.class.getName(), "sdkAuth", "-->sdkauth success");
                        if (result.isSuccessfull()) {
                            String signAlgorithms = result.getResult().getResponseSign();
                            String authStr = result.getResult().getAuthStr();
                            // The argument order matches sdkAuth: authStr, then responseSign, then
                            // signAlgorithms.
                            onNewSuccess(authStr, signAlgorithms, result.getResult().getSignAlgorithms());
                        } else {
                            onNewFail();
                        }
                    }
                }, new BaseApiErrorConsumer<Throwable>(context, null) {
                    @Override
                    protected void handleError(Throwable error, boolean hasHandle) throws Exception {
                        super.handleError(error, hasHandle);
                        onNewFail();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("userId", uid);
                        params.put("failDate", TimeUtil.getCurrDate());
                        if (error instanceof ApiException) {
                            ApiException apiException = (ApiException) error;
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", apiException.getCode() + " " + error.getMessage());
                            params.put("failMsg", apiException.getCode() + " " + error.getMessage());
                        } else {
                            params.put("failMsg", error.getMessage());
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", error.getMessage());
                        }
                        TraceManager.getInstance().onEvent("sdkauth_fail", params);
                    }
                });
    }

    /**
     * Same steps as sdkAuth, except that it uses RideCodeManager.getAppIdYiSDK, the "YX" tag,
     * OnYXAuthApplyCallBack, and the mYiCallBacks/mYiRequesting pair.
     */
    public void sdkYiAuth(Context context, final String uid, final String rishCode, final String anyrideUrl,
                          final String  utoken,OnYXAuthApplyCallBack authApplyCallBack) {
        if (!UserManager.getInstance(context).isLogin()) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        if(!NetUtil.isConnected(context)){
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        if (CityManager.getCurrCityId() == 0) {
            authApplyCallBack.needAuthCallBack("", "", "");
            return;
        }
        HttpReqManager.getInstance().setCityId(CityManager.getCurrCityId() + "");
        synchronized (this) {
            if (!mYiCallBacks.contains(authApplyCallBack)) {
                mYiCallBacks.add(authApplyCallBack);
            }
            if (mYiRequesting) {
                return;
            }
            mYiRequesting = true;
        }
        final String timestamp = System.currentTimeMillis() + "";
        String aesKey = HttpReqParamUtil.genAesKey();
        RideCodeApi.sdkAuth(RideCodeManager.getAppIdYiSDK(), anyrideUrl, uid, timestamp, aesKey, rishCode, utoken,"YX")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse<SignResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<SignResult> result) throws Exception {
                        super.handleResult(result);
                        // The Yi flag is cleared here and again in onYiSDKSuccess or onYiSDKFail.
                        mYiRequesting = false;
                        Logger.d("rideCode", QrCodeUtil.class.getName(), "sdkYiAuth", "-->sdkauth success");
                        if (result.isSuccessfull()) {
                            String signAlgorithms = result.getResult().getResponseSign();
                            String authStr = result.getResult().getAuthStr();
                            onYiSDKSuccess(authStr, signAlgorithms, result.getResult().getSignAlgorithms());
                        } else {
                            onYiSDKFail();
                        }
                    }
                }, new BaseApiErrorConsumer<Throwable>(context, null) {
                    @Override
                    protected void handleError(Throwable error, boolean hasHandle) throws Exception {
                        super.handleError(error, hasHandle);
                        onYiSDKFail();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("userId", uid);
                        params.put("failDate", TimeUtil.getCurrDate());
                        if (error instanceof ApiException) {
                            ApiException apiException = (ApiException) error;
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", apiException.getCode() + " " + error.getMessage());
                            params.put("failMsg", apiException.getCode() + " " + error.getMessage());
                        } else {
                            params.put("failMsg", error.getMessage());
                            Logger.w("ridecode", "QrCodePresenter", "sdkAuth", error.getMessage());
                        }
                        TraceManager.getInstance().onEvent("sdkauth_fail", params);
                    }
                });
    }

    /**
     * Unlike the auth flows, there is no login, network or city check, and no queue. Every call
     * sends its own request and reports only to its own listener.
     */
    public void registerUser(Context context, String uid, String pRegToken, String pBtTokenExpire, final DredgeBackListener pDredgeBackListener) {
        RideCodeApi.registerUser(uid,pRegToken,pBtTokenExpire)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   if (baseResponse.isSuccessfull()) {
                                       // The city list refresh is started before the listener
                                       // hears of success.
                                       YiSdkManager.getInstance().getCityList(context,true);
                                       Logger.d("QrCodeUtil", QrCodeUtil.class.getName(), "registerUser", "registerUser-->success:");
                                       pDredgeBackListener.onResult(uid, true, "", "");
                                   } else {
                                       Logger.d("QrCodeUtil", QrCodeUtil.class.getName(), "registerUser", "registerUser-->fail:" + baseResponse.getErrcode() + " " + baseResponse.getErrmsg());
                                       // On failure the listener gets the server's errcode and
                                       // errmsg. On success it gets empty strings for both.
                                       pDredgeBackListener.onResult(uid, false, baseResponse.getErrcode(), baseResponse.getErrmsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (throwable instanceof ApiException) {
                                       ApiException apiException = (ApiException) throwable;
                                       pDredgeBackListener.onResult(uid, false, apiException.getCode(), throwable.getMessage());
                                   } else {
                                       // Errors that are not ApiException are reported with code
                                       // "9999", the same value as
                                       // RideCodeConstants.ERR_CODE_SYSTEM_ERR.
                                       pDredgeBackListener.onResult(uid,false, "9999",throwable.getMessage());
                                   }
                               }
                           }
                );
    }

    /**
     * The queue is copied and emptied under the lock, and the callbacks are called outside it.
     * Other threads can therefore queue, and start a new request, while the callbacks run. Each
     * queued callback gets the same three values exactly once.
     */
    private void onSuccess(String authStr, String signAlgorithms, String sysSecret) {
        List<AuthApplyCallBack> tempCallBacks = new ArrayList<AuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mCallBacks);
            if(mCallBacks != null){
                mCallBacks.clear();
            }
        }
        for (AuthApplyCallBack authApplyCallBack : tempCallBacks) {
            Logger.w("RideCodeSdk", QrCodeUtil.class.getName(), "authApplyCallBack", "onSuccess and Call authApplyCallBack");
            authApplyCallBack.needAuthCallBack(authStr, signAlgorithms, sysSecret);
        }
        tempCallBacks.clear();
        mRequesting = false;
    }

    /**
     * Answers every queued sdkAuth callback with three empty strings, then clears the flag so the
     * next sdkAuth call sends a new request.
     */
    private void onFail() {
        List<AuthApplyCallBack> tempCallBacks = new ArrayList<AuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mCallBacks);
            if(mCallBacks != null){
                mCallBacks.clear();
            }
        }
        for (AuthApplyCallBack authApplyCallBack : tempCallBacks) {
            authApplyCallBack.needAuthCallBack("", "", "");
        }
        tempCallBacks.clear();
        mRequesting = false;
    }

    /**
     * Same copy, clear and dispatch steps as onSuccess, applied to the newSdkAuth queue and flag.
     */
    private void onNewSuccess(String authStr, String signAlgorithms, String sysSecret) {
        List<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack> tempCallBacks = new ArrayList<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mNewCallBacks);
            if (mNewCallBacks != null) {
                mNewCallBacks.clear();
            }
        }
        for (com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack authApplyCallBack : tempCallBacks) {
            Logger.w("RideCodeSdk", QrCodeUtil.class.getName(), "authApplyCallBack", "2.6.0 onSuccess and Call authApplyCallBack");
            authApplyCallBack.needAuthCallBack(authStr, signAlgorithms, sysSecret);
        }
        tempCallBacks.clear();
        mNewRequesting = false;
    }

    /**
     * Failure counterpart of onNewSuccess: it sends empty strings to the dysdk queue and clears
     * mNewRequesting.
     */
    private void onNewFail() {
        List<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack> tempCallBacks = new ArrayList<com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mNewCallBacks);
            if (mNewCallBacks != null) {
                mNewCallBacks.clear();
            }
        }
        for (com.torderix.dysdk.qrcode.bwtinterface.AuthApplyCallBack authApplyCallBack : tempCallBacks) {
            authApplyCallBack.needAuthCallBack("", "", "");
        }
        tempCallBacks.clear();
        mNewRequesting = false;
    }

    /**
     * Same steps as onSuccess, applied to the Yi queue and flag.
     */
    private void onYiSDKSuccess(String authStr, String signAlgorithms, String sysSecret) {
        List<OnYXAuthApplyCallBack> tempCallBacks = new ArrayList<OnYXAuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mYiCallBacks);
            if(mYiCallBacks != null){
                mYiCallBacks.clear();
            }
        }
        for (OnYXAuthApplyCallBack authApplyCallBack : tempCallBacks) {
            Logger.w("RideCodeSdk", QrCodeUtil.class.getName(), "OnYXAuthApplyCallBack", "onYiSDKSuccess and Call authApplyCallBack");
            authApplyCallBack.needAuthCallBack(authStr, signAlgorithms, sysSecret);
        }
        tempCallBacks.clear();
        mYiRequesting = false;
    }

    /**
     * Failure counterpart of onYiSDKSuccess: it sends empty strings to every OnYXAuthApplyCallBack
     * and clears mYiRequesting.
     */
    private void onYiSDKFail() {
        List<OnYXAuthApplyCallBack> tempCallBacks = new ArrayList<OnYXAuthApplyCallBack>();
        synchronized (this) {
            tempCallBacks.addAll(mYiCallBacks);
            if(mYiCallBacks != null){
                mYiCallBacks.clear();
            }
        }
        for (OnYXAuthApplyCallBack authApplyCallBack : tempCallBacks) {
            authApplyCallBack.needAuthCallBack("", "", "");
        }
        tempCallBacks.clear();
        mYiRequesting = false;
    }

    /**
     * 判断临时二维码是否需要同步
     *
     * @param context
     */
    public void checkNeedSynValidate(final Context context) {
        // Passes isAccountChange as false, so nothing is fetched unless a ValidateResult is
        // already stored for the user.
        checkNeedSynValidate(context, false);
    }

    /**
     * 判断临时二维码是否需要同步
     *
     * @param context
     */
    public void checkNeedSynValidate(final Context context, boolean isAccountChange) {
        if (context == null) {
            return;
        }
        if (!UserManager.getInstance(context).isLogin()) {
            return;
        }
        if(!NetUtil.isConnected(context)){
            return;
        }
        final String userId = UserManager.getInstance(context).getUserInfo().getUserId();
        ValidateResult validateResult = RideCodeDataHelper.getValidate(context, userId);
        // If the account has not changed and nothing is cached, it stops. After an account change,
        // an empty cache leads to a fetch instead.
        if (!isAccountChange && validateResult == null) {
            return;
        }
        long lastGetTime = RideCodeDataHelper.getValidateTime(context, userId);

        // The stored result is refreshed once two thirds of its duration have passed, with the
        // duration scaled by 1000 to match the millisecond clock. For example, a duration of 300
        // gives 2 * 300 * 1000 / 3 = 200000 ms, so it refreshes 200 s after lastGetTime.
        if (validateResult == null
            || System.currentTimeMillis() - lastGetTime >= 2 * validateResult.getDuration() * 1000 / 3) {
            preValidate(context, userId);
        }
    }

    /**
     * This public entry point repeats the login and network checks and adds a non-empty userId
     * check. It sends "01" with the rish code, and handlers run on the main thread.
     */
    public void preValidate(final Context context, final String userId) {
        if (!UserManager.getInstance(context).isLogin()) return;
        if (TextUtils.isEmpty(userId)) return;
        if(!NetUtil.isConnected(context)) return;
        RideCodeApi.preValidate("01", RideCodeManager.getRishCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse<ValidateResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<ValidateResult> pResult) throws Exception {
                        if (pResult.getResult() != null) {
                            RideCodeDataHelper.saveValidate(context, pResult.getResult(), userId, true);
                        } else {
                            // A missing result is saved as an empty ValidateResult instead of
                            // being skipped.
                            RideCodeDataHelper.saveValidate(context, new ValidateResult(), userId, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error clears the stored ride-code data through
                        // RideCodeDataHelper.clear, which takes the context but not the userId.
                        RideCodeDataHelper.clear(context);
                    }
                });
    }
}
