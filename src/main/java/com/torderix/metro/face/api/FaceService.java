/*
 * Declares four face endpoints for Retrofit, each a POST whose headers come from a caller-built
 * map and whose body is a prebuilt JSON string, returned as an RxJava Observable. The two status
 * queries parse typed payloads, while open and close use a raw BaseResponse, so callers read only
 * its generic fields.
 */
package com.torderix.metro.face.api;

import com.torderix.metro.face.api.entity.AuthStatusEntity;
import com.torderix.metro.face.api.entity.FaceQueryEntity;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface FaceService {

    /**
     * 鉴权状态查询接口
     */
    @POST("bmp/user-payment/v1/agreement/auth/status")
    Observable<BaseResponse<AuthStatusEntity>> getAuthStatus(
            @HeaderMap Map<String, String> headerMap,
            @Body String json);

    /**
     * 刷脸状态查询（是否已开通）
     */
    @POST("bas/face/query")
    Observable<BaseResponse<FaceQueryEntity>> queryFaceStatus(
            @HeaderMap Map<String, String> headerMap,
            @Body String json);

    /**
     * 开通刷脸
     */
    @POST("bas/face/open")
    Observable<BaseResponse> openFaceVerify(
            @HeaderMap Map<String, String> headerMap,
            @Body String json);

    /**
     * 关闭刷脸
     */
    @POST("bas/face/close")
    Observable<BaseResponse> closeFaceVerify(
            @HeaderMap Map<String, String> headerMap,
            @Body String json);
}
