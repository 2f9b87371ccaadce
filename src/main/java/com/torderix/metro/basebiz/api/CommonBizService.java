/*
 * Retrofit declarations of the legacy business endpoints. Each method POSTs its body string to a
 * path relative to the configured base URL, with headers supplied per call. It returns an
 * Observable that sends the request when subscribed and emits the parsed BaseResponse.
 */
package com.torderix.metro.basebiz.api;

import com.torderix.metro.basebiz.api.entity.DynamicParamsResult;
import com.torderix.metro.basebiz.api.entity.LoginResultInfo;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.basebiz.api.entity.RefreshUserResultInfo;
import com.torderix.metro.basebiz.api.entity.RouteResult;
import com.torderix.metro.basebiz.api.entity.UserTokenResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Common business calls of the old API. Every body is the JSON string built and signed in
 * CommonBizApi.
 */
public interface CommonBizService {

    /**
     * Responses declared with a type argument carry a parsed data payload. Those declared with a
     * raw BaseResponse, such as logout below, are used only for errcode and errmsg.
     */
    @POST("app/user/refreshUserInfo")
    Observable<BaseResponse<RefreshUserResultInfo>> refreshUserInfo(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/module/getModuleInfoByPageUrl")
    Observable<BaseResponse<List<ModuleInfo>>> getModuleInfoByPageUrl(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/module/v3/getModuleGroup")
    Observable<BaseResponse<List<ModuleGroupV3>>> getModuleGroupForV3(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/user/logout")
    Observable<BaseResponse> logout(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/user/modifyUserInfo")
    Observable<BaseResponse> modifyUserInfo(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/suggestion/getUpToken")
    Observable<BaseResponse<QiniuTokenResult>> getUptoken(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    /**
     * Each subscription makes one request, so resubscribing, for example through retryWhen, sends
     * it again with the same headers and body.
     */
    @POST("app/user/refreshToken")
    Observable<BaseResponse<UserTokenResult>> refreshToken(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/common/getDynamicParams")
    Observable<BaseResponse<DynamicParamsResult>> getDynamicParams(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/common/getRouteConfiguration")
    Observable<BaseResponse<RouteResult>> getRouteConfiguration(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/user/bindFingerPrint")
    Observable<BaseResponse> bindFingerPrint(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);

    @POST("app/user/loginByFingerPrint")
    Observable<BaseResponse<LoginResultInfo>> loginByFingerPrint(@HeaderMap Map<String, String> headerMap, @Body String bodyJson);
}
