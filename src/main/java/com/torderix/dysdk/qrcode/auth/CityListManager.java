/*
 * Fetches the city list for a user with at most one request at a time, and gives the single result
 * to every caller waiting on it. requestCityList first answers from a three-second cache of the
 * last outcome. Otherwise it queues the callback and, if no request is running, arms a ten-second
 * timeout on the main looper and starts the network call on a single worker thread. Server replies
 * and errors are reduced to either a list or an (error code, message) pair and passed as handler
 * messages to onCityListSuccess or onRequestFailed. These clear the in-progress flag, cancel the
 * timeout, notify and drain the queued callbacks, and refresh the cache.
 */
package com.torderix.dysdk.qrcode.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torderix.dysdk.qrcode.AuthCallbackHolder;
import com.torderix.dysdk.qrcode.api.RideApi;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BiConsumer;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.BooleanSupplier;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.log.Pairs;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.TaskChain;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CityListManager {

    private static final String TAG = CityListManager.class.getSimpleName();

    /**
     * A single worker thread, so startRequest calls run one after another and off the caller's
     * thread.
     */
    private ExecutorService executor;

    /**
     * Set from the moment a network request starts until its success, error or timeout is handled;
     * while it is true, new callers only join requestCallbacks.
     */
    private boolean inProgress;

    private static class InstanceHolder {
        private static CityListManager instance = new CityListManager();
    }

    private CityListManager() {
        executor = Executors.newSingleThreadExecutor();
        // The handler is bound to the main looper, so the posted timeoutTask runs on the main
        // thread. Success and error messages are never posted: handleMessage is called on them
        // directly, on whichever thread produced them.
        handler = new CityListHandler(Looper.getMainLooper());
    }

    public static CityListManager getInstance() {
        return InstanceHolder.instance;
    }

    private static void dispatchCityList(final CityListResponse response, Consumer2<List<CityInfo>> onSuccess, BiConsumer<String, String> onError) {
        // A successful response with a missing result or list is reported as an error rather than
        // as an empty list; a present but empty list still counts as success.
        if (response.getCityListResult() == null || response.getCityListResult().getCityList() == null) {
            if (onError != null) {
                ErrorCode completion = ErrorCode.fromName("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL");
                onError.accept(completion.getCode(), completion.getMessage());
            }
        } else {
            if (onSuccess != null) {
                onSuccess.accept(response.getCityListResult().getCityList());
            }
        }
    }

    private static void dispatchResponseError(final BiConsumer<String, String> onError, final CityListResponse response) {
        if (onError != null) {
            onError.accept(response.getErrcode(), response.getErrmsg());
        }
    }

    private static void dispatchResponse(final BiConsumer<String, String> onError,
                                         final Consumer2<List<CityInfo>> onSuccess,
                                         final CityListResponse response) {
        // A null response is reported with the same code as a missing list.
        if (ValidateUtil.isNull(response)) {
            ErrorCode completion = ErrorCode.fromName("PLATFORM_RESPONSE_CITYLIST_RESULT_ISNULL");
            onError.accept(completion.getCode(), completion.getMessage());
            return;
        }

        Runnable success = () -> dispatchCityList(response, onSuccess, onError);
        Runnable fail = () -> dispatchResponseError(onError, response);

        // isSuccess picks the branch; a failed response passes the server's own errcode and errmsg
        // straight to onError.
        if (response.isSuccess()) {
            success.run();
        } else {
            fail.run();
        }
    }

    private static void dispatchException(BiConsumer<String, String> onError, final VolleyError error) {
        // Volley errors carry the server's own code and message. Any other exception is reported
        // as SERVER_ERROR with its cause's message, or its own message when it has no cause.
        if (error instanceof BwtVolleyError) {
            final BwtVolleyError volleyError = (BwtVolleyError) error;

            ((Runnable) () -> dispatchServerError(onError, volleyError)).run();
        } else {
            Throwable cause = error.getCause();
            if (onError != null) {
                onError.accept(ErrorCode.SERVER_ERROR.getCode(), cause != null ? cause.getMessage() : error.getMessage());
            }
        }

    }

    private static void dispatchServerError(final BiConsumer<String, String> onError, final BwtVolleyError volleyError) {
        if (onError != null) {
            onError.accept(volleyError.getErrcode(), volleyError.getErrmsg());
        }
    }

    private static class CityListHandler extends Handler {
        public CityListHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 2 carries the city list and code 3 an (error code, message) pair; only
            // onRequestSuccess, onRequestError and timeoutTask build these messages.
            switch (msg.what) {
                case 2:
                    // Anything other than a List under code 2 is ignored here, and the pending
                    // timeout then ends the request.
                    if (msg.obj instanceof List<?>) {
                        getInstance().onCityListSuccess((List<CityInfo>) msg.obj);
                    }
                    break;
                case 3:
                    getInstance().onRequestFailed((Pairs.Pair<String, String>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles server errors, network errors and the timeout alike. The failure is cached just like
     * a success, so for the next three seconds requestCityList answers new callers with this same
     * code and message without contacting the server.
     */
    private void onRequestFailed(Pairs.Pair<String, String> errorCode) {
        log(String.format("getCityList [[callback]] Failed, errorCode:%s, desc:%s", errorCode.first, errorCode.second));
        handler.removeCallbacks(timeoutTask);
        // The flag, cache and queue change under the same instance lock that requestCityList
        // holds, so the queue is drained atomically with clearing the flag. Here the callbacks
        // themselves run outside the lock.
        synchronized (this) {
            setInProgress(false);
            cache = new Pairs.CheckResult<>(System.currentTimeMillis(), null, false, errorCode);
            ValidateUtil.copyTo(requestCallbacks, resultCallbacks);
            requestCallbacks.clear();
        }
        for (OnGetCityCallBack callBack : resultCallbacks) {
            callBack.onFail(errorCode.first, errorCode.second);
        }
        resultCallbacks.clear();
    }

    /**
     * Runs 10 seconds after a request starts unless it is removed, and reports
     * CITILIST_REQUEST_TIMEOUT through the same failure path as a server error. A reply that
     * arrives later finds the queue already drained.
     */
    private Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            final Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = new Pairs.Pair<>("CITILIST_REQUEST_TIMEOUT", "请求超时");
            handler.handleMessage(message);
        }
    };
    private CityListHandler handler;

    private static void log(String message) {
        QrCodeSdkUtil.logDebug(TAG + ": " + message);
    }

    private void requestFromServer(String userId, Consumer2<List<CityInfo>> onSuccess, BiConsumer<String, String> onError) {

        // Both listeners end in the onSuccess or onError lambdas that startRequest builds.
        RideApi.getCityList(userId, response -> dispatchResponse(onError, onSuccess, response), error -> dispatchException(onError, error));
    }

    /**
     * Wraps the request in a one-task TaskChain whose error callback is the same onError, given
     * together with AuthCallbackHolder.isNetOrServerError.
     */
    private void startRequest(final String tag, final String userId) {
        Consumer2<List<CityInfo>> onSuccess = list -> onRequestSuccess(list);
        BiConsumer<String, String> onError = (errorCode, desc) -> onRequestError(errorCode, desc);

        Runnable createRequest = () -> doRequest(tag, userId, onSuccess, onError);
        TaskChain taskChain = new TaskChain(1);
        taskChain.setErrorCallback(onError, AuthCallbackHolder::isNetOrServerError);
        taskChain.addTask(createRequest).execute();
    }

    private void doRequest(String tag, String userId, Consumer2<List<CityInfo>> onSuccess, BiConsumer<String, String> onError) {
        log(String.format("==========getCityList do...========>>>>> <TAG:%s>", tag));
        requestFromServer(userId, onSuccess, onError);
    }

    /**
     * Callers waiting for the request in flight; a CopyOnWriteArrayList, so adding during
     * iteration does not disturb a loop in progress.
     */
    private List<OnGetCityCallBack> requestCallbacks = new CopyOnWriteArrayList<>();
    /**
     * The batch being notified. It is filled from requestCallbacks and cleared after every
     * callback has run.
     */
    private List<OnGetCityCallBack> resultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * The last outcome: first is when it was stored in milliseconds, second the list, third
     * whether it succeeded, and fourth the error pair on failure.
     */
    private Pairs.CheckResult<Long, List<CityInfo>, Boolean, Pairs.Pair<String, String>> cache;

    private void setInProgress(boolean in) {
        inProgress = in;
    }

    /**
     * Calls AuthManager.clearOnErrorCode with the code before the failure reaches any caller.
     */
    private void onRequestError(final String errorCode, final String desc) {
        final Message message = handler.obtainMessage();
        message.what = 3;
        message.obj = new Pairs.Pair<>(errorCode, desc);
        AuthManager.clearOnErrorCode(errorCode);
        handler.handleMessage(message);
    }

    /**
     * Takes a raw List because the success lambda forwards it untyped; handleMessage checks it is
     * a List before casting.
     */
    private void onRequestSuccess(final List list) {
        final Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = list;
        handler.handleMessage(message);
    }

    private boolean isInProgress() {
        return inProgress;
    }

    // 上次请求的结果缓存 3 秒
    private boolean isCacheValid() {
        if (ValidateUtil.isNull(cache)) {
            return false;
        }

        // Example: an entry stored at 10000 ms is still valid at 13000 (13000 < 13000 is false)
        // and dropped at 13001. An expired entry is cleared so that the call goes on to start a
        // fresh request.
        boolean timeout = cache.first + 3000 < System.currentTimeMillis();
        if (timeout) {
            cache = null;
            return false;
        }
        return true;
    }

    public synchronized void requestCityList(final String userId, final String tag, final OnGetCityCallBack callBack) {
        log(String.format("CityList  [[entrance]] .... requestCityList .... <TAG:%s>", tag));
        boolean cacheValid = ((BooleanSupplier) () -> isCacheValid()).getAsBoolean();
        if (cacheValid) {
            // third picks the branch: a cached success returns the cached list, and a cached
            // failure replays its error pair. The callback is not queued, so it is answered on the
            // calling thread before this method returns.
            if (cache.third) {
                log(String.format("requestCityList [[callback]] Success..cache  .... <TAG:%s>", tag));
                if (ValidateUtil.isNotNull(callBack)) callBack.onSuccess(cache.second);
            } else {
                log(String.format(" requestCityList [[callback]] Failed..cache..<TAG:%s>.  param: [errorCode:%s, desc:%s]", tag, cache.fourth.first, cache.fourth.second));
                if (ValidateUtil.isNotNull(callBack))
                    callBack.onFail(cache.fourth.first, cache.fourth.second);
            }
            return;
        }

        // A null callback still starts a request, which then only refreshes the cache.
        if (!ValidateUtil.isNull(callBack)) {
            requestCallbacks.add(callBack);
        }

        // Calls made during a request are merged: the callback waits in the queue and no second
        // network call is made.
        if (isInProgress()) {
            log(String.format("getCityList request in process....just wait.  .... <TAG:%s>", tag));
            return;
        }
        log(String.format("getCityList request start....  .... <TAG:%s>", tag));

        setInProgress(true);

        // The timeout is armed before the work is submitted, so even a request that never answers
        // ends in onRequestFailed.
        handler.postDelayed(timeoutTask, 10000);
        executor.submit(() -> startRequest(tag, userId));
    }


    /**
     * Reached through the handler's code 2. It runs under the instance lock and notifies callbacks
     * while holding it, and it writes the cache only after every callback has returned.
     */
    public synchronized void onCityListSuccess(final List<CityInfo> cityList) {
        log(String.format("getCityList [[callback]] Success,pList isempty:%s", !ValidateUtil.isNotEmpty(cityList)));
        handler.removeCallbacks(timeoutTask);
        setInProgress(false);
        ValidateUtil.copyTo(requestCallbacks, resultCallbacks);
        requestCallbacks.clear();
        for (OnGetCityCallBack callBack : resultCallbacks) {
            callBack.onSuccess(cityList);
        }
        resultCallbacks.clear();
        cache = new Pairs.CheckResult<>(System.currentTimeMillis(), cityList, true, null);
    }
}
