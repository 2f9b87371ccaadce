/*
 * Drives loading of the dynamic core script SDK and forwards feature requests to QrCoreExecutor.
 * load sets STATUS_LOADING and runs the executor asynchronously, and the executor reports back
 * through handleStatus. A loaded core becomes STATUS_LOAD_SUCESS, which triggers a ping. The
 * ping's callback sets STATUS_SERVICE_SUCESS, and the listener then receives true. A load failure
 * gives the listener false and retries with the next valid version from VersionManager. Every
 * request method first checks service readiness, then validates its arguments, then rejects a
 * request whose RequestType is already pending, and only then sets params and callback and sends.
 */
package com.torderix.dysdk.qrcode.dynamic.loader;

import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.core.QrCoreExecutor;
import com.torderix.dysdk.qrcode.dynamic.core.RequestType;
import com.torderix.dysdk.qrcode.dynamic.core.ResponseFields;
import com.torderix.dysdk.qrcode.dynamic.manager.VersionManager;
import com.torderix.dysdk.qrcode.dynamic.status.DynamicCoreStatus;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.function.FunctionalTypes.Consumer2;
import com.torderix.dysdk.qrcode.log.AsyncRunner;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.SdkLogger;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

public class LoaderManager {
    private static final class InstanceHolder {
        private static final LoaderManager instance = new LoaderManager();
    }

    /**
     * Receives true once the core is confirmed by ping, and false on a load failure.
     */
    public interface StateListener {
        void onStateChanged(boolean isSucess);
    }

    /**
     * Read only by notifyListener, which skips the call while this is invalid.
     */
    private StateListener listener;

    /**
     * Every change goes through setStatus, so each assignment immediately triggers notifyStatus.
     */
    private DynamicCoreStatus status = DynamicCoreStatus.STATUS_INIT;

    /**
     * Passes only in the loaded-but-unconfirmed state, which is the state in which ping is sent.
     */
    private boolean isReadyForPing() {
        QrCodeSdkUtil.logDebug(ValidateUtil.join("LoaderManager:-preCheckBeforePing ",
                "this.status: ", status + "",
                "Executer.getInstance().isExecuterLoadSuccess(): " + QrCoreExecutor.getInstance().isServiceReady()
                ));
        return status == DynamicCoreStatus.STATUS_LOAD_SUCESS
                && QrCoreExecutor.getInstance().isServiceReady()
                ;
    }

    /**
     * Passes only after the ping has promoted the status; feature requests are refused before
     * that.
     */
    private boolean isServiceReady() {
        QrCodeSdkUtil.logDebug(ValidateUtil.join("LoaderManager:-preCheck ",
                "this.status: ", status + "",
                "Executer.getInstance().isExecuterLoadSuccess(): " + QrCoreExecutor.getInstance().isServiceReady()
        ));
        return status == DynamicCoreStatus.STATUS_SERVICE_SUCESS
                && QrCoreExecutor.getInstance().isServiceReady()
                ;
    }

    private LoaderManager() {
        // Registering here routes every executor load result into handleStatus.
        QrCoreExecutor.getInstance().addListener(this::handleStatus);
    }

    /**
     * Promotes the status whatever result value arrives, and the promotion notifies the listener
     * with true.
     */
    private void onSessionAuth(SessionAuthResult sessionAuthResult) {
        setStatus(DynamicCoreStatus.STATUS_SERVICE_SUCESS);
    }

    public static final LoaderManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A call made while already loading returns at once. An invalid version argument is replaced
     * by the latest valid version. If none exists, the status becomes STATUS_LOAD_FAIL and the
     * listener gets false.
     */
    public void load(Version currentJsSDKVersion) {
        if (getStatus() == DynamicCoreStatus.STATUS_LOADING) {
            return;
        } else {
            setStatus(DynamicCoreStatus.STATUS_LOADING);
        }

        if (ValidateUtil.isInvalid(currentJsSDKVersion)) {//动态加载最新的版本
            currentJsSDKVersion = VersionManager.getInstance().findLatestValid();
        }

        final Version willUseVersion = currentJsSDKVersion;
        if (ValidateUtil.isInvalid(willUseVersion)) {//已经无版本可执行
            setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
        } else {
            // Recorded before the asynchronous run so that the failure branch of handleStatus can
            // look up the next version from this one.
            VersionManager.getInstance().setSelected(willUseVersion);
            AsyncRunner.run(() -> {
                execute(willUseVersion);
            });
        }
    }

