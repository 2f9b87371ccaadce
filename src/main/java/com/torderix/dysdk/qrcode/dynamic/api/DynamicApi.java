package com.torderix.dysdk.qrcode.dynamic.api;

import android.content.Context;

import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.request2.RequestHelper;
import com.torderix.dysdk.qrcode.dynamic.api.record.ReportRecord;
import com.torderix.dysdk.qrcode.dynamic.modules.ModuleConverter;
import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.dynamic.response.BaseResponse2;
import com.torderix.dysdk.qrcode.dynamic.response.ModuleListResponse;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.android.volley.Response;
import com.android.volley.Request;
import com.torderix.dysdk.qrcode.request.CheckedRequest;
import com.torderix.dysdk.qrcode.request.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicApi extends RequestHelper {

    private static Context getContext() {
        return AuthManager.getContext();
    }

    /**
     * 检查升级
     *
     * @param clientInfo    End user information
     * @param appVersion    App version
     * @param moduleList    Module information
     * @param success       Network request success response
     * @param errorListener Network request error response
     */
    public static void checkUpdate(String clientInfo, String appVersion, Map<ModuleType, List<Module>> moduleList,
                                   Response.Listener<ModuleListResponse> success, Response.ErrorListener errorListener) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("clientInfo", clientInfo);
        paramsMap.put("appVersion", appVersion);
        paramsMap.put("moduleList", ModuleConverter.toJson(moduleList));
        postRequest(ApiUrls.updateUrl, ModuleListResponse.class, paramsMap, JsonUtil2.toJson(paramsMap), success, errorListener);
    }

    /**
     * 记录上报
     *
     * @param record        record
     * @param success       Network request success response
     * @param errorListener Network request error response
     */
    public static void uploadRecord(ReportRecord record, Response.Listener<BaseResponse2> success, Response.ErrorListener errorListener) {
        ArrayList<ReportRecord> list = new ArrayList<>();
        list.add(record);
        uploadRecords(list, success, errorListener);
    }

    /**
     * 记录上报
     *
     * @param recordList    record list
     * @param success       Network request success response
     * @param errorListener Network request error response
     */
    public static void uploadRecords(ArrayList<ReportRecord> recordList, Response.Listener<BaseResponse2> success, Response.ErrorListener errorListener) {
        postRequest(ApiUrls.monitorUrl, BaseResponse2.class, null, JsonUtil2.toJson(recordList), success, errorListener);
    }

    /**
     * 请求
     *
     * @param url           Request address
     * @param clazz         Network request response to class
     * @param headersMap    Request map
     * @param responseJson  Json Data sent by the request
     * @param success       Network request success response
     * @param errorListener Network request error response
     */
    public static <R> void postRequest(String url, Class<R> clazz, Map<String, String> headersMap, String responseJson,
                                       Response.Listener<R> success, Response.ErrorListener errorListener) {
        Request request = CheckedRequest.newRequest(
                url, clazz, headersMap, responseJson, success, errorListener, false, null);
        RequestManager.getInstance().getRequestQueue(getContext().getApplicationContext()).add(request);
    }
}
