/*
 * Declares the Retrofit POST endpoints behind MineApi. Each takes a header map and a body string
 * and returns an RxJava Observable of BaseResponse with the typed payload. Fixed paths are
 * relative to the Retrofit instance's base URL, while the two coupon endpoints take their whole
 * URL as a parameter.
 */
package com.torderix.metro.mine.common.api;

import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MineService {
        /**
         * Uses the raw BaseResponse type, so any payload of the suggestion response is untyped.
         */
        @POST("app/suggestion/newSuggestion")
        Observable<BaseResponse> submit(@HeaderMap Map<String, String> headerMap,
                                        @Body String bodyJson);
    @POST("app/suggestion/getUpToken")
    Observable<BaseResponse<QiniuTokenResult>> getUptoken(@HeaderMap Map<String, String> headerMap,
                                                          @Body String bodyJson);
    @POST("app/account/getAccountInfo")
    Observable<BaseResponse<AccountResult>> getAccountInfo(@HeaderMap Map<String, String> headerMap,
                                                           @Body String bodyJson);

    @POST("app/account/getBalanceAccountList")
    Observable<BaseResponse<BalanceAccountResult>> queryBalanceAccounts(@HeaderMap Map<String, String> headerMap,
                                                                        @Body String bodyJson);

    @POST("app/account/queryBalanceAccountDetail")
    Observable<BaseResponse<BalanceResult>> queryBalance(@HeaderMap Map<String, String> headerMap,
                                                         @Body String bodyJson);

    @POST()
    Observable<BaseResponse<Integer>> queryActivedCount(@Url String url, @HeaderMap Map<String, String> headerMap,
                                                        @Body String bodyJson);


    @POST()
    Observable<BaseResponse<CounponStatistics>> ifHasNewCard(@Url String url, @HeaderMap Map<String, String> headerMap,
                                                             @Body String bodyJson);
}
