/*
 * Pushes named native events to JavaScript listeners through the React Native device event
 * emitter. Native code calls sendEvent with one of the EVENT_ON_BWT_* names and a payload map. The
 * module declares no React methods; it only supplies its name, BWTRNMonitorApi.
 */
package com.torderix.rnbridge.api;

import com.torderix.rnbase.utils.LoggerUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 监控API,用于js和原生交互
 */
public class BwtRNMonitorApi extends BwtRNBaseApi {
    private static final String TAG = "BwtRNMonitorApi";
    private static final String MODULE_NAME = "BWTRNMonitorApi";

    /**
     * 页面激活事件
     */
    public static final String EVENT_ON_BWT_ACTIVE = "onBwtActive";
    /**
     * 进入后台
     */
    public static final String EVENT_ON_BWT_BACKGROUND = "onBwtBackground";
    /**
     * 进入前台
     */
    public static final String EVENT_ON_BWT_ENTER = "onBwtEnter";
    /**
     * 离开
     */
    public static final String EVENT_ON_BWT_LEAVE = "onBwtLeave";
    /**
     * 网络变化
     */
    public static final String EVENT_ON_BWT_NETWORK_CHANGED = "onBwtNetworkChanged";
    /**
     * 屏幕快照
     */
    public static final String EVENT_ON_BWT_SCREENTSHOT = "onBwtScreentShot";


    public BwtRNMonitorApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Emits through the application context's JS module, so listeners registered for eventName
     * receive params. Only the name is logged, not the payload.
     */
    public void sendEvent(String eventName, WritableMap params) {
        LoggerUtil.logParams(String.format("eventName = %1$s", eventName));
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
