/*
 * Builds raw POST requests that return the response body and headers without parsing them into a
 * model. newRequest adds fixed version headers to the caller's map, logs the call and sets a
 * policy with no retries. parseNetworkResponse then wraps the decoded body string, together with
 * the headers serialized to JSON, in a BwtVariantResponse marked as successful. Failures come back
 * as a Volley ParseError rather than a BwtVolleyError.
 */
package com.torderix.dysdk.qrcode.request;

import com.android.volley.AuthFailureError;
import com.torderix.dysdk.qrcode.entity.BwtVariantResponse;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.google.gson.JsonParseException;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VariantRequest extends JsonRequest {

    private Map<String, String> headers;

    private VariantRequest(String url, Map<String, String> headers,
                           String requestBody,
                           Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, requestBody, listener, errorListener);
        this.headers = headers;
    }

    public static final Request newRequest(String url,
                                                       Map<String, String> headers,
                                                       String requestBody, Response.Listener listener,
                                                       Response.ErrorListener errorListener) {
        // The fixed values go into the caller's own map and overwrite any entries with the same
        // keys. With null headers nothing is added, and the headers from JsonRequest are sent
        // instead.
        if (ValidateUtil.isNotNull(headers)) {
            headers.put("VERSIONHEADER", "TRIP2.6.0");
            headers.put("COMMITID", "7950fbc6");
            headers.put("language", "zh");
            headers.put("buildTimeStamp", "20191203-163524");
        }
        log("\n-------->>>: \n" + url);
        // Bodies of log-upload calls are kept out of the log, but their URL and headers are still
        // logged.
        if (ValidateUtil.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        Request request = new VariantRequest(url, headers, requestBody, listener, errorListener);
        // The timeout is 10000 ms, with no retries and a multiplier of 1, so a request that times
        // out fails at once.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                0,
                1f));
        return request;
    }


    private static void log(String log) {
        QrCodeSdkUtil.logDebug(" " +
                "{BWTRequestVariant} " + log);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        BwtVariantResponse result = new BwtVariantResponse();
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Success is set before the body is looked at, and no signature or content check is
            // made, so every body that reaches this method is reported as a success.
            result.setSuccess(true);
            result.setData(jsonString);
            // The response headers are stored as one JSON string rather than as a map.
            String headerString = JsonUtil2.toJson(response.headers);
            result.setHeaders(headerString);
            log("<<<--------: " + jsonString);
            return Response.success(result,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // ParseError wraps the original exception, so the errorListener can reach it through
            // getCause.
            return Response.error(new ParseError(e));
        } catch (JsonParseException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-null map, including the fixed headers added in newRequest, is sent as it is.
        return headers == null ? super.getHeaders() : headers;
    }
}
