package com.torderix.newsdk.qrcode.request;

import com.torderix.newsdk.qrcode.l.b.C;
import com.torderix.newsdk.qrcode.m.a.j;
import com.torderix.newsdk.qrcode.m.m;
import com.torderix.newsdk.qrcode.m.q;
import com.torderix.newsdk.qrcode.m.s;
import com.torderix.newsdk.qrcode.support.JsonUtil2;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;
import com.torderix.newsdk.qrcode.support.SignVerifier;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Optionally verifies the response with SignVerifier, then parses it into responseType; parse
 * failures are returned through s.a, never thrown.
 */
public class BwtRequest<T> extends j<T> {

    public static final <R> q<R> create(String url, Class<R> responseType, Map<String, String> headers, String requestBody, s.b<R> listener, s.a errorListener, boolean checkSign, String signKey) {
        log("\n-------->>>: \n" + url);
        // Log-upload bodies are kept out of the debug log; a null or empty url logs no body
        // either.
        if (ObjectUtils.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        q<R> request = new BwtRequest<R>(url, responseType, headers, requestBody, listener, errorListener, checkSign, signKey);
        // 超时10秒，不重试
        request.a(new com.torderix.newsdk.qrcode.m.f(10000, 0, 1.0F));
        return request;
    }

    private final Class<T> responseType;
    private final boolean checkSign;

    private final String signKey;
    private Map<String, String> headers;

    private BwtRequest(String url, Class<T> responseType, Map<String, String> headers, String requestBody, s.b<T> listener, s.a errorListener, boolean checkSign, String signKey) {
        // 1 = POST
        super(1, url, requestBody, listener, errorListener);
        this.checkSign = checkSign;
        this.signKey = signKey;
        this.responseType = responseType;
        this.headers = headers;
    }

    @Override
    public Map<String, String> e() {
        // A null map defers to super.e(); a non-null map, even an empty one, replaces it entirely.
        if (null == headers) {
            return super.e();
        }
        return headers;
    }

    @Override
    protected s<T> a(m response) {
        try {
            String json = new String(response.b, com.torderix.newsdk.qrcode.m.a.f.a(response.c));
            // The body is decoded before the check, so a failed verification can still log the
            // payload text; when checkSign is false, signKey is never read.
            if (checkSign && !SignVerifier.verify(response.c, response.b, signKey)) {
                log("\n<<<--------: check failed\n" + json);
                // "0002" marks a signature failure; the catch just below passes it to s.a rather
                // than letting it propagate.
                throw new ErrorResult("0002", "验签失败 !");
            }
            log("\n<<<--------: check success\n" + json);

            return s.a(JsonUtil2.fromJson(json, responseType), com.torderix.newsdk.qrcode.m.a.f.a(response));
        } catch (ErrorResult ex) {
            log("parseNetworkResponse1: " + ex.getMessage());
            return s.a(ex);
        } catch (UnsupportedEncodingException e) {
            log("parseNetworkResponse2: " + e.getMessage());
            // Decode and JSON failures both map to code "9999"; only the third argument tells them
            // apart.
            return s.a(new ErrorResult("9999", "本地数据解析失败", "LUnsupportedEncodingException"));
        } catch (C jsonException) {
            log("parseNetworkResponse3: " + jsonException.getMessage());
            return s.a(new ErrorResult("9999", "本地数据解析失败", "JsonSyntaxException"));
        }
    }

    private static void log(String msg) {
        QrCodeUtils.logDebug(" {BWTRequest} " + msg);
    }
}
