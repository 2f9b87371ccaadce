/*
 * Retrofit declarations of eight POST endpoints of the old user API. Each takes the header map and
 * the JSON body string prepared by UserApi, which builds the headers over that same body and
 * subscribes on the io scheduler.
 */
package com.torderix.metro.usermanager.api;

import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.usermanager.entity.CheckCodeEntity;
import com.torderix.metro.usermanager.entity.LoginResultInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The old user API. Every call takes the caller-built headers and the JSON body they were signed
 * over.
 */
public interface UserService {

    @POST("app/user/sendVerifyCode")
    Observable<BaseResponse> sendVerifyCode(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * The result carries the auth id that changePwd later sends as auth_id.
     */
    @POST("app/user/checkVerifyCode")
    Observable<BaseResponse<CheckCodeEntity>> checkCode(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("app/user/loginByCode")
    Observable<BaseResponse<LoginResultInfo>> loginByCode(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("app/user/loginByPassword")
    Observable<BaseResponse<LoginResultInfo>> loginByPwd(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * A true result means the number is already registered.
     */
    @POST("app/user/checkRegistration")
    Observable<BaseResponse<Boolean>> checkRegistration(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("app/user/modifyUserInfo")
    Observable<BaseResponse> modifyUserInfo(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("app/user/changePassword")
    Observable<BaseResponse> changePwd(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("app/user/initPassword")
    Observable<BaseResponse> initPwd(@HeaderMap Map<String, String> headers, @Body String body);
}
