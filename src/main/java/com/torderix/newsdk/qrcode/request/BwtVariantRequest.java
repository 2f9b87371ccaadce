package com.torderix.newsdk.qrcode.request;

import com.torderix.newsdk.qrcode.entity.BwtVariantResponse;
import com.torderix.newsdk.qrcode.l.b.C;
import com.torderix.newsdk.qrcode.m.a.j;
import com.torderix.newsdk.qrcode.m.m;
import com.torderix.newsdk.qrcode.m.o;
import com.torderix.newsdk.qrcode.m.q;
import com.torderix.newsdk.qrcode.m.s;
import com.torderix.newsdk.qrcode.support.JsonUtil2;
import com.torderix.newsdk.qrcode.support.ObjectUtils;
import com.torderix.newsdk.qrcode.support.QrCodeUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Returns the raw body text and the headers serialized as JSON in a BwtVariantResponse instead of
 * a typed object.
 */
public class BwtVariantRequest extends j {
    private Map<String, String> headers;

    public static final q create(String url, Map<String, String> headers, String requestBody, s.b listener, s.a errorListener) {
        // Writes into the caller's own map, overwriting any same-named keys; a null map gets none
        // of these, and e() then defers to super.e().
        if (ObjectUtils.isNotNull(headers)) {
            headers.put("VERSIONHEADER", "TRIP2.5.6");
            headers.put("COMMITID", "b39f8c0");
            headers.put("language", "zh");
            headers.put("buildTimeStamp", "20201110-111918");
        }
        log("\n-------->>>: \n" + url);
        if (ObjectUtils.isNotEmpty(url) && !url.contains("appsdk/log/upload")) {
            log("reqestBody: " + requestBody);
        }
        log("headers:    " + JsonUtil2.toJson(headers));
        log("");
        q request = new BwtVariantRequest(url, headers, requestBody, listener, errorListener);
        // 超时10秒，不重试
        request.a(new com.torderix.newsdk.qrcode.m.f(10000, 0, 1.0F));
        return request;
    }

    private BwtVariantRequest(String url, Map<String, String> headers, String requestBody, s.b listener, s.a errorListener) {
        // 1 = POST
        super(1, url, requestBody, listener, errorListener);

        this.headers = headers;
    }

    @Override
    public Map<String, String> e() {
        if (null == headers) {
            return super.e();
        }
        return headers;
    }

    @Override
    protected s a(m response) {
        BwtVariantResponse variantResponse = new BwtVariantResponse();
        try {
            String json = new String(response.b, com.torderix.newsdk.qrcode.m.a.f.a(response.c));
            // Success here only means the body decoded; its content is not inspected and no
            // signature is checked.
            variantResponse.setSuccess(true);
            variantResponse.setData(json);
            variantResponse.setHeaders(JsonUtil2.toJson(response.c));
            log("<<<--------: " + json);
            return s.a(variantResponse, com.torderix.newsdk.qrcode.m.a.f.a(response));
        } catch (UnsupportedEncodingException e) {
            // Failures are wrapped in o, not ErrorResult, so callers see a different error type
            // than BwtRequest produces.
            return s.a(new o(e));
        } catch (C jsonException) {
            return s.a(new o(jsonException));
        }
    }

    private static void log(String msg) {
        QrCodeUtils.logDebug(" {BWTRequestVariant} " + msg);
    }
}
