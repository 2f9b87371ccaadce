/*
 * OkHttp interceptor that validates each response before any converter sees it. It rejects, in
 * order, a non-2xx status, a body containing the quoted text "9999", an empty body, and a body
 * whose signature fails to verify. Verification takes only the signature header, the body text and
 * the configured public key, with no nonce comparison, so every non-empty body that gets past the
 * earlier checks reaches checkResponse. Each rejection closes the response and throws its own
 * ApiException subtype with a localized message.
 */
package com.torderix.metro.network.interceptor;

import android.text.TextUtils;

import com.torderix.R;
import com.torderix.metro.language.LocaleUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpRequestConfig;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.network.exception.RequestFailException;
import com.torderix.metro.network.exception.ResponseEmptyException;
import com.torderix.metro.network.exception.ResponseFailException;
import com.torderix.metro.network.exception.SignInvalidException;
import com.torderix.metro.network.utils.HttpRespUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 返回值验签结果
 */
public class ResponseInterceptor implements Interceptor {

    private HttpRequestConfig mConfig;

    public ResponseInterceptor(HttpRequestConfig config) {
        this.mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A transport failure from the rest of the chain is reported with the no-network
            // message.
            throw new ApiException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_no_network));
        }
        try {
            response.request().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断返回码是否是2xx
        if (!response.isSuccessful()) {
            Logger.debugLog("response fail:" + response.code());
            // Any status outside 200 to 299, for example 404 or 500, becomes this exception with
            // code "9999" and API tag "?".
            RequestFailException apiException = new RequestFailException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_network_error), "?");
            apiException.setCode("9999");//设置为系统异常
            response.close();
            throw apiException;
        }

        Headers headers = response.headers();
        // A missing header yields null, which goes to checkResponse as is.
        String signature = headers.get("signature");

        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // Reading the clone leaves the source's buffer full, so the returned response body can
        // still be converted downstream.
        Buffer buffer = source.buffer().clone();
        String bodyStr = buffer.readUtf8();
        //兼容处理通过判断body，发现返回为异常数据，再手动抛出异常
        if (!TextUtils.isEmpty(bodyStr) && bodyStr.contains("\"9999\"")) {
            Logger.debugLog("response fail: empty bodystr");
            response.close();
            throw new ResponseFailException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_network_error), "?");
        }

        buffer.close();
        if (TextUtils.isEmpty(bodyStr)) {

            response.close();
            throw new ResponseEmptyException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_response_empty));
        }

        // A true result is taken as a valid signature; false closes the response and raises
        // SignInvalidException.
        boolean isTamoer = HttpRespUtil.checkResponse(signature, bodyStr, mConfig.getPublicKey());

        //验签结果不对抛出异常
        if (!isTamoer) {
            Logger.debugLog("response fail: 本地验签失败");
            response.close();
            throw new SignInvalidException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_signature_check_fail), "?");
        }
        return response;
    }
}
