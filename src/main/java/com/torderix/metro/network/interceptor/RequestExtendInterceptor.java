/*
 * OkHttp interceptor that checks device connectivity and then adds configured extra headers to
 * each outgoing request before passing it down the chain. With no active connection it throws
 * NoNetworkException and sends nothing. An IOException from later in the chain is replaced by an
 * ApiException carrying a localized network-error message. The Context, the headers and the
 * message text all come from the shared HttpRequestConfig.
 */
package com.torderix.metro.network.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
 * 请求拦截器
 */
public class RequestExtendInterceptor implements Interceptor {

    private HttpRequestConfig mConfig;

    public RequestExtendInterceptor(HttpRequestConfig config) {
        this.mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isConnected(mConfig.getContext())) {
            throw new NoNetworkException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_no_network));
        }

        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();


        //header拓展字段
        Map<String, String> headers = mConfig.getDefaultExtendHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with both values.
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

    /**
     * Returns true only when an active network exists and is connected, and false when there is no
     * ConnectivityManager or no active network. If the query itself throws, it returns true, so a
     * lookup failure does not stop the request.
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null != connectivity) {

            try {

                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (null != info && info.isConnected()) {

                    return true;
                }
            } catch (Exception e) {

                e.printStackTrace();

                // 异常时，不能因为没网络就影响之后的逻辑
                return true;
            }
        }
        return false;
    }
}
