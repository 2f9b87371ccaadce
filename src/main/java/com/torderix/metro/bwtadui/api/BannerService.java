/*
 * Retrofit declarations for the four POST calls made by BannerApi; none has a path in its
 * annotation, so each takes its full URL through @Url, its headers through @HeaderMap and an
 * already serialized JSON string as @Body.
 */
package com.torderix.metro.bwtadui.api;

import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each method returns an RxJava Observable, so no request is made until a caller subscribes.
 */
public interface BannerService {

    /**
     * 获取广告信息
     */
    @POST
    Observable<BaseResponse<List<AdvertInfoResponse>>> getAdvertInfo(@Url String url, @HeaderMap Map<String, String> headers, @Body String requestBody);

    /**
     * 上送广告统计
     */
    @POST
    Observable<BaseResponse> updateLogs(@Url String url, @HeaderMap Map<String, String> headers, @Body String requestBody);

    /**
     * 获取列表，例如：本地新闻
     */
    @POST
    Observable<BaseResponse<List<NewsEntity>>> getHomeList(@Url String url, @HeaderMap Map<String, String> headers, @Body String requestBody);

    /**
     * 获取新闻标签
     */
    @POST
    Observable<BaseResponse<List<NewsTagEntity>>> getNewsTagList(@Url String url, @HeaderMap Map<String, String> headers, @Body String requestBody);
}
