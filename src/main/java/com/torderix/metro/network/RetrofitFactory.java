/*
 * Builds the Retrofit clients for API calls. Each public factory picks which request and response
 * interceptors to install and passes them to build. build sets the timeouts, adds the interceptors
 * to an OkHttp client, and attaches the Gson converter and the RxJava2 call adapter. Every variant
 * takes its base URL and context from the same HttpRequestConfig.
 */
package com.torderix.metro.network;

import com.torderix.metro.network.converter.GsonConverterFactory;
import com.torderix.metro.network.interceptor.RequestExtendInterceptor;
import com.torderix.metro.network.interceptor.RequestInterceptor;
import com.torderix.metro.network.interceptor.ResponseExtendInterceptor;
import com.torderix.metro.network.interceptor.ResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Description: 创建各类Retrofit客户端
 * <ul>
 * <li>默认：公共请求头 + 应答验签（主工程）</li>
 * <li>扩展：扩展公共请求头 + 扩展应答验签（appid、nonce、sequence、timestamp）</li>
 * <li>无Header：不加公共请求头（调用方自带），应答验签</li>
 * <li>无签名：公共请求头，应答不验签（如日志上传）</li>
 * </ul>
 */
public class RetrofitFactory {
    /**
     * Timeouts are in seconds: 15 to connect and 20 for each read or write, the same for every
     * variant.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    public static Retrofit createRetrofit(HttpRequestConfig config) {
        return build(config, new RequestInterceptor(config), new ResponseInterceptor(config));
    }

    public static Retrofit createExtendRetrofit(HttpRequestConfig config) {
        return build(config, new RequestExtendInterceptor(config), new ResponseExtendInterceptor(config));
    }

    public static Retrofit createNoneHeaderRetrofit(HttpRequestConfig config) {
        return build(config, new ResponseInterceptor(config));
    }

    public static Retrofit createNoneSignRetrofit(HttpRequestConfig config) {
        return build(config, new RequestInterceptor(config));
    }

    private static Retrofit build(HttpRequestConfig config, Interceptor... interceptors) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Interceptors are added in argument order. OkHttp runs them in that order on the way out
        // and in reverse on the way back, so in createRetrofit the request interceptor sees the
        // call first and the response interceptor sees the answer first.
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        // Retrofit rejects a base URL whose path does not end with '/', so config.getBaseUrl()
        // must end with one.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(config.getContext()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
