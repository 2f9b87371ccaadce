/*
 * Drives one shared WebView that hosts the JavaScript dynamic-code core, tracking its load state
 * and routing requests and replies. load() resolves a Version's path, sets STATUS_LOADING and arms
 * a five-second timeout. The page listener then moves the state to STATUS_LOAD_SUCESS, and the
 * first console message after that chooses between STATUS_SERVICE_SUCESS and STATUS_LOAD_FAIL.
 * Every state change goes through setStatus, which drops pending requests unless the service is
 * ready and reports idle states to StatusListeners. sendRequest records each RequestType under its
 * session id before calling the page, and onJsMessage matches a reply's tag back to that entry and
 * its callback.
 */
package com.torderix.dysdk.qrcode.dynamic.core;

import android.os.Build;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.dynamic.DynamicNotification;
import com.torderix.dysdk.qrcode.dynamic.status.DynamicCoreStatus;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Function3;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.reflect.TypeToken;
import com.torderix.dysdk.qrcode.webview.WebViewManager;
import com.torderix.dysdk.qrcode.webclient.ConsoleListener;
import com.torderix.dysdk.qrcode.webclient.PageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**********************************************************************************
 * 文件介绍:入口类,WebView核心调度类,通过调用QrCoreExecutor.getInstance()来获取对象
 **********************************************************************************/
public class QrCoreExecutor {

    /**
     * Milliseconds that load() waits, 5000 here, before onTimeout forces STATUS_LOAD_FAIL.
     */
    private static final int LOAD_WARM_TIME = 5 * 1000; //加载超时时间

    //Begin--myWebView
    private WebViewManager jsBridge;
    private ConsoleListener chromeClient;
    private PageListener webViewClient;
    //End--myWebView

    private DynamicCoreStatus status;  //核心当前状态
    /**
     * Only states accepted by isIdleStatus reach StatusListeners, so STATUS_LOADING and
     * STATUS_LOAD_SUCESS are never reported.
     */
    Function3<DynamicCoreStatus, Boolean> statusFilter = (s) -> isIdleStatus(s);

    private Handler handler; //用于延时执行超时任务
    private Runnable timeoutTask; //超时任务

    /**
     * Version last passed to load(). Failure reloads and listener calls use it, and it stays null
     * until the first load.
     */
    private Version currentPageType; //当前的形态
    /**
     * One RetryCounter per Version, created on load and never reset in this class, so failures add
     * up across loads of the same Version.
     */
    private Map<Version, RetryCounter> retryCounters; //重试记录Map
    /**
     * Requests awaiting a JavaScript reply, keyed by session id. Every setStatus call with a state
     * other than STATUS_SERVICE_SUCESS empties it, so a reply arriving after that finds no entry.
     */
    private Map<String, RequestType> pendingRequests; //待处理的请求列表

    private List<StatusListener> listeners;

    private static final Function3<String, String> pathResolver =
            (s) -> toFileUrl(s);

