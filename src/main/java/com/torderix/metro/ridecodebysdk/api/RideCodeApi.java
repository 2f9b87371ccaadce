/*
 * Builds and sends the ride-code network requests. Each public method puts its arguments into a
 * string map and turns that map into a JSON string with strMapToJson. It then derives request
 * headers from that same JSON string with getExtendHeaderMap and passes both to the matching
 * RideCodeService call. The returned Observable subscribes on the RxJava IO scheduler, so the
 * request starts only when a caller subscribes, and the caller chooses where results are observed.
 */
package com.torderix.metro.ridecodebysdk.api;

import com.torderix.metro.network.BaseApi;
import com.torderix.metro.ridecodebysdk.entity.SignResult;
import com.torderix.metro.ridecodebysdk.entity.TripValidateResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RideCodeApi extends BaseApi {

    /**
     * Resolves the Retrofit implementation of RideCodeService through the base class each time it
     * is called; this class keeps no reference to it.
     */
    public static RideCodeService getRideCodeService() {
        return getExtendService(RideCodeService.class);
    }

    /**
     * 二维码核验
     */
    public static Observable<BaseResponse<ValidateResult>> preValidate(String sequence, String destCardName) {
        // 参数组装
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("service_id", sequence);
        // The caller's sequence goes under service_id and destCardName under risk_code, whereas
        // tripValidate sends the fixed risk_code QR_TRIP.
        paramMap.put("risk_code", destCardName);

        // 先转成json字符串
        String requestDataJson = strMapToJson(paramMap);
        // 获取请求头参数
        Map<String, String> signMap = getExtendHeaderMap(requestDataJson, null);

        return getRideCodeService().preValidate(signMap, requestDataJson).subscribeOn(Schedulers.io());
    }

    /**
     * 二维码核验
     */
    public static Observable<BaseResponse<TripValidateResult>> tripValidate(String sequence) {
        // 参数组装
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("service_id", sequence);
        paramMap.put("risk_code", "QR_TRIP");

        // 先转成json字符串
        String requestDataJson = strMapToJson(paramMap);
        // 获取请求头参数
        Map<String, String> signMap = getExtendHeaderMap(requestDataJson, null);

        return getRideCodeService().tripValidate(signMap, requestDataJson).subscribeOn(Schedulers.io());
    }

    /**
     * 获取基础信息
     */
    public static Observable<BaseResponse<SignResult>> sdkAuth(String appId, String version, String userId, String timestamp, String nonce, String random,
                                                               String sequence, String sign) {
        // 参数组装
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", appId);
        paramMap.put("version", version);
        paramMap.put("user_id", userId);
        paramMap.put("timestamp", timestamp);
        paramMap.put("nonce", nonce);
        paramMap.put("random", random);
        paramMap.put("sequence", sequence);
        // The sign argument is sent under the key tag, not sign.
        paramMap.put("tag", sign);

        // 先转成json字符串
        String requestDataJson = strMapToJson(paramMap);
        // 获取请求头参数
        Map<String, String> signMap = getExtendHeaderMap(requestDataJson, null);
        return getRideCodeService().sdkAuth(signMap, requestDataJson).subscribeOn(Schedulers.io());
    }

    /**
     * 注册易城码用户
     */
    public static Observable<BaseResponse> registerUser(String appId, String openCity, String serviceId) {
        // 参数组装
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("service_id", serviceId);
        paramMap.put("open_city", openCity);

        String requestDataJson = strMapToJson(paramMap);
        // 获取请求头参数
        Map<String, String> signMap = getExtendHeaderMap(requestDataJson, null);
        return getRideCodeService().registerUser(signMap, requestDataJson).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse> openRideCode(String appId, String cardId) {
        // 参数组装
        Map<String, String> paramMap = new HashMap<>();
        // The appId argument is sent as service_id, alongside the card id.
        paramMap.put("service_id", appId);
        paramMap.put("card_id", cardId);

        String requestDataJson = strMapToJson(paramMap);
        // 获取请求头参数
        Map<String, String> signMap = getExtendHeaderMap(requestDataJson, null);
        return getRideCodeService().openRideCode(signMap, requestDataJson).subscribeOn(Schedulers.io());
    }

}
