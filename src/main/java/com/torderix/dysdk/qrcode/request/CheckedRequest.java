/*
 * Builds POST requests with a prepared JSON string as the body and parses the reply into a class
 * the caller supplies. newRequest logs the call, creates the request and sets its retry policy.
 * Volley then calls parseNetworkResponse, which checks the response signature when asked to,
 * parses the JSON and turns each handled failure into a BwtVolleyError. Headers given by the
 * caller take the place of the default headers entirely.
 */
package com.torderix.dysdk.qrcode.request;

import com.android.volley.AuthFailureError;
import com.torderix.dysdk.qrcode.log.SignUtil;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.JsonParseException;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class CheckedRequest<T> extends JsonRequest<T> {
    private final Class<T> responseClass;
    /**
     * When false, parseNetworkResponse skips SignUtil.checkSign and parses whatever body arrives.
     */
    private final boolean shouldCheck;
    private final String signKey;
    private Map<String, String> headers;

    private CheckedRequest(String url, Class<T> clazz, Map<String, String> headers,
                           String requestBody,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shouldCheck,
                           String signKey) {
        super(Request.Method.POST, url, requestBody, listener, errorListener);
        this.shouldCheck = shouldCheck;
        this.signKey = signKey;
        this.responseClass = clazz;
        this.headers = headers;
    }

    public static final <R> Request<R> newRequest(String url, Class<R> clazz,
                                                              Map<String, String> headers,
            String requestBody, Response.Listener<R> listener, Response.ErrorListener errorListener, boolean shouldCheck,
            String signKey) {
        log("\n-------->>>: \n" + url);
        // Bodies of log-upload calls are kept out of the log, but their URL and headers are still
        // logged.
        if (ValidateUtil.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        Request<R> request = new CheckedRequest<>(url, clazz, headers, requestBody,
                listener, errorListener, shouldCheck, signKey);
        // The timeout is 10000 ms, with 0 retries and a backoff multiplier of 1, so a request that
        // times out fails at once and is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                1f));
        return request;
    }

    private static void log(String log) {
        QrCodeSdkUtil.logDebug(" " +
                "{BWTRequest} " + log);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        BwtVolleyError responseError;
        try {
            // The charset comes from the Content-Type response header, and HttpHeaderParser falls
            // back to ISO-8859-1 when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The signature is checked against the raw response bytes and headers with signKey,
            // not against the decoded string.
            if (!shouldCheck || SignUtil.checkSign(response.headers,
                    response.data, signKey)) {
                log("\n<<<--------: check success\n" + jsonString);
                return Response.success(JsonUtil2.fromJson(jsonString, responseClass),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                log("\n<<<--------: check failed\n" + jsonString);
                // This is thrown inside the try so that the catch below turns it into the error
                // response, the same way as the parse failures.
                throw new BwtVolleyError("0002", "验签失败 !");
            }
        } catch (BwtVolleyError ve) {
            responseError = ve;
            log("parseNetworkResponse1: " + responseError.getMessage());
        } catch (UnsupportedEncodingException uee) {
            log("parseNetworkResponse2: " + uee.getMessage());
            responseError = new BwtVolleyError("9999",
                    "本地数据解析失败",
                    "LUnsupportedEncodingException");
        } catch (JsonParseException jse) {
            log("parseNetworkResponse3: " + jse.getMessage());
            responseError = new BwtVolleyError("9999",
                    "本地数据解析失败",
                    "JsonSyntaxException");
        }

        // Volley hands this error to the errorListener instead of calling the listener.
        return Response.error(responseError);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A map from the caller is sent as it is and replaces the defaults completely, while null
        // keeps the headers from JsonRequest.
        return headers == null ? super.getHeaders() : headers;
    }
}
