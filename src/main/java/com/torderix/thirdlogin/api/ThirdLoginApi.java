/*
 * Lazily builds a single Retrofit client against the WeChat open API and exposes two steps of the
 * OAuth flow. The first exchanges the authorization code from BwtThirdLoginManager for an access
 * token. The second fetches the user profile with that token and the openid. Both observables
 * perform the request on the io scheduler and deliver results on the Android main thread.
 * setContext must run first, as ThirdLoginModule.init does, because the Gson converter is created
 * with the stored application context.
 */
package com.torderix.thirdlogin.api;

import android.content.Context;

import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.converter.GsonConverterFactory;
import com.torderix.thirdlogin.entity.WeChatTokenInfo;
import com.torderix.thirdlogin.entity.WeChatUserInfo;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ThirdLoginApi extends BaseApi {

    /**
     * Built by the first getService call and reused for every later request.
     */
    private static ThirdLoginService sThirdLoginService;

    private static Context sApplicationContext;

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not retained.
     */
    public static void setContext(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    private static ThirdLoginService getService() {
        if (sThirdLoginService == null) {
            // The 20-second connect, read and write timeouts apply to both WeChat calls.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.weixin.qq.com/")
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(sApplicationContext))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sThirdLoginService = retrofit.create(ThirdLoginService.class);
        }
        return sThirdLoginService;
    }

    /**
     * 获取微信用户授权信息
     *
     * @param appId
     * @param secret
     * @param code
     * @return
     */
    public static Observable<WeChatTokenInfo> getWeChatUserToken(String appId, String secret, String code) {
        // grant_type authorization_code is the OAuth 2.0 code exchange. Through @QueryMap each
        // entry becomes a query parameter, and Retrofit rejects the map if appId, secret or code
        // is null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("appid", appId);
        map.put("secret", secret);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        // Nothing is sent until a subscriber arrives, and each subscription issues its own
        // request.
        return getService()
                .getWeChatUserToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取微信用户信息
     *
     * @param token
     * @param openId
     * @return
     */
    public static Observable<WeChatUserInfo> getWeChatUserInfo(String token, String openId) {
        // Takes the access token and the openid that the token exchange returns.
        Map<String, String> map = new HashMap<String, String>();
        map.put("access_token", token);
        map.put("openid", openId);
        return getService()
                .getWeChatUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
