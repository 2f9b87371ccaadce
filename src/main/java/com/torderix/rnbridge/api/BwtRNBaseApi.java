/*
 * Base for the React Native modules here: every reply it builds reaches JavaScript as a single
 * JSON string, and it flattens Gson entries into string parameters. A React Native Callback may be
 * invoked only once, so each call path should end in exactly one applySuccess or applyError.
 */
package com.torderix.rnbridge.api;

import com.torderix.rnbizbase.utils.JsonUtil;
import com.torderix.rnbase.utils.LoggerUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BwtRNBaseApi extends ReactContextBaseJavaModule {

    protected Gson mGson = new Gson();

    protected BwtRNBaseApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    protected void applySuccess(Callback callback, String msg, Object result) {
        applyResult(callback, 1, msg, result);
    }

    protected void applyError(Callback callback, String msg) {
        applyResult(callback, 0, msg, "");
    }

    /**
     * Serializes {code, msg, result} with Gson, where code is 1 for success and 0 for an error and
     * an error's result is "". The text is logged and then passed as the callback's only argument.
     */
    private void applyResult(Callback callback, int code, String msg, Object result) {
        Map<String, Object> responseMap = new HashMap<>();
        responseMap.put("code", code);
        responseMap.put("msg", msg);
        responseMap.put("result", result);
        String jsonStr = mGson.toJson(responseMap);
        LoggerUtil.logResult(jsonStr);
        callback.invoke(jsonStr);
    }

    /**
     * Each value goes through JsonUtil.objectToString, so 3 gives "3", true gives "true" and a
     * nested object gives its JSON text. A null set yields an empty map.
     */
    protected Map<String, String> parseParams(Set<Map.Entry<String, JsonElement>> params) {
        Map<String, String> paramMap = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, JsonElement> next : params) {
                JsonElement value = next.getValue();
                paramMap.put(next.getKey(), JsonUtil.objectToString(value));
            }
        }
        return paramMap;
    }
}
