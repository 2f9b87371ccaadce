/*
 * Shared base for the map's native modules. It keeps the React application context, emits named
 * events to JavaScript through the device event emitter, and turns Baidu search error codes into
 * Chinese messages. Subclasses call sendEvent to push results and getSearchErrorInfo to describe a
 * failed search.
 */
package com.torderix.metro.reactnative.map.module;

import com.baidu.mapapi.search.core.SearchResult;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public abstract class BaseModule extends ReactContextBaseJavaModule {
    /**
     * Same context handed to the superclass, kept as a field so sendEvent and subclasses can use
     * it directly.
     */
    protected ReactApplicationContext context;

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    protected void sendEvent(String eventName,
                             WritableMap params) {
        context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Maps each listed error code to a fixed Chinese message, and any other code falls to the
     * default message. A null error throws NullPointerException at the switch.
     */
    protected String getSearchErrorInfo(SearchResult.ERRORNO error) {
        String msg;
        switch (error) {
            case AMBIGUOUS_KEYWORD:
                msg = "检索词有岐义";
                break;
            case AMBIGUOUS_ROURE_ADDR:
                msg = "检索地址有岐义";
                break;
            case NOT_SUPPORT_BUS:
                msg = "该城市不支持公交搜索";
                break;
            case NOT_SUPPORT_BUS_2CITY:
                msg = "不支持跨城市公交";
                break;
            case RESULT_NOT_FOUND:
                msg = "未搜索出方案";
                break;
            case ST_EN_TOO_NEAR:
                msg = "起终点太近";
                break;
            case KEY_ERROR:
                msg = "key错误";
                break;
            case NETWORK_ERROR:
                msg = "网络连接错误";
                break;
            case NETWORK_TIME_OUT:
                msg = "网络连接超时";
                break;
            case PERMISSION_UNFINISHED:
                msg = "还未完成鉴权，请在鉴权通过后重试";
                break;
            case POIINDOOR_FLOOR_ERROR:
                msg = "室内图检索楼层错误";
                break;
            default:
                msg = "未知";
                break;
        }
        return msg;
    }
}
