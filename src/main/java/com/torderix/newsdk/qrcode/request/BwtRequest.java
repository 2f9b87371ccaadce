/*
 * Builds Volley POST requests that send a JSON string body and turn the response body into an
 * instance of a class the caller chooses. Callers go only through the static factory, which logs
 * the call and sets the timeout and retry policy before returning the request. Volley then reads
 * getHeaders while sending and calls parseNetworkResponse on its network thread when bytes arrive.
 * The sign flag and key given at creation decide whether the raw response must pass a signature
 * check before it is parsed.
 */
package com.torderix.newsdk.qrcode.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;

import com.google.gson.JsonSyntaxException;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.dysdk.qrcode.log.SignUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Optionally verifies the response with SignVerifier, then parses it into responseType; parse
 * failures are returned through Response.error, never thrown.
 */
public class BwtRequest<T> extends JsonRequest<T> {

    /**
     * The body is logged only for non-empty URLs that lack the log-upload path, which keeps upload
     * payloads out of the debug log; headers are logged as JSON even when the map is null.
     */
    public static final <R> Request<R> create(String url, Class<R> responseType, Map<String, String> headers, String requestBody, Response.Listener<R> listener, Response.ErrorListener errorListener, boolean checkSign, String signKey) {
        log("\n-------->>>: \n" + url);
        if (ValidateUtil.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        Request<R> request = new BwtRequest<R>(url, responseType, headers, requestBody, listener, errorListener, checkSign, signKey);
        // 超时10秒，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        return request;
    }

    /**
     * Target class handed to JsonUtil2.fromJson together with the decoded body.
     */
    private final Class<T> responseType;
    private final boolean checkSign;

    private final String signKey;
    /**
     * Stored by reference, so the caller's map is the one Volley sends.
     */
    private Map<String, String> headers;

    private BwtRequest(String url, Class<T> responseType, Map<String, String> headers, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean checkSign, String signKey) {
        // 1 = POST
        super(Request.Method.POST, url, requestBody, listener, errorListener);
        this.checkSign = checkSign;
        this.signKey = signKey;
        this.responseType = responseType;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map defers to super.getHeaders(); a non-null map, even an empty one, replaces it entirely.
        if (null == headers) {
            return super.getHeaders();
        }
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, with Volley's default
            // used when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // checkSign is tested first, so when it is false SignUtil is never called and signKey
            // may be null; the check covers the raw bytes and headers, not the decoded string.
            if (checkSign && !SignUtil.checkSign(response.headers, response.data, signKey)) {
                log("\n<<<--------: check failed\n" + json);
                // "0002" marks a signature failure; the catch just below passes it to Response.error rather
                // than letting it propagate.
                throw new BwtVolleyError("0002", "验签失败 !");
            }
            // This line is also logged when checking is turned off.
            log("\n<<<--------: check success\n" + json);

            // Only JsonSyntaxException from parsing is turned into an error below; the parsed
            // object is paired with a cache entry built from the response headers.
            return Response.success(JsonUtil2.fromJson(json, responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (BwtVolleyError ex) {
            log("parseNetworkResponse1: " + ex.getMessage());
            return Response.error(ex);
        } catch (UnsupportedEncodingException e) {
            log("parseNetworkResponse2: " + e.getMessage());
            // This branch and the JSON branch share code "9999" and one message; only the third
            // argument tells them apart.
            return Response.error(new BwtVolleyError("9999", "本地数据解析失败", "LUnsupportedEncodingException"));
        } catch (JsonSyntaxException jsonException) {
            log("parseNetworkResponse3: " + jsonException.getMessage());
            return Response.error(new BwtVolleyError("9999", "本地数据解析失败", "JsonSyntaxException"));
        }
    }

    /**
     * The fixed tag prefix lets these lines be filtered out of the shared debug log.
     */
    private static void log(String msg) {
        QrCodeUtils.logDebug(" {BWTRequest} " + msg);
    }
}
