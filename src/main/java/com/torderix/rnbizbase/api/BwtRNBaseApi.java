/*
 * Base for React Native bridge modules that answer through one JS callback with a JSON string
 * holding code, msg and result, serialized by a shared Gson. Subclasses call applySuccess (code 1)
 * or applyError (code 0, empty result), and both go through applyResult.
 */
package com.torderix.rnbizbase.api;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class BwtRNBaseApi extends ReactContextBaseJavaModule {
    protected Gson mGson = new Gson();

    protected BwtRNBaseApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    protected void applySuccess(Callback callback, String errMsg, Object result) {

        applyResult(callback, 1, errMsg, result);
    }

    protected void applyError(Callback callback, String errMsg) {
        applyResult(callback, 0, errMsg, "");
    }

    private void applyResult(Callback callback, int code, String errMsg, Object result) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("msg", errMsg);
        params.put("result", result);

        // Gson serializes the result recursively, so a Map result arrives in JS as a nested JSON
        // object, not as a string.
        String json = mGson.toJson(params);
        callback.invoke(json);
    }
}
