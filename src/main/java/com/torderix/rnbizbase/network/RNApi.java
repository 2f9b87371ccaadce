/*
 * Builds and sends the React Native POST requests. Each request first runs its params through
 * generateEncryptParams, which may encrypt fields and yields a key. The remaining params are then
 * serialized to JSON, and headers are derived from the body and key via getHeaderMap. Calls run on
 * the io scheduler and emit on the Android main thread.
 */
package com.torderix.rnbizbase.network;

import android.text.TextUtils;

import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RNApi extends RNBaseApi {
    private static final String TAG = "RNApi";

    private static RNService getService() {
        return getService(RNService.class);
    }

    private static RNNoneHeaderService getNoneHeaderService() {
        return getNoneHeaderService(RNNoneHeaderService.class);
    }

    /**
     * Absolute http or https URLs pass through unchanged. Relative ones lose one leading slash and
     * get the server domain prefixed, so /user/info becomes domain plus user/info. An empty or
     * null URL gives the domain alone.
     */
    private static String appendUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
        }
        return getServerDomain() + url;
    }

    public static Observable<BaseResponse> reactRequest(String url, Map<String, Object> params) {

        // Must run before mapToJson, because it removes the control keys from params and replaces
        // listed fields with ciphertext; the JSON body then carries those changes.
        String encryptKey = generateEncryptParams(params);
        String jsonBody = mapToJson(params);
        Map<String, String> headers = getHeaderMap(jsonBody, encryptKey);
        return getService().reactRequest(appendUrl(url), headers, jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse> reactCustomHeaderRequest(String url, Map<String, Object> params,
                                                                    Map<String, Object> customHeaders) {

        String encryptKey = generateEncryptParams(params);
        String jsonBody   = mapToJson(params);
        // Order sets precedence: defaults first, then computed headers, then custom ones, each
        // later put replacing an earlier key.
        Map<String, String> headers = HttpReqManager.getInstance().getDefaultHeaders();
        Map<String, String> headerMap = getHeaderMap(jsonBody, encryptKey);
        if (headerMap != null && !headerMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                headers.put(key, value);
            }
        }
        if (customHeaders != null && !customHeaders.isEmpty()) {
            for (Map.Entry<String, Object> entry : customHeaders.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                headers.put(key, value.toString());
            }
        }
        return getNoneHeaderService().reactRequest(appendUrl(url), headers, jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
