/*
 * Retrofit contract for a POST to a full URL with caller-supplied headers and a raw string body;
 * RNApi.reactCustomHeaderRequest uses it.
 */
package com.torderix.rnbizbase.network;

import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RNNoneHeaderService {
    @POST
    Observable<BaseResponse> reactRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body String request);
}
