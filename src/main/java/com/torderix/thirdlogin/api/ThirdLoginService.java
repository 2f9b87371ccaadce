/*
 * Retrofit declarations of two WeChat OAuth GET endpoints. The absolute URLs in @GET override the
 * client's base URL, and each map entry becomes a query parameter.
 */
package com.torderix.thirdlogin.api;

import com.torderix.thirdlogin.entity.WeChatTokenInfo;
import com.torderix.thirdlogin.entity.WeChatUserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ThirdLoginService {

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WeChatTokenInfo> getWeChatUserToken(@QueryMap Map<String, String> map);


    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(@QueryMap Map<String, String> map);
}
