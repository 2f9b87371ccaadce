/*
 * Retrofit interface for three home-page POST endpoints. Each method takes the extra header map
 * and a prebuilt JSON string as the request body, and returns an RxJava Observable of a
 * BaseResponse. HomePageApi is the only caller shown, and it adds the schedulers.
 */
package com.torderix.metro.homepage.common.api.bas;

import com.torderix.metro.homepage.common.api.entity.bas.CommandUrl;
import com.torderix.metro.homepage.common.api.entity.bas.HomePageEntity;
import com.torderix.metro.homepage.common.api.entity.bas.UnilateralCount;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 首页相关接口
 */
public interface HomePageService {


    /**
     * The paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this service.
     */
    @POST("bas/trip/v1/trip/unilateral/count")
    Observable<BaseResponse<UnilateralCount>> getUserTrip(@HeaderMap Map<String, String> headMap, @Body String json);

    @POST("bas/activity/v1/activity/msx/command/analysis")
    Observable<BaseResponse<CommandUrl>> parseCommandText(@HeaderMap Map<String, String> headMap, @Body String json);

    @POST("bas/listen-scene/v1/posts/adPostsList")
    Observable<BaseResponse<HomePageEntity>> getHomePageData(@HeaderMap Map<String, String> headMap, @Body String json);

}
