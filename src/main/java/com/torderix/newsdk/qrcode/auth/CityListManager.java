/*
 * Fetches the city list once for many callers. requestCityList answers from an outcome cached for
 * three seconds; otherwise it queues the callback and, when no fetch is running, marks one in
 * flight, posts a timeout task and hands fetchCityList to a single-thread executor. The fetch runs
 * through TaskChain to RideCodeApi2, and the response or Volley error is reduced to either a city
 * list or an error code and message. These become handler messages 2 and 3, which reach
 * onCityListSuccess or onCityListFailure. Those methods clear the in-flight flag, notify every
 * queued callback once and cache the outcome.
 */
package com.torderix.newsdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.CheckResult;
import com.torderix.dysdk.qrcode.log.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CityListManager {
    private static final String TAG = CityListManager.class.getSimpleName();
    /**
     * A single worker thread runs fetchCityList, so submitted fetches run one after another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from the moment a fetch is started until a result handler resets it; while it is true,
     * new callers only join the queue.
     */
    private boolean requesting;

    private static class SingletonHolder {
        /**
         * Created the first time getInstance loads the holder class; handler messages route back
         * through getInstance, so they reach this same instance.
         */
        private static CityListManager INSTANCE = new CityListManager();
    }

    private CityListManager() {
    }

    public static CityListManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Posted with a delay when a fetch starts and removed by both result handlers before they
     * deliver a result.
     */
    private Runnable timeoutTask = new CityListTimeout(this);


    private boolean isRequesting() {
        return requesting;
    }

    private void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }


    /**
     * Callbacks of callers waiting for the fetch in flight; the copy-on-write list lets one thread
     * iterate while another adds without ConcurrentModificationException.
     */
    private List<OnGetCityCallBack> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Holds the callbacks being notified for the current result; it is filled from
     * pendingCallbacks and emptied after notification.
     */
    private List<OnGetCityCallBack> callbacks = new CopyOnWriteArrayList<>();


    /**
     * Bound to the main looper; besides routing results, it carries the delayed timeout task.
     */
    CityListHandler handler = new CityListHandler(Looper.getMainLooper());

    static class CityListHandler extends Handler {

        public CityListHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 2: 请求成功
                case 2:
                    // A payload that is not a List is dropped, so no callback is notified and the
                    // requesting flag is not reset on this path.
                    if (msg.obj instanceof List) {
                        List<CityInfo> list = (List<CityInfo>) msg.obj;
                        CityListManager.getInstance().onCityListSuccess(list);
                    }
                    break;
                // 3: 请求失败
                case 3:
                    // The failure case casts without a type check, so obj must always be a Pair
                    // of strings.
                    Pair<String, String> failure = (Pair<String, String>) msg.obj;
                    CityListManager.getInstance().onCityListFailure(failure);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 发起CityList请求，短时间内重复调用直接使用缓存结果
     *
     * @param userId        用户ID
     * @param qrTag         日志中使用的标记
     * @param callback      结果回调
     */
    public synchronized void requestCityList(String userId, String qrTag, OnGetCityCallBack callback) {

        logInfo(String.format("CityList  [[entrance]] .... requestCityList .... <TAG:%s>", qrTag));


        // A cached outcome younger than three seconds answers the caller directly, whether it was
        // a success or a failure, and the callback is not queued.
        if (isCacheValid()) {
            // third records whether the cached fetch succeeded; second holds the list and fourth
            // holds the error code and message.
            if (cachedResult.third) {
                logInfo(String.format("requestCityList [[callback]] Success..cache  .... <TAG:%s>", qrTag));

                if (ValidateUtil.isNotNull(callback)) callback.onSuccess(cachedResult.second);
            } else {
                logInfo(String.format(" requestCityList [[callback]] Failed..cache..<TAG:%s>.  param: [errorCode:%s, desc:%s]", qrTag, cachedResult.fourth.first, cachedResult.fourth.second));

                if (ValidateUtil.isNotNull(callback))
                    callback.onFail(cachedResult.fourth.first, cachedResult.fourth.second);
            }
            return;
        }


        // A null callback is not queued, but such a call can still start a fetch whose result only
        // fills the cache.
        if (!ValidateUtil.isNull(callback)) pendingCallbacks.add(callback);
        //正在请求，排队等待
        if (isRequesting()) {
            logInfo(String.format("getCityList request in process....just wait.  .... <TAG:%s>", qrTag));
            return;
        }
        logInfo(String.format("getCityList request start....  .... <TAG:%s>", qrTag));
        // The flag is set before the timeout is posted and the fetch is submitted, all under the
        // method's lock, so a second caller entering now sees it and only waits.
        setRequesting(true);
        //启动timer, 10秒后重置状态
        handler.postDelayed(timeoutTask, 10 * 1000);


        executor.submit(() -> fetchCityList(qrTag, userId));
    }

    /**
     * first is the store time in milliseconds, second is the city list (null on failure), third is
     * the success flag and fourth is the error pair (null on success).
     */
    private CheckResult<Long, List<CityInfo>, Boolean, Pair<String, String>> cachedResult;

    /**
     * Expired entries are cleared here as a side effect. Example: an entry stored at 10000 ms is
     * still used at 13000 and is discarded at 13001, since 10000 + 3000 < 13001.
     */
    private boolean isCacheValid() {
        if (ValidateUtil.isNull(cachedResult)) {
            return false;
        }
        if (cachedResult.first + 3000 < System.currentTimeMillis()) {
            cachedResult = null;
            return false;
        }
        return true;
    }

    private void fetchCityList(String qrTag, String userId) {
        Consumer2<List> success = list -> dispatchSuccess(list);
        BiConsumer<String, String> error = (errorCode, desp) -> dispatchFailure(errorCode, desp);

        TaskChain task = new TaskChain(1);
        // The error consumer is also registered with the chain, with
        // AuthCallBackManager::isNetOrServerError as its predicate.
        task.setErrorCallback(error, AuthCallBackManager::isNetOrServerError);
        task.setTask(() -> runCityRequest(qrTag, userId, success, error)).start();
    }

    private void dispatchSuccess(List obj) {
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = obj;
        handler.handleMessage(message);
    }

    private void dispatchFailure(String errorCode, String desp) {
        Message message = handler.obtainMessage();
        message.what = 3;
        // Code and description are paired so that the handler's case 3 can cast obj to Pair.
        message.obj = new Pair<>(errorCode, desp);
        // The error code is given to QrSdkBase before the failure is delivered to callers.
        QrSdkBase.clearCacheOnErrorCode(errorCode);
        handler.handleMessage(message);

    }

    private void runCityRequest(String qrTag, String userId, Consumer2 success, BiConsumer error) {
        logInfo(String.format("==========getCityList do...========>>>>> <TAG:%s>", qrTag));

        sendCityRequest(userId, success, error);
    }

    private void sendCityRequest(String userId, Consumer2<List<CityInfo>> success, BiConsumer<String, String> error) {
        // Both outcomes of the request are funnelled into the same two consumers: a parsed
        // response goes to handleCityListResponse and a VolleyError goes to handleRequestError.
        RideCodeApi2.requestCityList(userId, response -> handleCityListResponse(error, success, response), e -> handleRequestError(error, e));
    }

    private static void handleCityListResponse(BiConsumer error, Consumer2 success, CityListResponse response) {
        // A null response is reported with the code and message of the ResultCode2 alias
        // PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL.
        if (ValidateUtil.isNull(response)) {
            ResultCode2 resultCode = ResultCode2.fromAlias("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL");
            error.accept(resultCode.getCode(), resultCode.getMessage());
        } else {
            Runnable handleSuccess = () -> handleCityList(response, success, error);
            Runnable handleFailed = () -> notifyServerError(error, response);
            if (response.isSuccess()) {
                handleSuccess.run();
            } else {
                handleFailed.run();
            }
        }
    }

    private static void handleCityList(CityListResponse response, Consumer2 success, BiConsumer error) {
        // A successful response whose result or list is null becomes the same null-result error as
        // a null response; an empty list still counts as success.
        if (response.getCityListResult() != null && response.getCityListResult().getCityList() != null) {
            if (success != null) {
                success.accept(response.getCityListResult().getCityList());
            }
        } else {
            if (error != null) {
                ResultCode2 resultCode = ResultCode2.fromAlias("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL");
                error.accept(resultCode.getCode(), resultCode.getMessage());
            }
        }
    }

    private static void notifyServerError(BiConsumer error, CityListResponse response) {
        if (error != null) {
            error.accept(response.getErrcode(), response.getErrmsg());
        }
    }

    private static void handleRequestError(BiConsumer error, VolleyError e) {
        // A BwtVolleyError carries the server's own code and message, which are passed on
        // unchanged.
        if (e instanceof BwtVolleyError) {
            //有错误信息
            BwtVolleyError errorResult = (BwtVolleyError) e;
            Runnable r = () -> notifyFailure(error, errorResult);
            r.run();
        } else {
            Throwable throwable = e.getCause();
            if (error != null) {
                // A non-BwtVolleyError exception is reported as SERVER_ERROR, with the message taken
                // from its cause, or from the error itself when it has no cause.
                error.accept(ResultCode2.SERVER_ERROR.getCode(), throwable != null ? throwable.getMessage() : e.getMessage());
            }
        }
    }

    private static void notifyFailure(BiConsumer error, BwtVolleyError errorResult) {
        if (error != null) {
            error.accept(errorResult.getErrcode(), errorResult.getErrmsg());
        }
    }

    /**
     * CityList请求成功回调
     */
    public synchronized void onCityListSuccess(List<CityInfo> pList) {
        logInfo(String.format("getCityList [[callback]] Success,pList isempty:%s", !ValidateUtil.isNotEmpty(pList)));

        // The timeout is cancelled first, so it does not run after this result has been delivered.
        handler.removeCallbacks(timeoutTask);
        setRequesting(false);

        // Pending callbacks move into callbacks, every entry in callbacks is notified, and the
        // delivered callbacks are then released.
        ValidateUtil.copyTo(pendingCallbacks, callbacks);
        pendingCallbacks.clear();
        //通知所有回调
        for (OnGetCityCallBack callback : callbacks) {
            callback.onSuccess(pList);
        }
        callbacks.clear();

        // The outcome is cached after notification, so callers arriving within the next three
        // seconds get this list without a new fetch.
        cachedResult = new CheckResult<>(System.currentTimeMillis(), pList, true, null);
    }

    /**
     * CityList请求失败回调
     */
    private void onCityListFailure(Pair<String, String> failureParam) {
        logInfo(String.format("getCityList [[callback]] Failed, errorCode:%s, desc:%s", failureParam.first, failureParam.second));

        // The timeout is removed before the lock is taken, unlike onCityListSuccess, which is
        // synchronized as a whole.
        handler.removeCallbacks(timeoutTask);

        synchronized (this) {
            setRequesting(false);
            // Failures are cached too, so for three seconds new callers receive the same error
            // code and message instead of starting another fetch.
            cachedResult = new CheckResult<Long, List<CityInfo>, Boolean, Pair<String, String>>(System.currentTimeMillis(), null, false, failureParam);
            ValidateUtil.copyTo(pendingCallbacks, callbacks);
            pendingCallbacks.clear();
        }
        for (OnGetCityCallBack callback : callbacks) {
            callback.onFail(failureParam.first, failureParam.second);
        }
        callbacks.clear();
    }

    private static void logInfo(String message) {
        QrCodeUtils.logDebug(TAG + ": " + message);
    }
}
