/*
 * Retrofit interface for the common user, app-management and station calls. Retrofit generates its
 * implementation, and the Observable return type needs an RxJava call adapter on the Retrofit
 * instance. Each method POSTs a ready-built string body with the given headers and wraps the
 * answer in BaseResponse, typed by the payload that endpoint sends. The caller builds the headers
 * and body, subscribes, and unwraps the data.
 */
package com.torderix.metro.basebiz.api.bas;

import com.torderix.metro.basebiz.api.entity.bas.ModuleGroupEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.basebiz.api.entity.bas.StationCongestionEntity;
import com.torderix.metro.basebiz.api.entity.bas.StationEntity;
import com.torderix.metro.basebiz.api.entity.bas.UserInfoResult;
import com.torderix.metro.basebiz.api.entity.bas.UserStatusEntity;
import com.torderix.metro.basebiz.api.entity.bas.UserTokenResult;
import com.torderix.metro.basebiz.api.entity.bas.VersionUpdateEntity;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.HotUpdateEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Common business calls of the new (bas) API. Paths are relative to the extend API domain; every
 * body is the JSON string that CommonBizApi signs.
 */
public interface CommonBizService {

    @POST("bas/user/v1/user-info")
    Observable<BaseResponse<UserInfoResult>> refreshUserInfo(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/refresh-token")
    Observable<BaseResponse<UserTokenResult>> refreshToken(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Raw BaseResponse with no payload type declared, so only the response envelope carries
     * anything callers can rely on.
     */
    @POST("bas/user/v1/logout")
    Observable<BaseResponse> logout(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/check-user")
    Observable<BaseResponse<UserStatusEntity>> checkUser(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/appmgt/v1/hot-update/check")
    Observable<BaseResponse<HotUpdateEntity>> hotUpdateCheck(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Like logout, this declares no payload type for the answer's data part.
     */
    @POST("bas/appmgt/v1/hot-update/receipt")
    Observable<BaseResponse> hotUpdateReceipt(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/appmgt/v1/version/check")
    Observable<BaseResponse<VersionUpdateEntity>> checkVersionUpdate(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * The data part is a JSON array, parsed into a list of notices.
     */
    @POST("bas/appmgt/v1/notice/list")
    Observable<BaseResponse<List<NoticeEntity>>> getNotice(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Version 2 of the menu-group path. getModuleGroupV1 calls version 1 but parses into the same
     * ModuleGroupEntity, so both answers must fit that class.
     */
    @POST("bas/appmgt/v2/menu/groups")
    Observable<BaseResponse<ModuleGroupEntity>> getModuleGroup(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/appmgt/v1/menu/groups")
    Observable<BaseResponse<ModuleGroupEntity>> getModuleGroupV1(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * The data part is a JSON array of stations, parsed element by element into StationEntity.
     */
    @POST("bas/station/v1/nearby-station")
    Observable<BaseResponse<List<StationEntity>>> getNearbyStation(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/station/v1/station-congestion")
    Observable<BaseResponse<StationCongestionEntity>> getStationCongestion(@HeaderMap Map<String, String> headers, @Body String body);
}
