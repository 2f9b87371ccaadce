/*
 * Retrofit declaration of the message-center endpoint. Headers are passed per call, and the body
 * is the JSON string those headers were signed over.
 */
package com.torderix.metro.message.api;

import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MsgService {

    @POST("bas/message/v1/unread-count")
    Observable<BaseResponse<UnreadMsgEntity>> getUnreadCount(@HeaderMap Map<String, String> headers, @Body String body);
}
