/*
 * Builds Volley POST requests whose result is handed back unparsed: the decoded body and the
 * response headers, serialized as JSON, are put into a BwtVariantResponse marked as successful.
 * The static factory stamps fixed build-identity headers into the caller's map, logs the call and
 * sets a single-attempt 10-second policy. Volley then reads those headers through getHeaders and
 * passes the response to parseNetworkResponse. Raw types are used throughout, so listeners receive
 * the BwtVariantResponse as a plain Object and must cast it.
 */
package com.torderix.newsdk.qrcode.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.torderix.dysdk.qrcode.request.BwtVolleyError;

import com.torderix.dysdk.qrcode.entity.BwtVariantResponse;
import com.google.gson.JsonSyntaxException;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Extended as a raw type, so the result type is not checked at compile time.
 */
public class BwtVariantRequest extends JsonRequest {
    /**
     * Same reference the factory stamped, so the sent headers include the four build fields.
     */
    private Map<String, String> headers;

    public static final Request create(String url, Map<String, String> headers, String requestBody, Response.Listener listener, Response.ErrorListener errorListener) {
        // Writes into the caller's own map, overwriting any same-named keys; a null map gets none
        // of these, and getHeaders() then defers to super.getHeaders().
        if (ValidateUtil.isNotNull(headers)) {
            headers.put("VERSIONHEADER", "TRIP2.5.6");
            headers.put("COMMITID", "b39f8c0");
            headers.put("language", "zh");
            headers.put("buildTimeStamp", "20201110-111918");
        }
        // Logging comes after stamping, so the logged headers match what is sent.
        log("\n-------->>>: \n" + url);
        if (ValidateUtil.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        Request request = new BwtVariantRequest(url, headers, requestBody, listener, errorListener);
        // 超时10秒，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        return request;
    }

    private BwtVariantRequest(String url, Map<String, String> headers, String requestBody, Response.Listener listener, Response.ErrorListener errorListener) {
        // 1 = POST
        super(Request.Method.POST, url, requestBody, listener, errorListener);

        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (null == headers) {
            return super.getHeaders();
        }
        return headers;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // One fresh holder per response; Volley's listener receives this object.
        BwtVariantResponse variantResponse = new BwtVariantResponse();
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Marked successful whatever the body contains; the body text is not examined at all.
            variantResponse.setSuccess(true);
            variantResponse.setData(json);
            // Headers are kept as a JSON string, so readers must parse them back into a map.
            variantResponse.setHeaders(JsonUtil2.toJson(response.headers));
            log("<<<--------: " + json);
            return Response.success(variantResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Failures are wrapped in ParseError, not BwtVolleyError, so callers see a different error type
            // than BwtRequest produces.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException jsonException) {
            return Response.error(new ParseError(jsonException));
        }
    }

    /**
     * Tag differs from BwtRequest's, so the two request kinds can be told apart in the log.
     */
    private static void log(String msg) {
        QrCodeUtils.logDebug(" {BWTRequestVariant} " + msg);
    }
}
