/*
 * Declares the Retrofit endpoints that UserApi calls. Each endpoint POSTs a prebuilt JSON string
 * as the body, with caller-supplied headers, and returns an RxJava Observable of BaseResponse. The
 * response is typed by its entity, or raw where no data is read. Relative paths are resolved
 * against the Retrofit base URL.
 */
package com.torderix.metro.usermanager.api.bas;

import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.usermanager.entity.bas.AuthRequestUrlEntity;
import com.torderix.metro.usermanager.entity.bas.CheckPhoneThirdBindEntity;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.entity.bas.RegisteEntity;
import com.torderix.metro.usermanager.entity.bas.SmsTokenEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdBindAndLoginEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdLoginEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface UserService {

    @POST("bas/user/v1/register")
    Observable<BaseResponse<RegisteEntity>> register(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/login-by-smscode")
    Observable<BaseResponse<LoginEntity>> loginByCode(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/login-by-password")
    Observable<BaseResponse<LoginEntity>> loginByPwd(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Called by UserApi.changePwd; the Java name and the path name differ.
     */
    @POST("bas/user/v1/modify-password")
    Observable<BaseResponse> resetPwd(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Called by UserApi.initPwd.
     */
    @POST("bas/user/v1/find-password")
    Observable<BaseResponse> initPwd(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/modify-phone")
    Observable<BaseResponse> modifyUserPhone(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Returns an SmsTokenEntity, the only typed result among the SMS endpoints.
     */
    @POST("bas/mc/v1/check-sms-code")
    Observable<BaseResponse<SmsTokenEntity>> checkCode(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/mc/v1/send-sms-code")
    Observable<BaseResponse> sendCode(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/auth-request-url")
    Observable<BaseResponse<AuthRequestUrlEntity>> authRequestUrl(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * A v2 path; the body carries device_info_str built by buildCommParams.
     */
    @POST("bas/user/v2/third-login")
    Observable<BaseResponse<ThirdLoginEntity>> thirdLogin(@HeaderMap Map<String, String> headers, @Body String body);

    @POST("bas/user/v1/check-phone-third-bind")
    Observable<BaseResponse<CheckPhoneThirdBindEntity>> checkPhoneThirdBind(@HeaderMap Map<String, String> headers, @Body String body);

    /**
     * Also v2, and reached only through the deferred buildCommParams chain in UserApi.
     */
    @POST("bas/user/v2/bind-third-login")
    Observable<BaseResponse<ThirdBindAndLoginEntity>> thirdBindAndLogin(@HeaderMap Map<String, String> headers, @Body String body);

}
