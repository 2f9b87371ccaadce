/*
 * Lets React Native open, replace and close native pages through the router and the application's
 * activity helper. push checks the url, turns the JSON params text into string values with
 * parseParams, builds a RouteInfo by URL or by route name, attaches each value and posts
 * navigation to the UI thread. replace reuses push and then finishes the current activity, and pop
 * closes the current activity or hands a count to the helper.
 */
package com.torderix.rnbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import com.torderix.metro.base.BaseApplication;
import com.torderix.metro.tools.ThreadUtil;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 页面API
 */
public class BwtRNPageApi extends BwtRNBaseApi {

    private static final String TAG = "BwtRNDeviceApi";
    private static final String MODULE_NAME = "BWTRNPageApi";

    public BwtRNPageApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void push(ReadableMap options, Callback callback) {
        // Missing keys become null, so a missing url fails the check below. params must be the
        // text of a JSON object such as {"id":3}, whose values reach the route as strings, here
        // "3".
        final String url = options.hasKey("url") ? options.getString("url") : null;
        String params = options.hasKey("params") ? options.getString("params") : null;
        LoggerUtil.logParams(String.format("url = %1$s, " +
                " params = %2$s", url, params));

        Map<String, String> paramsMap = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            applyError(callback, "url为空");
            return;
        }
        if (!TextUtils.isEmpty(params)) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(params);
            JsonObject target = jsonElement.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = target.entrySet();
            paramsMap = parseParams(entries);
        }
        final RouteInfo navigationInfo;
        if (url.contains("://")) {
            navigationInfo = Router.getInstance().buildWithUrl(url);
        } else {
            navigationInfo = Router.getInstance().buildWithName(url);
        }
        if (!paramsMap.isEmpty()) {
            Set<Map.Entry<String, String>> paramsSet = paramsMap.entrySet();
            for (Map.Entry<String, String> entry : paramsSet) {
                navigationInfo.withString(entry.getKey(), entry.getValue());
            }
        }
        // Navigation is posted to the UI thread and uses whatever activity is current when it
        // runs, while success is reported without waiting for it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigationInfo.navigation(getCurrentActivity());
            }
        });
        applySuccess(callback, "", "");
    }

    @ReactMethod
    public void replace(ReadableMap options, Callback callback) {
        final String url = options.hasKey("url") ? options.getString("url") : null;
        String params = options.hasKey("params") ? options.getString("params") : null;
        LoggerUtil.logParams(String.format("url = %1$s, " +
                " params = %2$s", url, params));
        // push sends the reply itself, including its url error. The current activity is finished
        // only when a url was given, so the new page takes its place.
        if (getCurrentActivity() != null) {
            push(options, callback);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Activity activity = getCurrentActivity();
            activity.finish();
        } else {
            applyError(callback, "getCurrentActivity为空");
        }
    }

    @ReactMethod
    public void pop(int index, Callback callback) {
        LoggerUtil.logParams(String.format("index = %1$s", index));
        // An index above 1 is passed to removeActivitysByCount. 1, 0 or a negative value finishes
        // only the current activity, and success is reported in every case.
        if (index > 1) {
            BaseApplication.getINSTANCE().getHelper().removeActivitysByCount(index);
        } else {
            BaseApplication.getINSTANCE().getHelper().finishCurrentActivity();
        }
        applySuccess(callback, "", "");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
