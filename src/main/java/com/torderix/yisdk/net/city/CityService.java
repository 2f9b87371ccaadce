/*
 * Requests the city list for a merchant and app id and reports the outcome through
 * CityListCallback. fetchCityList checks SDK setup, builds the JSON body and queues a Volley POST
 * on the shared request queue. The response listener hands the answer to handleResponse, which
 * sorts it into onFail with a code and message, or onSuccess with the parsed list.
 */
package com.torderix.yisdk.net.city;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.torderix.dysdk.qrcode.request.RequestManager;
import com.torderix.json.util.JsonUtils;
import com.torderix.json.util.Logger2;
import com.torderix.json.util.ObjectUtils;
import com.torderix.newsdk.qrcode.storage.ResultCode2;
import com.torderix.ride.sdk.RideSdkCore;
import com.torderix.ride.sdk.callback.CityListCallback;
import com.torderix.ride.sdk.context.SdkContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Yi SDK's city (region) list from its server: POST {apiUrl}appsdk/qrcode/region/list with
 * {"tenant_id", "merchant_id", "app_id"}; the answer {"errcode":"0000", "result":{"city_list":[..]}}
 * hands each city on as the JSON object it is.
 */
public class CityService {

    private static final String CITY_LIST_PATH = "appsdk/qrcode/region/list";

    public static void fetchCityList(String merchantId, String appId, final CityListCallback callback) {
        String apiUrl = RideSdkCore.getInstance().getApiUrl();
        // Without an initialized SDK or an API URL, the callback fails right away with INIT_FAIL
        // on the calling thread, and no request is sent.
        if (!SdkContext.isInitialized() || ObjectUtils.isEmpty(apiUrl)) {
            callback.onFail(ResultCode2.INIT_FAIL.getCode(), ResultCode2.INIT_FAIL.getMessage());
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("tenant_id", RideSdkCore.getInstance().getTenantId());
            body.put("merchant_id", merchantId);
            body.put("app_id", appId);
        } catch (JSONException e) {
            callback.onFail(ResultCode2.PARAMETER_ERROR.getCode(), ResultCode2.PARAMETER_ERROR.getMessage());
            return;
        }
        // Joins with exactly one slash: a base of x/api and one of x/api/ both give
        // x/api/appsdk/qrcode/region/list.
        String url = (apiUrl.endsWith("/") ? apiUrl : apiUrl + "/") + CITY_LIST_PATH;
        Logger2.info("CityService: >>> " + url + " " + body);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response, callback);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger2.info("CityService: <<< " + error);
                // Any Volley error, including a non-2xx HTTP status, becomes NET_ERROR; the error
                // detail is only logged.
                callback.onFail(ResultCode2.NET_ERROR.getCode(), ResultCode2.NET_ERROR.getMessage());
            }
        });
        RequestManager.getInstance().getRequestQueue(SdkContext.getAppContext()).add(request);
    }

    private static void handleResponse(JSONObject response, CityListCallback callback) {
        Logger2.info("CityService: <<< " + response);
        String errcode = response.optString("errcode");
        if (!"0000".equals(errcode)) {
            // A failed answer keeps the server's errcode unless it is empty, in which case
            // GET_CITYS_FAIL's code is used; errmsg falls back only when the key is absent.
            callback.onFail(ObjectUtils.isEmpty(errcode) ? ResultCode2.GET_CITYS_FAIL.getCode() : errcode,
                    response.optString("errmsg", ResultCode2.GET_CITYS_FAIL.getMessage()));
            return;
        }
        JSONObject result = response.optJSONObject("result");
        JSONArray cities = result == null ? null : result.optJSONArray("city_list");
        if (cities == null) {
            // A missing result or city_list, as opposed to an empty list, fails with the
            // CITYLIST_RESULT_ISNULL code and GET_CITYS_FAIL's message.
            callback.onFail(ResultCode2.CITYLIST_RESULT_ISNULL.getCode(), ResultCode2.GET_CITYS_FAIL.getMessage());
            return;
        }
        // The array is serialized back to text and parsed into a List of plain Objects.
        List<Object> cityList = JsonUtils.fromJson(cities.toString(), new TypeToken<List<Object>>() {
        }.getType());
        // A null parse result becomes an empty list, so onSuccess never receives null.
        callback.onSuccess(cityList == null ? new ArrayList<Object>() : cityList);
    }
}