    private static void log(String content) {
        QrCodeSdkUtil.logDebug("Loaders" + content);
    }

    private static void execute(Version willUseVersion) {
        QrCoreExecutor.getInstance().load(willUseVersion);
    }

    /**
     * STATUS_INIT and STATUS_LOADING produce no notification; STATUS_LOAD_SUCESS triggers the ping
     * instead of a listener call.
     */
    private void notifyStatus() {
        boolean isSucess;

        if (DynamicCoreStatus.STATUS_LOAD_SUCESS == status) {
            ping();
        } else if (DynamicCoreStatus.STATUS_SERVICE_SUCESS == status) {
            log("");
            isSucess = true;
            notifyListener(isSucess);
        } else if (DynamicCoreStatus.STATUS_LOAD_FAIL == status) {
            isSucess = false;
            notifyListener(isSucess);
        }
    }

    /**
     * Public, so callers outside the load flow can also move the state and cause pings or listener
     * calls.
     */
    public void setStatus(DynamicCoreStatus newStatus) {
        QrCodeSdkUtil.logDebug("LoaderManagerStatus: " + newStatus);
        status = newStatus;
        notifyStatus();
    }

    /**
     * 处理动态js库的加载结果
     */
    public void handleStatus(DynamicCoreStatus requestStatus, Version willUseVersion) {
        // Other status values are ignored.
        switch (requestStatus) {
            case STATUS_SERVICE_SUCESS:
                //js动态服务sdk已经加载完毕
                //js动态服务sdk加载完毕,并不一定是好事情,do-->ping <--check
                log(String.format("当前使用版本是:[type:%s, currentVersion:%s ] -- 待ping确认!!", ModuleType.CORE.getName(), willUseVersion.getVersion()));
                // The ping sent by this transition decides whether the service counts as ready.
                setStatus(DynamicCoreStatus.STATUS_LOAD_SUCESS);
                break;
            case STATUS_LOAD_FAIL:
                //js动态服务加载失败,直接触发回调
                setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);

                //js动态服务加载失败,回退加载上一个版本
                Version comparableVersion = VersionManager.getInstance().getSelected();
                // Because the status is now STATUS_LOAD_FAIL rather than STATUS_LOADING, load
                // proceeds; if this lookup returns an invalid version, load falls back to the
                // latest valid one.
                comparableVersion = VersionManager.getInstance().findNextValid(comparableVersion);
                load(comparableVersion);
                break;
            default:
        }
    }

    /**
     * The order of checks fixes the error code: not ready gives SDK_CORE_CHECK_FAIL, an empty
     * userId gives PARAMETER_ERROR, and a pending request gives REPEATREQUEST.
     */
    public void requestCityList(String userId, OnGetCityCallBack cityCallBack) {
        if (!isServiceReady()) {
            cityCallBack.onFail(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "");
            return;
        }
        if (ValidateUtil.isEmpty(userId)) {
            cityCallBack.onFail(ErrorCode.PARAMETER_ERROR.getCode(), "");
            return;
        }
        RequestType type = RequestType.CITYLIST;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            cityCallBack.onFail(ErrorCode.REPEATREQUEST.getCode(), "");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ResponseFields.USER_ID_KEY, userId);
        // Params and callback are stored on the RequestType value itself, replacing whatever the
        // previous request of this type set.
        type.setParams(params);
        type.setCityCallBack(cityCallBack);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

    /**
     * Every rejection is reported as callBack.accept(null) and logged; a null callBack is not
     * checked.
     */
    public void requestSessionAuth(String userId, Consumer2<SessionAuthResult> callBack) {
        if (!isServiceReady()) {
            QrCodeSdkUtil.logDebug("getSessionAuth " + ErrorCode.SDK_CORE_CHECK_FAIL + "");
            callBack.accept(null);
            return;
        }
        if (!ValidateUtil.isNotEmpty(userId)) {
            QrCodeSdkUtil.logDebug("getSessionAuth " + ErrorCode.PARAMETER_ERROR + "");
            callBack.accept(null);
            return;
        }
        RequestType type = RequestType.GETSESSIONAUTH;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            QrCodeSdkUtil.logDebug("getSessionAuth " + ErrorCode.REPEATREQUEST + "");
            callBack.accept(null);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ResponseFields.USER_ID_KEY, userId);
        type.setParams(params);
        type.setSessionAuthCallBack(callBack);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

    /**
     * The callback is optional here: each failure path and the registration check it first. cityId
     * is sent under CARD_ID_KEY.
     */
    @Deprecated
    public void requestQrRule(String userId, String cityId, OnQrRuleCallBack callBack) {
        if (!isServiceReady()) {
            if (ValidateUtil.isValid(callBack))
                callBack.onFail(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "");
            return;
        }
        if (!ValidateUtil.isNotEmpty(userId, cityId)) {
            if (ValidateUtil.isValid(callBack))
                callBack.onFail(ErrorCode.PARAMETER_ERROR.getCode(), "");
            return;
        }

        RequestType type = RequestType.SYNCRULE;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            if (ValidateUtil.isValid(callBack))
                callBack.onFail(ErrorCode.REPEATREQUEST.getCode(), "");
            QrCodeSdkUtil.logDebug("LoaderManager - synQrCodeRule  重复请求!");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ResponseFields.USER_ID_KEY, userId);
        params.put(ResponseFields.CARD_ID_KEY, cityId);
        type.setParams(params);
        if (ValidateUtil.isValid(callBack)) type.setRuleCallBack(callBack);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

    /**
     * userId, cityId and serviceScope must be non-empty; lng and lat are passed through unchecked.
     */
    public void requestQrCode(String userId, String cityId, String serviceScope, String lng, String lat, OnGetQrCodeCallBack callBack) {
        if (!isServiceReady()) {
            callBack.onFail(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "");
            return;
        }
        if (!ValidateUtil.isNotEmpty(userId, cityId, serviceScope)) {
            callBack.onFail(ErrorCode.PARAMETER_ERROR.getCode(), "");
            return;
        }
        // These stores run before the pending check, so a rejected duplicate request still
        // overwrites the saved location and ids.
        AppDataStore.clearLocation();
        AppDataStore.saveLocation(lat, lng);
        AppDataStore.saveUserId(userId);
        AppDataStore.saveCityId(cityId);
        AppDataStore.saveServiceScope(serviceScope);
        RequestType type = RequestType.QRCODE;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            callBack.onFail(ErrorCode.REPEATREQUEST.getCode(), "");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ResponseFields.USER_ID_KEY, userId);
        params.put(ResponseFields.CARD_ID_KEY, cityId);
        params.put(ResponseFields.SERVICE_SCOPE_KEY, serviceScope);
        params.put(ResponseFields.LNG_KEY, lng);
        params.put(ResponseFields.LAT_KEY, lat);
        type.setParams(params);
        type.setQrCodeCallBack(callBack);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

    /**
     * Forwards to the registered listener only.
     */
    public void notifyListener(boolean isSucess) {
        if (ValidateUtil.isValid(listener)) {
            listener.onStateChanged(isSucess);
        }
    }

    public DynamicCoreStatus getStatus() {
        return status;
    }

    // ----------------- 功能接口 -----------------
    public void ping() {
        QrCodeSdkUtil.logDebug("bwtPing action");

        // A failed readiness check or a pending ping is only logged; no listener is told.
        if (!isReadyForPing()) {
            SdkLogger.log("");
            return;
        }
        RequestType type = RequestType.BWTPING;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            SdkLogger.log("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        type.setParams(params);

        // A ping answer arrives through the session-auth callback slot, and onSessionAuth turns it
        // into the ready state.
        type.setSessionAuthCallBack(this::onSessionAuth);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

    public void clearCache() {
        QrCodeSdkUtil.logDebug("clearCache action");

        // Requires the confirmed state, and no callback is registered, so the caller gets no
        // result.
        if (!isServiceReady()) {
            SdkLogger.log("");
            return;
        }
        RequestType type = RequestType.CLEARCACHE;
        if (QrCoreExecutor.getInstance().isPending(type)) {
            SdkLogger.log("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        type.setParams(params);
        QrCoreExecutor.getInstance().sendRequest(type);
    }

}