    /**
     * Runs once, on the first getInstance(). The no-argument Handler binds to that thread's
     * Looper, so the first caller must be on a thread that has one, and timeouts run there.
     */
    private QrCoreExecutor() {
        timeoutTask = () -> onTimeout();
        webViewClient = new PageListener() {

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                logDebug(ValidateUtil.concat("Executer: ", "WebViewClient onReceivedError! url:->  "));
                // getErrorCode and getDescription need API 23, hence the guard. This callback only
                // logs, so after a failed resource the state is settled by the timeout or a
                // console error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    logDebug(ValidateUtil.concat(
                            "Executer: ",
                            "WebViewClient onReceivedError! url:->  ",
                            webResourceError.getErrorCode() + "  ",
                            webResourceError.getDescription().toString()));
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                logDebug(ValidateUtil.concat("Executer: ", "WebViewClient onReceivedHttpError!   "));
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // A finished page marks the core loaded, but never steps back from
                // STATUS_SERVICE_SUCESS; doing so would also clear pending requests and reopen the
                // console check.
                if (DynamicCoreStatus.STATUS_LOAD_SUCESS != getStatus() && DynamicCoreStatus.STATUS_SERVICE_SUCESS != getStatus()) {
                    setStatus(DynamicCoreStatus.STATUS_LOAD_SUCESS);
                }
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // The URL is loaded in the same WebView, and returning true tells the WebView the
                // app has handled the navigation itself.
                logDebug(ValidateUtil.concat("Executer: ", "WebViewClient load shouldOverrideUrlLoading! url:->  ", url));
                jsBridge.loadUrl(url);
                return true;
            }
        };

        chromeClient = new ConsoleListener() {
            @Override
            public boolean handleConsoleMessage(ConsoleMessage message) {
                // Console output is judged only while the page is loaded but not yet confirmed.
                // Either outcome moves the state on, so only the first message after loading
                // decides.
                if (DynamicCoreStatus.STATUS_LOAD_SUCESS != getStatus()) return false;

                //图形核心检查错误
                if (ConsoleMessage.MessageLevel.ERROR == message.messageLevel()) {
                    logDebug(message.messageLevel() + " | " + message.message());
                    setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
                } else {
                    logDebug(message.messageLevel() + " | " + message.message());
                    setStatus(DynamicCoreStatus.STATUS_SERVICE_SUCESS);
                }
                return false;
            }

            //处理Javascript的Confirm对话框
            @Override
            public boolean handleJsConfirm(WebView view, String url, String message, JsResult result) {
                logDebug("InsideWebChromeClient: onJsConfirm");
                // Returning false leaves the confirm dialog to the WebView's default behaviour.
                return false;
            }
        };

        handler = new Handler();

        //初始化Session到请求回调Map
        initCounters();
        //初始化jsBridge
        initBridge();
    }


    //内部构造
    private static class InstanceHolder {
        private static QrCoreExecutor instance = new QrCoreExecutor();
    }

    /**
     * Idle states are not started, failed or ready. checkAndNotify reports only these.
     */
    private static Boolean isIdleStatus(DynamicCoreStatus s) {
        return DynamicCoreStatus.STATUS_INIT == s || DynamicCoreStatus.STATUS_LOAD_FAIL == s ||
                DynamicCoreStatus.STATUS_SERVICE_SUCESS == s;
    }


    private static String toFileUrl(String path) {
        if ((!ValidateUtil.isEmpty(path))
                && (!path.startsWith("http://"))
                && (!path.startsWith("https://"))
                && (!path.startsWith("file://"))) {
            return "file://".concat(path);
        }
        return path;
    }

    /**
     * 初始化回调
     */
    private void initCounters() {
        // Thread-safe collections are used because isPending, hasNoPending, clearPending and
        // addListener touch them outside the synchronized methods.
        status = DynamicCoreStatus.STATUS_INIT;
        retryCounters = new ConcurrentHashMap<Version, RetryCounter>();
        pendingRequests = new ConcurrentHashMap<String, RequestType>();
        listeners = Collections.synchronizedList(new ArrayList<StatusListener>());
    }

    private void initBridge() {
        // Wires both listeners and the global reply callback into the shared WebViewManager. Every
        // JSON reply from the page enters through onJsMessage.
        jsBridge = WebViewManager.getInstance();
        //注册加载类
        jsBridge.setConsoleListener(chromeClient);
        //注册回调类
        jsBridge.setClientCallback(webViewClient);
        //注册返回的回调,全局
        jsBridge.registerResponseCallback((json) -> {
            onJsMessage(json);
        });
    }


    private boolean isLoading() {
        return DynamicCoreStatus.STATUS_LOADING == status;
    }


    private void onTimeout() {
        setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
    }

    public DynamicCoreStatus getStatus() {
        return this.status;
    }

    /**
     * 加载页面
     */
    public synchronized void load(Version version) {
        // A load already in progress is not restarted; the call is silently ignored and the
        // current Version is kept.
        if (isLoading()) return;

        this.currentPageType = version;

        logDebug(ValidateUtil.concat("load...core...-->  ", version.toString()));

        //这个方法推荐使用 http,https,file三个类型的
        String path = pathResolver.apply(this.currentPageType.getPath());
        logDebug(ValidateUtil.concat("load...core...path::-->  ", path));

        // Entering STATUS_LOADING also drops any pending requests through setStatus, and it is not
        // reported to listeners.
        setStatus(DynamicCoreStatus.STATUS_LOADING);

        // Only makes sure a counter exists for this Version; handleLoadFailure increments it.
        RetryCounter.getOrCreate(retryCounters, version);

        // Posted before loading starts, replacing any earlier pending timeout. Otherwise only
        // STATUS_LOAD_FAIL or STATUS_SERVICE_SUCESS removes it.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, LOAD_WARM_TIME);

        //清除历史记录
        jsBridge.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // Loading an empty HTML document and clearing history discards the previous page before
        // the new path is loaded.
        jsBridge.clearHistory();
        jsBridge.loadUrl(path);
    }


    /**
     * 设置该连接的状态
     *
     * @param status 将要设置的状态
     */
    public void setStatus(DynamicCoreStatus status) {

        // Both final outcomes of a load cancel the pending timeout, so a late onTimeout cannot
        // overwrite them.
        if (DynamicCoreStatus.STATUS_LOAD_FAIL == status ||
                DynamicCoreStatus.STATUS_SERVICE_SUCESS == status) {
            handler.removeCallbacks(timeoutTask);
        }
        // Only real changes notify. Setting the same state twice, such as a second
        // STATUS_LOAD_FAIL, triggers neither a notification nor a retry.
        boolean notify = this.status != status;
        this.status = status;

        if (status != DynamicCoreStatus.STATUS_SERVICE_SUCESS) { //将没处理的事件全部清空,可返回该状态给用户
            clearPending();
        }

        // Logging copes with a status change before any load, when currentPageType is still null.
        String version = ValidateUtil.isNull(currentPageType) ? " -- " : currentPageType.getVersion();
        logDebug("========" + status.getDescription() + "========" + version);

        if(notify) checkAndNotify(status);
    }


    /**
     * Duplicate registrations are ignored, so each listener hears each change once.
     */
    public void addListener(StatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /**
     * 调用js方法
     */
    void evaluateJs(String name, String arg) {
        // Builds a javascript: URL. For example, name "f" and arg {"a":1} give
        // "javascript:f({"a":1});". arg is inserted as is, so it must already be a valid
        // JavaScript expression such as a JSON literal. The load is handed to AsyncRunner.post
        // instead of running directly.
        final String methodStr = String.format("javascript:%s(%s);", name, arg);
        logDebug("Core Request---->  " + methodStr);
        AsyncRunner.post(() -> loadUrl(methodStr));
    }


    /**
     * 请求是否仍在等待返回
     */
    public boolean isPending(RequestType requestType) {
        // Searches the map's values for the enum constant, so it answers whether any request of
        // that type is waiting.
        return pendingRequests.containsValue(requestType);
    }

    public boolean hasNoPending() {
        return pendingRequests.isEmpty();
    }

    /**
     * 向javaScript动态码库发出请求
     */
    public synchronized void sendRequest(RequestType requestType) {
        // RequestType.setParams must already have set the session id, because ConcurrentHashMap
        // rejects a null key. Each constant keeps one session id, so a repeat request of the same
        // type reuses the key and at most one entry per type is pending.
        pendingRequests.put(requestType.getSessionId(), requestType);
        evaluateJs("yixing_core_request", requestType.toJson()); //此次发送jason格式请求
    }

    public boolean isServiceReady() {
        return DynamicCoreStatus.STATUS_SERVICE_SUCESS == status;
    }

    /**
     * 处理javaScript动态码库返回的结果
     */
    private synchronized void onJsMessage(JSONObject jsonObject) {
        // Replies without a tag are dropped. Otherwise the matching pending entry is removed, so a
        // second reply with the same tag finds nothing and is only logged.
        if (ValidateUtil.isNull(jsonObject)) return;

        Map<String, String> param = new HashMap<String, String>();
        ResponseFields.parseResponse(param, jsonObject);
        if (ValidateUtil.isEmpty(param.get(ResponseFields.TAG_KEY))) return;

        RequestType type = pendingRequests.remove(param.get(ResponseFields.TAG_KEY));
        dispatchResponse(type, param);
    }

    /**
     * The heartbeat reply carries no payload. Its callback, the SessionAuth consumer set on
     * BWTPING, is called with null whether or not the ping succeeded.
     */
    private void notifyBwtPing(Consumer2 back, Map<String, String> param, boolean isSuccess) {
        logDebug("recevied bwtPing!!!");

        if (!ValidateUtil.isNotNull(back, param)) {
            return;
        }
        back.accept(null);
    }

    public void clearPending() {
        pendingRequests.clear();
    }

    /**
     * 分发结果给原始的请求
     */
    private void dispatchResponse(RequestType type, Map<String, String> param) {
        // Checked after onJsMessage has removed the answered entry. notifyIdle therefore fires
        // when that was the last outstanding request, and also for replies whose tag matched
        // nothing.
        if (pendingRequests.isEmpty()) {
            DynamicNotification.notifyIdle();
        }

        // type is null when the tag had no pending entry, for example after a state change cleared
        // the map.
        if (!ValidateUtil.isNotNull(type, param)) {
            logDebug("请求注册的对象被超时返回了!!!  " + param.toString());
            return;
        }

        // A missing isSuccess counts as failure. Boolean.parseBoolean accepts only "true" in any
        // case, so values like "1" or "yes" are failures too.
        boolean isSuccess = (param.get(ResponseFields.IS_SUCCESS_KEY) != null)
                ? Boolean.parseBoolean(param.get(ResponseFields.IS_SUCCESS_KEY)) : false;
        switch (type) {
            case QRCODE:
                notifyQrCodeResult(type.getQrCodeCallBack(), param, isSuccess);
                break;
            case CITYLIST:
                notifyCityResult(type.getCityCallBack(), param, isSuccess);
                break;
            case SYNCRULE:  //同步规则
                notifyRuleResult(type.getRuleCallBack(), param, isSuccess);
                break;
            case GETSESSIONAUTH: //获取SessionAuth字符串
                notifySessionResult(type.getSessionAuthCallBack(), param, isSuccess);
                break;
            case BWTPING:
                notifyBwtPing(type.getSessionAuthCallBack(), param, isSuccess);
                break;
            // Log-upload and cache-clearing replies only consume their pending entry; no callback
            // is called.
            case UPLOADLOG: //上传日志的回调
            case CLEARCACHE: //清除缓存的回调
            default:
                break;
        }
    }


    /**
     * The holder class delays construction until the first call, and class initialisation
     * guarantees it happens once.
     */
    public static final QrCoreExecutor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 核心状态变化,通知所有监听器
     *
     * @param status 当前的核心状态
     */
    private void notifyListeners(DynamicCoreStatus status) {
        // Listeners run on the thread that changed the status and receive the last loaded Version,
        // which is null before any load.
        for (StatusListener listener : listeners) {
            listener.onListener(status, currentPageType);
        }
    }

    /**
     * 加载失败时按重试次数决定是否重新加载
     */
    private synchronized boolean handleLoadFailure(DynamicCoreStatus status, Version version) {
        // Returns true only when a reload was started, which suppresses the failure notification.
        // count starts at 0 and limit is 1, so the first failure makes count 1, isLimitReached is
        // already true, and the failure is reported without a reload.
        if ((DynamicCoreStatus.STATUS_LOAD_FAIL != status)) return false;
        RetryCounter retryCounter = RetryCounter.getOrCreate(retryCounters, version);
        retryCounter.increment();
        if (retryCounter.isLimitReached()) return false;
        // Re-enters load() from inside setStatus. load() is synchronized on the same object and
        // the status is STATUS_LOAD_FAIL, so the isLoading guard lets it through.
        load(currentPageType);
        return true;
    }

    /**
     * 核心状态变化,通知监听器
     */
    private void checkAndNotify(DynamicCoreStatus status) {
        // The filter runs first, so handleLoadFailure is reached only for idle states, and a
        // started reload swallows the STATUS_LOAD_FAIL notice.
        if (statusFilter.apply(status) && !handleLoadFailure(status, currentPageType)) {
            notifyListeners(status);
        }
    }

    private static void logDebug(String message) {
        QrCodeSdkUtil.logDebug("Executer: " + message);
    }

    private void loadUrl(String url) {
        jsBridge.loadUrl(url);
    }

    /**
     * 动态状态监听
     */
    public interface StatusListener {
        void onListener(DynamicCoreStatus status, Version version);
    }


    /**
     * 处理城市列表结果
     */
    private void notifyCityResult(OnGetCityCallBack callBack, Map<String, String> param, boolean isSuccess) {
        if (!ValidateUtil.isNotNull(callBack, param)) {
            return;
        }

        // On success the result string is parsed as a JSON array of CityInfo. On failure,
        // errorCode and errorMsg are passed on as raw strings and are null when absent from the
        // reply.
        if (isSuccess) {
            List<CityInfo> cityList =
                    JsonUtil2.fromJson(param.get(ResponseFields.RESULT_KEY), new TypeToken<List<CityInfo>>() {
                    }.getType());
            callBack.onSuccess(cityList);
        } else {
            callBack.onFail(param.get(ResponseFields.ERROR_CODE_KEY), param.get(ResponseFields.ERROR_MSG_KEY));
        }
    }


    /**
     * 处理二维码获取结果
     */
    private void notifyQrCodeResult(OnGetQrCodeCallBack callBack, Map<String, String> param, boolean isSuccess) {
        if (!ValidateUtil.isNotNull(callBack, param)) {
            return;
        }

        if (isSuccess) { //获取二维码成功后返回的数据
            // The result field is parsed as a single QrCodeResult object.
            QrCodeResult resObj = JsonUtil2.fromJson(param.get(ResponseFields.RESULT_KEY), QrCodeResult.class);
            callBack.onSuccess(resObj);
        } else {
            callBack.onFail(param.get(ResponseFields.ERROR_CODE_KEY), param.get(ResponseFields.ERROR_MSG_KEY)); //返回失败
        }
    }


    /**
     * 处理同步规则结果
     */
    private void notifyRuleResult(OnQrRuleCallBack callBack, Map<String, String> param, boolean isSuccess) {
        if (!ValidateUtil.isNotNull(callBack, param)) {
            return;
        }

        // Rule sync returns no payload, only the outcome.
        if (isSuccess) {
            callBack.onSuccess();
        } else {
            callBack.onFail(param.get(ResponseFields.ERROR_CODE_KEY), param.get(ResponseFields.ERROR_MSG_KEY)); //返回失败
        }
    }


    /**
     * 处理SessionAuth结果
     */
    private void notifySessionResult(Consumer2 callBack, Map<String, String> param, boolean isSuccess) {
        if (!ValidateUtil.isNotNull(callBack, param)) {
            return;
        }
        // This handler has no separate failure path: a failed reply arrives as a null
        // SessionAuthResult, so callers must treat null as failure.
        SessionAuthResult resObj = null;
        if (isSuccess) {
            resObj = JsonUtil2.fromJson(param.get(ResponseFields.RESULT_KEY), SessionAuthResult.class);
        }
        callBack.accept(resObj);
    }

}
