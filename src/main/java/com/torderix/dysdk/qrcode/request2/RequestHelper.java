/*
 * Static shortcuts over the RequestManager singleton. Each header helper fetches getInstance and
 * forwards to the matching package-private builder, so all of them throw IllegalArgumentException
 * until RequestManager.init2 has run. toJson serialises a string map through JsonUtil2.
 */
package com.torderix.dysdk.qrcode.request2;

import com.torderix.dysdk.qrcode.log.JsonUtil2;

import java.util.Map;

public abstract class RequestHelper {

    /**
     * json序列化处理
     */
    public static String toJson(Map<String,String> map){
        // A null map serialises as the empty object "{}" instead of being passed on.
        if(map == null){
            return "{}";
        }

        return JsonUtil2.toJson(map);
    }

    public static Map<String,String> sessionHeaders(String message){
        return RequestManager.getInstance().buildSessionHeaders(message);
    }

    public static Map<String,String> authHeaders(String message,String random){
        return RequestManager.getInstance().buildAuthHeaders(message,random);
    }

    public static Map<String,String> uploadHeaders(String nonce,String sequence,String fileMd5){
        return RequestManager.getInstance().buildUploadHeaders(nonce,sequence,fileMd5);
    }

    public static Map<String,String> signedHeaders(String authStr,String signature, String sequence){
        return RequestManager.getInstance().buildSignedHeaders(authStr,signature,sequence);
    }

    /**
     * Headers for a request the JS core sends itself: the session-signed headers over the request
     * message (code), plus the entry type and business id it names.
     */
    public static Map<String,String> buildSdkRequestHeaders(String code, String enterType, String busiId){
        // buildSessionHeaders returns a fresh map on each call, so adding the entries below does
        // not touch the cached common headers.
        Map<String,String> headers = sessionHeaders(code);
        // A null argument leaves its header out instead of adding a null value.
        if (enterType != null) {
            headers.put("enter-type", enterType);
        }
        if (busiId != null) {
            headers.put("busi-id", busiId);
        }
        return headers;
    }

}
