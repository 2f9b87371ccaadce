/*
 * Shared helpers for the static request methods of API subclasses. They fetch a Retrofit service
 * variant from HttpReqManager and serialize parameters with one shared Gson. They also ask
 * HttpReqManager for the signing headers computed over that JSON. A subclass must sign the exact
 * string it sends.
 */
package com.torderix.metro.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * @Description: 接口基类，子类以静态方法组织各业务请求：
 * 取Service、把参数转成JSON报文、按报文生成签名/加密请求头（主工程或扩展工程）
 */
public class BaseApi {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    protected static <T> T getService(Class<T> cls) {
        return HttpReqManager.getInstance().getService(cls);
    }

    protected static <T> T getExtendService(Class<T> cls) {
        return HttpReqManager.getInstance().getExtendService(cls);
    }

    protected static <T> T getNoneHeaderService(Class<T> cls) {
        return HttpReqManager.getInstance().getNoneHeaderService(cls);
    }

    protected static <T> T getNoneSignService(Class<T> cls) {
        return HttpReqManager.getInstance().getNoneSignService(cls);
    }

    /**
     * 主工程签名请求头：signature，以及有AES密钥时RSA加密后的random
     *
     * @param jsonBody 请求报文（与实际发送的报文一致）
     * @param aesKey   加密字段所用的AES密钥，无加密字段时为null
     */
    protected static Map<String, String> getHeaderMap(String jsonBody, String aesKey) {
        return HttpReqManager.getInstance().genSignAndEncryptInfo(jsonBody, aesKey);
    }

    /**
     * 扩展工程签名请求头：timestamp、nonce、sequence、version、signature及可选的random
     */
    protected static Map<String, String> getExtendHeaderMap(String jsonBody, String aesKey) {
        return HttpReqManager.getInstance().genSignAndEncryptInfoExtend(jsonBody, aesKey);
    }

    protected static String strMapToJson(Map<String, String> params) {
        return GSON.toJson(params);
    }

    /**
     * Values may be of any type, so numbers, booleans and nested maps serialize as JSON types
     * rather than strings.
     */
    protected static String mapToJson(Map<String, ?> params) {
        return GSON.toJson(params);
    }
}
