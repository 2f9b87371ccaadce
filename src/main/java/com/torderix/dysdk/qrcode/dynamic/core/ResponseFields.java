/*
 * Names the JSON keys exchanged with the JavaScript core and flattens a reply into a string map.
 * QrCoreExecutor passes each reply to parseResponse, then reads the tag, success flag, result and
 * error fields from the map using these same keys. RequestType.toJson uses TAG_KEY and
 * METHOD_NAME_KEY to build requests.
 */
package com.torderix.dysdk.qrcode.dynamic.core;

import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**********************************************************************************
 * 文件介绍:Javascript方法调用返回Json数据的字段
 **********************************************************************************/
public class ResponseFields {

    //Javascript方法调用请求的Json数据中各个字段的Key
    public static String TAG_KEY = "tag";//请求的唯一标识
    public static String METHOD_NAME_KEY = "methodName";//调用的Javascript方法名称
    public static String USER_ID_KEY = "userId";//用户Id
    public static String CARD_ID_KEY = "cardId";//人城卡Id
    public static String SERVICE_SCOPE_KEY = "serviceScope";//服务范围
    public static String LNG_KEY = "lng";//经度
    public static String LAT_KEY = "lat";//纬度

    //Javascript方法调用返回的Json数据中各个字段的Key
    public static String IS_SUCCESS_KEY = "isSuccess";//请求是否成功
    public static String RESULT_KEY = "result";//请求的返回结果
    public static String ERROR_CODE_KEY = "errorCode";
    public static String ERROR_MSG_KEY = "errorMsg";


    /**
     * Returns null for an absent key, and also when getString throws after printing the stack
     * trace, so callers cannot tell a missing field from an unreadable one.
     */
    private static String readString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * All five keys are written, with null for absent ones, and other reply fields are ignored. A
     * null map or object leaves params untouched.
     */
    public static void parseResponse(Map<String, String> params, JSONObject jsonObject) {
        if (!ValidateUtil.isNotNull(params, jsonObject)) return;

        params.put(TAG_KEY, readString(jsonObject, TAG_KEY));

        params.put(ERROR_CODE_KEY, readString(jsonObject, ERROR_CODE_KEY));
        params.put(ERROR_MSG_KEY, readString(jsonObject, ERROR_MSG_KEY));
        params.put(IS_SUCCESS_KEY, readString(jsonObject, IS_SUCCESS_KEY));
        params.put(RESULT_KEY, readString(jsonObject, RESULT_KEY));
    }
}
