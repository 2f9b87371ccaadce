/*
 * Retrofit interface for the two city-list endpoints. Each one POSTs a raw string body with
 * caller-supplied headers and returns a BaseResponse wrapping SupportCityResult as an RxJava
 * Observable.
 */
package com.torderix.metro.city.api;

import com.torderix.metro.city.entity.SupportCityResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CityService {
    /**
     * @return 获取城市列表
     */
    @POST("app/home/getSupportCityInfo")
    Observable<BaseResponse<SupportCityResult>> getSupportCities(@HeaderMap Map<String, String> params, @Body String apiBody);

    @POST("bas/appmgt/v1/query-support-city")
    Observable<BaseResponse<SupportCityResult>> getSupportCitiesByBas(@HeaderMap Map<String, String> params, @Body String apiBody);
}
