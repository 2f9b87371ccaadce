/*
 * Exercises the cashier activity on the JVM. Each test builds it from a "bwt_cashier_params" JSON
 * extra and drives the page's bridge by feeding onJsPrompt the same JSBridge URLs the page's
 * client sends. Answers are read back from the javascript: URLs that the recording WebView shadow
 * logged. Replies are matched by port, so reusing a port lets a test collect the later reply to an
 * earlier call. The tests cover parameter checks, UnionPay's activity result, a page replace, a
 * failed main frame and recreation, and notifyResult finishes the activity with its result intent.
 */
package com.torderix.sdk.cashier;

import static com.torderix.metro.base.webview.BwtWebviewActivityTest.RecordingWebView.loaded;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.torderix.metro.base.webview.BwtWebviewActivityTest;
import com.torderix.sdk.cashier.jsbridge.view.WebPageFragment;
import com.unionpay.StandInResultActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The cashier (BwtCashierActivity with its "bwt_cashier_params"): it loads the cashier page, and
 * the page's calls (prompt "JSBridge://module:port/method?{json}") answer on their port; the
 * billing stand-ins answer unpaid, and the page's final result is handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BwtWebviewActivityTest.RecordingWebView.class)
public class BwtCashierActivityTest {

    @Test
    public void cashierPageCallsAnswerAndPaymentsStayUnpaid() throws Exception {
        startBackend();
        // The h5 stub serves a page and answers with its url, which becomes the cashier_url below.
        String url = JsonParser.parseString(stub("POST", "__stub/h5", "{\"path\":\"cashier/index.html\",\"title\":\"收银台\","
                + "\"bridge\":\"jsbridge\"}")).getAsJsonObject().get("url").getAsString();
        Intent intent = new Intent().putExtra("bwt_cashier_params", "{\"cashier_url\":\"" + url + "\","
                + "\"service_code\":\"metro_ticket\",\"biz_order_no\":\"B1001\",\"out_biz_order_no\":\"O1001\",\"sid\":\"s1\","
                + "\"app_id\":\"metro-app\",\"app_pubkey\":\"MIIB\",\"is_need_result\":\"1\"}");
        BwtCashierActivity cashier = Robolectric.buildActivity(BwtCashierActivity.class, intent).setup().get();
        WebView web = cashier.findViewById(R.id.bwt_web_view);
        // The cashier loads its page with "?debug=false" appended.
        idleUntil(() -> loaded(web).contains(url + "?debug=false"), 5000);

        // thirdPay with empty params answers code 0, while auth.config answers 1.
        assertEquals(0, call(web, 1, "pay", "thirdPay", "{}").getInt("code"));
        assertEquals(1, call(web, 2, "auth", "config", "{\"jsApiList\":[]}").getInt("code"));
        // The order data is URL-encoded; SuningPay answers code 0 with the cashier's
        // BWT_CASHIER_2000 in its result.
        JSONObject suning = call(web, 3, "pay", "thirdPay", "{\"payType\":\"SuningPay\",\"data\":\"order_no%3DB1001\"}");
        assertEquals(0, suning.getInt("code"));
        assertEquals("BWT_CASHIER_2000", suning.getJSONObject("result").getString("code"));

        // Only sent, not awaited: UnionPay answers after the activity it starts for a result
        // returns.
        send(web, 4, "pay", "thirdPay", "{\"payType\":\"UnionPay\",\"data\":\"tn-B1001\"}");
        ShadowActivity.IntentForResult plugin = shadowOf(cashier).getNextStartedActivityForResult();
        // Builds the activity the plugin intent targets and hands its result code and intent back
        // to the cashier, as Android does on return.
        Activity union = Robolectric.buildActivity(StandInResultActivity.class, plugin.intent).setup().get();
        shadowOf(cashier).receiveResult(plugin.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        // With null params nothing is sent; this only waits for the port 4 reply that the
        // delivered result produced.
        assertEquals("BWT_CASHIER_2000", call(web, 4, "pay", "thirdPay", null).getJSONObject("result").getString("code"));

        // Brightness is given out of 255: 51 / 255 = 0.2, the window's screenBrightness asserted
        // next.
        assertEquals(1, call(web, 6, "device", "setScreenBrightness", "{\"brightness\":51}").getInt("code"));
        assertEquals(0.2f, cashier.getWindow().getAttributes().screenBrightness, 0.001f);
        String next = url.replace("index", "bind");
        // Replace loads the bind page in the same web view, so the cashier stays open.
        send(web, 7, "page", "replace", "{\"url\":\"" + next + "\"}");
        assertTrue(loaded(web).contains(next));
        assertFalse(cashier.isFinishing());
        // A failed main frame makes the cashier call JSBridge.onNativeError exactly once.
        BwtWebviewActivityTest.failMainFrame(web, url);
        assertEquals(1, loaded(web).stream().filter(u -> u.startsWith("javascript:JSBridge.onNativeError(")).count());

        // params is itself an escaped JSON string; its code 9000 ends the cashier and is copied
        // into the result intent.
        call(web, 5, "pay", "notifyResult", "{\"params\":\"{\\\"code\\\":\\\"9000\\\",\\\"msg\\\":\\\"已取消\\\"}\"}");
        assertTrue(cashier.isFinishing());
        assertEquals("9000", shadowOf(cashier).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void aMissingRequiredParameterIsHandedBackAsError() {
        // A biz_order_no of only a space counts as empty: the cashier finishes at once and hands
        // back the error.
        Intent intent = new Intent().putExtra("bwt_cashier_params", "{\"cashier_url\":\"http://127.0.0.1:18480/h5/cashier/index.html\","
                + "\"service_code\":\"metro_ticket\",\"biz_order_no\":\" \"}");
        BwtCashierActivity cashier = Robolectric.buildActivity(BwtCashierActivity.class, intent).setup().get();
        assertTrue(cashier.isFinishing());
        assertEquals("BWT_CASHIER_2000", shadowOf(cashier).getResultIntent().getStringExtra("code"));
        assertEquals("唤起收银台失败,参数biz_order_no不能为空!", shadowOf(cashier).getResultIntent().getStringExtra("msg"));
    }

    @Test
    public void aLaunchWithoutItsParametersSetsUpNoPage() {
        // Only cashier_url is given, so the cashier finishes without adding a page fragment.
        Intent intent = new Intent().putExtra("bwt_cashier_params", "{\"cashier_url\":\"http://127.0.0.1:18480/h5/cashier/index.html\"}");
        ActivityController<BwtCashierActivity> launch = Robolectric.buildActivity(BwtCashierActivity.class, intent).setup();
        assertTrue(launch.get().isFinishing());
        assertTrue(launch.get().getSupportFragmentManager().getFragments().isEmpty());
        // Destroying it shows that teardown also works when no page was set up.
        launch.destroy();
    }

    @Test
    public void aUnionPayAnswerWithoutItsResultIsAFailure() throws Exception {
        Intent intent = new Intent().putExtra("bwt_cashier_params", "{\"cashier_url\":\"http://127.0.0.1:18480/h5/cashier/index.html\","
                + "\"service_code\":\"metro_ticket\",\"biz_order_no\":\"B1002\",\"out_biz_order_no\":\"O1002\",\"sid\":\"s1\","
                + "\"app_id\":\"metro-app\",\"app_pubkey\":\"MIIB\",\"is_need_result\":\"1\"}");
        BwtCashierActivity cashier = Robolectric.buildActivity(BwtCashierActivity.class, intent).setup().get();
        WebView web = cashier.findViewById(R.id.bwt_web_view);
        call(web, 1, "auth", "config", "{\"jsApiList\":[]}");
        send(web, 2, "pay", "thirdPay", "{\"payType\":\"UnionPay\",\"data\":\"tn-B1002\"}");
        Intent plugin = shadowOf(cashier).getNextStartedActivityForResult().intent;
        // A cancelled result with an empty intent has nothing to read, so thirdPay answers
        // "支付失败,未知错误!".
        shadowOf(cashier).receiveResult(plugin, Activity.RESULT_CANCELED, new Intent());
        assertEquals("支付失败,未知错误!", call(web, 2, "pay", "thirdPay", null).getJSONObject("result").getString("msg"));
    }

    @Test
    public void aRecreatedCashierShowsOnePage() {
        Intent intent = new Intent().putExtra("bwt_cashier_params", "{\"cashier_url\":\"http://127.0.0.1:18480/h5/cashier/index.html\","
                + "\"service_code\":\"metro_ticket\",\"biz_order_no\":\"B1003\",\"out_biz_order_no\":\"O1003\",\"sid\":\"s1\","
                + "\"app_id\":\"metro-app\",\"app_pubkey\":\"MIIB\",\"is_need_result\":\"1\"}");
        ActivityController<BwtCashierActivity> cashier = Robolectric.buildActivity(BwtCashierActivity.class, intent).setup();
        // After recreation the restored fragment must be the only WebPageFragment; a second one
        // would be added if creation ignored the saved state.
        cashier.recreate();
        assertEquals(1, cashier.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebPageFragment).count());
        cashier.pause().stop().destroy();
    }

    /** Sends the call as the page's JSBridge client does (params null: sends nothing). */
    private static void send(WebView web, int port, String module, String method, String params) {
        // Null params send nothing, which lets call() wait for a reply to an earlier call on that
        // port.
        if (params != null) {
            shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(),
                    "JSBridge://" + module + ":" + port + "/" + method + "?" + params, "", new JsPromptResult(r -> { }));
        }
    }

    /** Sends the call, then what the cashier handed to JSBridge.onFinish for its port. */
    private static JSONObject call(WebView web, int port, String module, String method, String params) throws Exception {
        send(web, port, module, method, params);
        // Each reply is logged as "javascript:JSBridge.onFinish('port', json" followed by two
        // closing characters, which the substring below drops.
        String head = "javascript:JSBridge.onFinish('" + port + "', ";
        idleUntil(() -> loaded(web).stream().anyMatch(u -> u.startsWith(head)), 5000);
        List<String> answers = loaded(web).stream().filter(u -> u.startsWith(head)).collect(Collectors.toList());
        // The last reply counts, because a port can answer more than once, as port 4 does above.
        String last = answers.get(answers.size() - 1);
        return new JSONObject(last.substring(head.length(), last.length() - 2));
    }
}
