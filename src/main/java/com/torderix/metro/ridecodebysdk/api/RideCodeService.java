/*
 * Declares the Retrofit POST endpoints behind RideCodeApi. Each takes a caller-built header map
 * and an already serialized string body, and wraps the server reply in BaseResponse.
 */
package com.torderix.metro.ridecodebysdk.api;

import com.torderix.metro.ridecodebysdk.entity.SignResult;
import com.torderix.metro.ridecodebysdk.entity.TripValidateResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RideCodeService {

    @POST("bas/trip/v1/qrcode/pre-validate")
    Observable<BaseResponse<ValidateResult>> preValidate(@HeaderMap Map<String, String> headers, @Body String requestData);

    @POST("bas/trip/v1/qrcode/trip-validate")
    Observable<BaseResponse<TripValidateResult>> tripValidate(@HeaderMap Map<String, String> headers, @Body String requestData);

    @POST("bas/app/v1/qrcode/sdk-auth")
    Observable<BaseResponse<SignResult>> sdkAuth(@HeaderMap Map<String, String> headers, @Body String requestData);

    /**
     * This register path and openRideCode's member/register path differ only by the easytrip
     * segment. Both return an untyped BaseResponse, so no payload is mapped to an entity.
     */
    @POST("bas/trip/v1/qrcode/easytrip/member/register")
    Observable<BaseResponse> registerUser(@HeaderMap Map<String, String> headers, @Body String requestData);

    @POST("bas/trip/v1/qrcode/member/register")
    Observable<BaseResponse> openRideCode(@HeaderMap Map<String, String> headers, @Body String requestData);

}
