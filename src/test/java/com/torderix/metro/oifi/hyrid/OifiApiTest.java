/*
 * Opens a hybrid page served by the stub backend inside the jsbridge container and plays the
 * page's part by sending JSBridge prompts straight to its WebChromeClient. Answers arrive as
 * javascript:JSBridge.onFinish URLs, which the RecordingWebView shadow records and answers() sorts
 * by port. The test grants the bridge, starts the guide, waits until the station service reports
 * the rider inside, feeds one sound code and reads the history. It then advances the main looper
 * five seconds to get the scheduled content.
 */
package com.torderix.metro.oifi.hyrid;

import static com.torderix.metro.base.webview.BwtWebviewActivityTest.RecordingWebView.loaded;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.evsadex.obvefen.ObveFenManager;
import com.google.gson.JsonParser;
import com.miterix.swsdk.SoundSdk;
import com.torderix.jsbridge.R;
import com.torderix.metro.base.webview.BwtWebviewActivityTest;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CommBizEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The guide's H5 API (module "oifi" of the jsbridge container): start asks the station service
 * (oifi/obvefenUrl, the stand-in) whether the rider is in a station; heard codes reach the page
 * and the history (Room); inside a station the schedule's content for now is played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BwtWebviewActivityTest.RecordingWebView.class)
public class OifiApiTest {

    private static final String HELP = "http://127.0.0.1:18480/h5/oifi/help.html";

    @After
    public void tearDown() {
        BwtWebviewActivityTest.closePages();
    }

    @Test
    public void startChecksStationStatusAndInsidePlaysTheSchedule() throws Exception {
        startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The stubbed enter and schedule entries below are for city 3502, the one set here.
        CityManager.setCurrentCity(3502, "厦门");
        EventBus.getDefault().post(new CommBizEvent("BWTOifiInit", "oifi-h5;oifi-h5-secret"));
        stub("POST", "__stub/obvefen/enter", "{\"appId\":\"oifi-h5\",\"cityId\":\"3502\",\"seconds\":600}");
        stub("POST", "__stub/obvefen/schedule", "{\"appId\":\"oifi-h5\",\"cityId\":\"3502\",\"details\":"
                + "[{\"timePoint\":0,\"content\":\"" + HELP + "?from=schedule\"}]}");

        WebView web = page();
        // auth.config must grant the oifi module before its methods are called; the test expects
        // code 1.
        assertEquals(1, call(web, 1, "auth", "config", "{\"jsApiList\":[\"oifi\"]}").getInt("code"));
        send(web, 2, "oifi", "start", "{}");
        // Start completes asynchronously, so polling ObveFenManager avoids racing the station
        // query.
        idleUntil(() -> ObveFenManager.INSTANCE.isStationIn(), 5000);

        assertTrue(SoundSdk.getInstance().deliver("{\"type\":\"url\",\"tit\":\"站厅活动\",\"content\":\"" + HELP
                + "\",\"sid\":\"77\"}"));
        // Heard codes come back on port 2, the port used for start; the answer's result is itself
        // a JSON string, so it is parsed again.
        JSONObject heard = new JSONObject(answers(web, 2, 1).get(0).getString("result"));
        // The payload's sid is appended as a __sid__ query parameter: HELP + "?__sid__=77".
        assertEquals(HELP + "?__sid__=77", heard.getString("content"));
        // Page and size are sent as strings, and row 0 is checked against the one code heard so
        // far.
        JSONObject row = call(web, 3, "oifi", "selectFootprintData", "{\"page\":\"0\",\"size\":\"10\"}")
                .getJSONObject("result").getJSONArray("contents").getJSONObject(0);
        assertEquals("站厅活动", row.getString("title"));

        // 5 s after the last code, still inside: the schedule's entry for now is played to the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, answers(web, 2, 2).size());
        assertEquals(1, call(web, 4, "oifi", "stop", "{}").getInt("code"));
    }

    private WebView page() throws Exception {
        String url = JsonParser.parseString(stub("POST", "__stub/h5", "{\"path\":\"oifi/guide.html\",\"title\":\"声动\","
                + "\"bridge\":\"jsbridge\"}")).getAsJsonObject().get("url").getAsString();
        // Opens the hybrid route with the url the backend returned; idle lets loading finish
        // before any prompt is sent.
        WebView web = BwtWebviewActivityTest.open("msx://m.torderix.com/hybird?url=", url).findViewById(R.id.bwt_web_view);
        BwtWebviewActivityTest.idle();
        return web;
    }

    private static void send(WebView web, int port, String module, String method, String params) {
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(),
                "JSBridge://" + module + ":" + port + "/" + method + "?" + params, "", new JsPromptResult(r -> { }));
    }

    private static JSONObject call(WebView web, int port, String module, String method, String params) throws Exception {
        send(web, port, module, method, params);
        return answers(web, port, 1).get(0);
    }

    /** What the container handed to JSBridge.onFinish for the port, once there are at least count. */
    static List<JSONObject> answers(WebView web, int port, int count) throws Exception {
        String head = "javascript:JSBridge.onFinish('" + port + "', ";
        // Earlier answers stay in the record, so count includes every answer ever given on this
        // port, not only new ones.
        idleUntil(() -> loaded(web).stream().filter(u -> u.startsWith(head)).count() >= count, 5000);
        List<JSONObject> out = new ArrayList<>();
        for (String url : loaded(web)) {
            if (url.startsWith(head)) {
                // Drops the prefix and the last two characters that close the call, leaving the
                // JSON argument.
                out.add(new JSONObject(url.substring(head.length(), url.length() - 2)));
            }
        }
        return out;
    }
}
