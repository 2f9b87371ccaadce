package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.out.UPAuthStart;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.data.UserInfo;
import com.torderix.msx.tyb.manager.UserManager;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * What the pay tests share: besides the app's test rule, a rider signed in through the stand-in,
 * the stand-in's pay state of the rider, and the rider's own calls of the tyb API.
 */
abstract class SignedInRider extends TybPageTest {

    @Before
    public void signIn() {
        TybTestSupport.signIn();
    }

    @After
    public void noUnionPayCode() {
        UPAuthStart.setAuthCodeForTest(null);
    }

    /** The view of the main page's tab that is a fragment of that class. */
    static View fragment(MainActivity main, Class<?> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /** The provider (Alipay, WeChat, a cashier) reports the order (a signing or a payment) done. */
    static void paid(String orderNo) {
        stub("POST", "__stub/tyb/pay/paid", "{\"orderNo\":\"" + orderNo + "\"}");
    }

    /** The signed-in rider passes the real-name check at the stand-in; the app learns it as it reloads the user. */
    static void certify() {
        stub("POST", "__stub/face/realname", "{\"userId\":\"" + UserManager.getInstance().getUserInfo().getUserCode()
                + "\",\"name\":\"张三\",\"certNo\":\"110101199001011234\"}");
        UserManager.getInstance().updateUserInfo(new Gson().fromJson(api("tyb/user/info", "{}"), UserInfo.class));
    }

    /** The stand-in's pay methods, journeys and orders of the signed-in rider. */
    static JsonObject payState() {
        return JsonParser.parseString(stub("GET", "__stub/tyb/pay?userId=" + UserManager.getInstance().getUserInfo().getUserCode(), null))
                .getAsJsonObject();
    }

    /** A call of the tyb API as the signed-in rider; its answer {code, msg, data}. */
    static JsonObject call(String path, String body) {
        return JsonParser.parseString(request(BackendServer.ROOT_URL + path, body, Map.of("token", UserManager.getInstance().getToken())))
                .getAsJsonObject();
    }

    /** A call of the tyb API as the signed-in rider that must succeed; its data. */
    static JsonObject api(String path, String body) {
        JsonObject answer = call(path, body);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /** A page as the WebView asks for it (with its headers). */
    static String fetch(String url, Map<String, String> headers) {
        return request(url, null, headers);
    }

    private static String request(String url, String body, Map<String, String> headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            headers.forEach(c::setRequestProperty);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }
}
