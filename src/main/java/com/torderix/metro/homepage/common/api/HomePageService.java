package com.torderix.metro.homepage.common.api;

import com.torderix.metro.homepage.common.api.entity.TripResult;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The home page calls of the app's own API (the bas ones are in api.bas).
 */
public interface HomePageService {

    @POST("app/trip/queryUserTrip")
    Observable<BaseResponse<TripResult>> getUserTrip(@HeaderMap Map<String, String> headMap, @Body String json);
}
