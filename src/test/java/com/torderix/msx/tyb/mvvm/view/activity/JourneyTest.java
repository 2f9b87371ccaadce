/*
 * Drives two rider flows through the journey records WebView by reading the page's own
 * `tyb.<function>('...')` call out of its fetched HTML and invoking the registered "tyb"
 * `JourneyBridge` method directly with that argument. In the first flow, an unpaid trip blocks the
 * ride code tab. The bridge then starts `TravelPaymentActivity` for a result, and only after
 * `paid` is called with the cashier's order number does the reloaded code begin with the rider's
 * user code. In the second flow, a trip without an exit goes through `JourneyRepairActivity`, a
 * station list and a result page. `trip` stubs the journey for the signed-in rider, and `argument`
 * extracts the bridge argument.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.homepage.HomeViews.advance;
import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.answer;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static com.torderix.msx.tyb.TybTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.fragment.QrCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rider's journeys on the travel records page (H5, opened from the ride code tab), which calls
 * the app through its "tyb" bridge: an unpaid journey blocks the ride code until the travel payment
 * is reported paid; a journey missing a station is repaired.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest extends SignedInRider {

    @Test
    public void anUnpaidJourneyOnTheRideCodeTabIsPaidFromTheTravelRecords() {
        certify();
        // Opens the ride and signs cloud pay through the API, then stubs an unpaid trip between
        // two stations, all before the main page first loads the ride code tab.
        api("tyb/ride/open", "{}");
        api("tyb/pay/cloud/sign", "{\"authCode\":\"UP-SIGN-3\"}");
        trip("\"inStation\":\"西桥\",\"outStation\":\"大南门\"");

        MainActivity main = startMain();
        View tab = fragment(main, QrCodeFragment.class);
        // The tab has to show the unpaid-journey tip before its button is tapped; that button then
        // leads to the records `WebActivity`.
        waitFor(tab, "您有未支付的行程");
        tab.findViewById(R.id.tv_btn_qr_code).performClick();
        WebActivity records = next(WebActivity.class);
        // Robolectric's WebView runs no page script, so the bridge method is called by hand with
        // the argument the page itself passes.
        ShadowWebView web = shadowOf((WebView) records.findViewById(R.id.web_view));
        ((WebActivity.JourneyBridge) web.getJavascriptInterface("tyb")).travelPayment(argument(web, "travelPayment"));
        // The payment page is started for a result on a later main-looper task, so the test peeks
        // for up to 5 seconds before taking it.
        idleUntil(() -> shadowOf(records).peekNextStartedActivityForResult() != null, 5000);
        ShadowActivity.IntentForResult pay = shadowOf(records).getNextStartedActivityForResult();
        // Builds the payment page from the exact intent the records page started, so it sees the
        // extras the bridge produced.
        ActivityController<TravelPaymentActivity> controller = Robolectric.buildActivity(TravelPaymentActivity.class, pay.intent).setup();
        TravelPaymentActivity page = controller.get();
        // Only the cloud pay row is used here; the Alipay row must be hidden, and a click on cloud
        // pay starts an `ACTION_VIEW` cashier URL.
        assertEquals(View.GONE, page.findViewById(R.id.cl_ali).getVisibility());
        page.findViewById(R.id.cl_cloud).performClick();
        Intent cashier = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        // Before payment, the cashier page still reads as unfinished, and the ride-code call is
        // expected to answer with code 1124.
        assertTrue(fetch(cashier.getDataString(), Map.of()).contains("未完成"));
        assertEquals(1124, call("tyb/ride/qrcode", "{}").get("code").getAsInt());

        // The order number comes from the cashier URL's `orderNo` query parameter. The pause and
        // resume make the page look again on return, which brings up the "提示" dialog whose confirm
        // button finishes it.
        paid(cashier.getData().getQueryParameter("orderNo"));
        controller.pause().resume();
        shown("提示").findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.isFinishing());
        // `answer` hands the payment page's `RESULT_OK` back to the records page. Refetching that
        // page with the WebView's last URL and headers then shows it paid.
        answer(records, page);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(fetch(web.getLastLoadedUrl(), web.getLastAdditionalHttpHeaders()).contains("已支付"));
        // With the journey paid, the API's ride code content starts with "TYB1|".
        assertTrue(api("tyb/ride/qrcode", "{}").get("content").getAsString().startsWith("TYB1|"));

        // Leaving for the mine tab and coming back makes the ride code tab load a new code. The
        // decoded QR must then read "TYB1|", the user code and another "|".
        main.findViewById(R.id.vm_tab_mine).performClick();
        main.findViewById(R.id.vm_tab_qr_code).performClick();
        ImageView code = tab.findViewById(R.id.iv_qr_code);
        idleUntil(() -> RideCodeTabTest.decode(code) != null, 5000);
        assertTrue(RideCodeTabTest.decode(code).startsWith("TYB1|" + UserManager.getInstance().getUserInfo().getUserCode() + "|"));

        // a new unpaid journey while the code counts down: a tap on the code shows it, and it stays
        trip("\"inStation\":\"西桥\",\"outStation\":\"大南门\"");
        // A tap on the counting-down code checks again and brings the tip back. Three seconds of
        // advanced time later, the tip is still what the tab shows.
        code.performClick();
        waitFor(tab, "您有未支付的行程");
        advance(3000);
        assertEquals("您有未支付的行程", ((TextView) tab.findViewById(R.id.tv_error_tips)).getText().toString());
    }

    @Test
    public void aJourneyMissingItsExitIsRepairedWithAStationPicked() {
        // The trip has an entry station only, so the records page offers a repair.
        trip("\"inStation\":\"西桥\"");
        fragment(startMain(), QrCodeFragment.class).findViewById(R.id.tv_my_journey).performClick();
        WebActivity records = next(WebActivity.class);
        ShadowWebView web = shadowOf((WebView) records.findViewById(R.id.web_view));
        ((WebActivity.JourneyBridge) web.getJavascriptInterface("tyb")).journeyRepair(argument(web, "journeyRepair"));
        JourneyRepairActivity repair = next(JourneyRepairActivity.class);

        // Tapping repair before an exit station is chosen is refused with the "请选择站点" toast.
        repair.findViewById(R.id.repair).performClick();
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());
        repair.findViewById(R.id.end_station).performClick();
        // The exit station is picked from the list once it has loaded. `answer` returns the pick
        // to the repair page, which must then show "大井峪".
        StationListActivity stations = next(StationListActivity.class);
        waitFor(root(stations), "大井峪");
        tap(root(stations), "大井峪");
        answer(repair, stations);
        waitFor(root(repair), "大井峪");

        // The second repair leads to the result page, whose done button returns to the repair page
        // and finishes it. The server's first trip then carries the picked exit name.
        repair.findViewById(R.id.repair).performClick();
        JourneyRepairResultActivity result = next(JourneyRepairResultActivity.class);
        waitFor(root(result), "补录成功");
        result.findViewById(R.id.btn_done).performClick();
        answer(repair, result);
        assertTrue(repair.isFinishing());
        assertEquals("大井峪", payState().getAsJsonArray("trips").get(0).getAsJsonObject().get("outStationName").getAsString());
    }

    private static void trip(String stations) {
        // `stations` is spliced raw into the JSON body after the fare, so it must be one or more
        // valid JSON members with no trailing comma, e.g. "\"inStation\":\"西桥\"".
        stub("POST", "__stub/tyb/trip", "{\"userId\":\"" + UserManager.getInstance().getUserInfo().getUserCode()
                + "\",\"fare\":\"3.00\"," + stations + "}");
    }

    /** The argument of the page's call of the bridge's function, as the page (fetched as the WebView asks for it) holds it. */
    private static String argument(ShadowWebView web, String function) {
        // Fetches with the same URL and extra headers the WebView was given, so the server answers
        // as it would answer the WebView.
        String page = fetch(web.getLastLoadedUrl(), web.getLastAdditionalHttpHeaders());
        // Only the first `tyb.<function>('...')` call counts, and its argument cannot contain a
        // single quote. If none is found, the assertion message is the whole page.
        Matcher m = Pattern.compile("tyb\\." + function + "\\('([^']*)'\\)").matcher(page);
        assertTrue(page, m.find());
        // `&amp;` is undone last, so "&amp;quot;" ends as "&quot;" rather than a double quote.
        return m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&");
    }
}
