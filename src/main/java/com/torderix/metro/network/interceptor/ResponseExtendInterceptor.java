/*
 * OkHttp interceptor that validates each response before any converter sees it. After proceeding
 * it rejects, in this order: a non-2xx status, a body containing the quoted text "9999", an empty
 * body, and a failed signature check. Each rejection closes the response and throws its own
 * ApiException subtype with a localized message. Verification combines the signature, appid,
 * nonce, sequence and timestamp response headers with the body text and the configured public key.
 * It runs only when the response nonce matches the request's nonce. The body is read from a cloned
 * buffer, so the returned response stays readable downstream.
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
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 返回值验签结果
 */
public class ResponseExtendInterceptor implements Interceptor {

    private HttpRequestConfig mConfig;

    public ResponseExtendInterceptor(HttpRequestConfig config) {
        this.mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A transport failure here gets the no-network message, whereas
            // RequestExtendInterceptor reports the same failure with the network-error text.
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
            RequestFailException apiException = new RequestFailException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_network_error), "?");
            apiException.setCode("9999");//设置为系统异常
            response.close();
            throw apiException;
        }

        String tag = "ResponseExtendInterceptor";

        // Nonce sent with the request, compared below with the response's nonce header.
        String requestNonce = request.header("nonce");

        Headers headers = response.headers();

        String signature = headers.get("signature");
        String appId = headers.get("appid");
        String timestamp = headers.get("timestamp");
        String nonce = headers.get("nonce");
        String sequence = headers.get("sequence");

        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // The clone is read and closed while the source's own buffer keeps the bytes, so the
        // converter can still read the full body later.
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
            Logger.d(tag, "ResponseExtendInterceptor", "intercept", "bodyStr为空：");
            response.close();
            throw new ResponseEmptyException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_response_empty));
        }

        Logger.debugLog("bodyStr:" + bodyStr);

        boolean isTamoer = false;
        // TextUtils.equals treats two nulls as equal, so a request and response that both lack a
        // nonce still reach verification. If only one side has a nonce, or the two differ,
        // isTamoer stays false and SignInvalidException follows.
        if (TextUtils.equals(requestNonce, nonce)) {
            isTamoer = HttpRespUtil.checkResponse(signature, appId, nonce, sequence, timestamp, bodyStr, mConfig.getPublicKey());
        }

        //验签结果不对抛出异常
        if (!isTamoer) {
            Logger.debugLog("response fail: 本地验签失败");
            response.close();
            throw new SignInvalidException(LocaleUtil.getLocaleString(mConfig.getContext(), R.string.net_signature_check_fail), "?");
        }
        return response;
    }

    private Response errorResponse(Response response, ResponseBody responseBody, String bodyStr, String errMsg) {
        ResponseBody newBody = ResponseBody.create(responseBody.contentType(), bodyStr);
        return new Response.Builder()
                .request(response.request())
                .protocol(response.protocol())
                .code(response.code())
                .handshake(response.handshake())
                .headers(response.headers())
                .message(response.message())
                .receivedResponseAtMillis(response.receivedResponseAtMillis())
                .sentRequestAtMillis(response.sentRequestAtMillis())
                .body(newBody)
                .build();
    }
}
