/*
 * OkHttp interceptor that fails a call at once when the device is offline. Otherwise it copies the
 * config's default headers onto the request, forwards it, and turns any transport IOException into
 * a localized ApiException.
 */
package com.torderix.metro.network.interceptor;

import com.torderix.R;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.network.HttpRequestConfig;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.network.exception.NoNetworkException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器（主工程）：无网络时直接失败，否则加上公共请求头
 */
public class RequestInterceptor implements Interceptor {

    private HttpRequestConfig mConfig;

    public RequestInterceptor(HttpRequestConfig config) {
        this.mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This check runs before the request is built, so an offline call never reaches the
        // network. The NoNetworkException is thrown outside the try below and keeps its own type.
        if (!RequestExtendInterceptor.isConnected(mConfig.getContext())) {
            throw new NoNetworkException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_no_network));
        }

        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        //公共header
        Map<String, String> headers = mConfig.getDefaultHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends rather than replaces, so a header the caller already set with
                // the same name is sent twice.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        request = requestBuilder.build();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            throw new ApiException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_network_error));
        }
    }
}
