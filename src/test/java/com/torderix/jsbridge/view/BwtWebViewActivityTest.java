package com.torderix.jsbridge.view;

import static com.torderix.metro.base.webview.BwtWebviewActivityTest.RecordingWebView.loaded;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.logIn;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torderix.jsbridge.R;
import com.torderix.jsbridge.util.AppUtils;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.metro.base.webview.BwtWebviewActivityTest;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The jsbridge container (msx://m.torderix.com/hybird?url=...): a page's call, sent by prompt as
 * its JSBridge client sends it, reaches its handler and the result comes back to the call's port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BwtWebviewActivityTest.RecordingWebView.class)
public class BwtWebViewActivityTest {

    /**
     * URL of the stubbed page from the backend's reply in setUp; tests compare loaded URLs and
     * cookies against it and derive another page URL from it.
     */
    private String mUrl;

    @Before
    public void setUp() {
        startBackend();
        // The backend stub registers the page and answers with a JSON object; only its url field
        // is kept.
        mUrl = JsonParser.parseString(stub("POST", "__stub/h5", "{\"path\":\"bridge/card.html\",\"title\":\"卡片\","
                + "\"bridge\":\"jsbridge\"}")).getAsJsonObject().get("url").getAsString();
    }

    @After
    public void tearDown() {
        // Closes the pages the helpers opened so none outlive the test.
        BwtWebviewActivityTest.closePages();
    }

    @Test
    public void callsOfEachGroupReachTheirHandlerAndAnswerOnTheirPort() throws Exception {
        WebView web = page();
        assertTrue(loaded(web).contains(mUrl));
        // auth.config goes first because the other groups answer code 0 on an unconfigured page,
        // as the second test shows.
        assertEquals(1, call(web, "auth", 1, "config", "{\"jsApiList\":[]}").getInt("code"));

        JSONObject device = call(web, "device", 2, "getDeviceInfo", "{}").getJSONObject("result");
        assertEquals("android", device.getString("platform"));
        // The city is set in the shared CityManager right before the call, so the runtime handler
        // must read the current city at call time.
        CityManager.setCurrentCity(3202, "无锡");
        assertEquals("无锡", call(web, "runtime", 3, "getCityInfo", "{}").getJSONObject("result").getString("cityName"));
        assertTrue(call(web, "user", 4, "getUserInfo", "{}").getJSONObject("result").has("userId"));
        assertEquals(1, call(web, "util", 5, "setStorage", "{\"key\":\"line\",\"value\":\"2号线\"}").getInt("code"));
        assertEquals("2号线", call(web, "util", 6, "getStorage", "{\"key\":\"line\"}").getJSONObject("result").getString("value"));
        assertEquals(1, call(web, "ui", 7, "toast", "{\"message\":\"已保存\"}").getInt("code"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // With clickable set, a tap on the title answers on port 8 with which 0; send is used so
        // nothing waits for an answer before the click.
        send(web, "navigator", 8, "setNavTitle", "{\"title\":\"乘车卡\",\"clickable\":\"1\"}");
        TextView title = web.getRootView().findViewById(R.id.jsbridge_nav_tv_title);
        assertEquals("乘车卡", title.getText().toString());
        web.getRootView().findViewById(R.id.jsbridge_nav_layout_title).performClick();
        assertEquals(0, answer(web, 8).getJSONObject("result").getInt("which"));

        // A second page URL on the same stub host, made by replacing card with detail in the path.
        String next = mUrl.replace("card", "detail");
        assertEquals(1, call(web, "page", 9, "push", "{\"url\":\"" + next + "\",\"params\":{\"title\":\"详情\"}}").getInt("code"));
        // push starts a new container activity whose intent carries the target url and the title
        // from params as extras.
        Intent pushed = nextStartedActivity();
        assertEquals(BwtWebViewActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(next, pushed.getStringExtra("url"));
        assertEquals("详情", pushed.getStringExtra("title"));

        // the current location, through TorderixLocation, from the device's fix
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5725);
        fix.setLongitude(120.2996);
        fix.setTime(System.currentTimeMillis());
        // The fix goes to the LocationManager of the context the TorderixLocation singleton holds,
        // which is where the handler reads it; see locationManagerOfTorderixLocation.
        shadowOf(locationManagerOfTorderixLocation()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONObject where = call(web, "runtime", 10, "getLocation", "{}").getJSONObject("result");
        // The coordinates come back as strings equal to the fix's decimal values.
        assertEquals("31.5725", where.getString("lat"));
        assertEquals("120.2996", where.getString("lng"));
    }

    @Test
    public void onlyAuthAnswersBeforeConfigAndBadCallsFailOnTheirPort() throws Exception {
        WebView web = page();
        // Before auth.config a device call still gets a non-empty prompt result, but its answer on
        // port 21 carries code 0.
        JsPromptResult prompt = prompt(web, "JSBridge://device:21/getDeviceInfo?{}");
        assertFalse(prompt.getStringResult().isEmpty());
        assertEquals(0, answer(web, 21).getInt("code"));
        // a page's own prompt is no call
        assertEquals("", prompt(web, "你的名字？").getStringResult());

        // Configuring with oifi and an unknown name still succeeds; canIUse then says true for a
        // method of a listed group and false for an unknown method.
        assertEquals(1, call(web, "auth", 22, "config", "{\"jsApiList\":[\"oifi\",\"nosuch\"]}").getInt("code"));
        assertTrue(call(web, "util", 23, "canIUse", "{\"api\":\"oifi.stop\"}").getJSONObject("result").getBoolean("canIUse"));
        assertFalse(call(web, "util", 24, "canIUse", "{\"api\":\"util.nosuch\"}").getJSONObject("result").getBoolean("canIUse"));
        // An unknown group, an unknown method, unparsable params and a setStorage without key each
        // fail with code 0 on their own port.
        assertEquals(0, call(web, "nosuch", 25, "getDeviceInfo", "{}").getInt("code"));
        assertEquals(0, call(web, "device", 26, "nosuch", "{}").getInt("code"));
        assertEquals(0, call(web, "util", 27, "setStorage", "{key:").getInt("code"));
        assertEquals(0, call(web, "util", 28, "setStorage", "{\"value\":\"no key\"}").getInt("code"));
        // a JSON value may itself hold '?', '/' and ':'
        assertEquals(1, call(web, "util", 29, "setStorage", "{\"key\":\"u\",\"value\":\"http://a/b?c=1\"}").getInt("code"));
        // The value read back equals the one stored, so separators inside the JSON params do not
        // cut the message apart.
        assertEquals("http://a/b?c=1", call(web, "util", 30, "getStorage", "{\"key\":\"u\"}").getJSONObject("result").getString("value"));
        // a page that replaces itself with no url stays open
        assertEquals(0, call(web, "page", 32, "replace", "{\"url\":\"\"}").getInt("code"));
        // An empty url makes replace fail with code 0 while the activity keeps running.
        assertFalse(((Activity) web.getContext()).isFinishing());

        // another page starts unconfigured
        assertEquals(0, call(page(), "device", 31, "getDeviceInfo", "{}").getInt("code"));
    }

    @Test
    public void localNotificationSetAgainOrCancelledKeepsOnlyTheLatest() throws Exception {
        WebView web = page();
        // The page is configured first so the util calls are accepted.
        assertEquals(1, call(web, "auth", 41, "config", "{\"jsApiList\":[]}").getInt("code"));
        NotificationManager nm = (NotificationManager) web.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both calls use notifyId 7, so the second one, due at 120 s, takes the place of the
        // first, due at 60 s.
        call(web, "util", 42, "setLocalNotification", "{\"notifyId\":\"7\",\"notifyText\":\"到站\",\"notifyTime\":60}");
        call(web, "util", 43, "setLocalNotification", "{\"notifyId\":\"7\",\"notifyText\":\"换乘\",\"notifyTime\":120}");
        // After 61 s the replaced 60 s alarm has not fired; after 60 s more, 121 s in all, only
        // the 120 s one has, with the second text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, shadowOf(nm).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, shadowOf(nm).size());
        assertEquals("换乘", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Id 8 is set twice and then cancelled, so after 200 s more only the id-7 notification
        // from above is present.
        call(web, "util", 44, "setLocalNotification", "{\"notifyId\":\"8\",\"notifyText\":\"到站\",\"notifyTime\":60}");
        call(web, "util", 45, "setLocalNotification", "{\"notifyId\":\"8\",\"notifyText\":\"换乘\",\"notifyTime\":120}");
        assertEquals(1, call(web, "util", 46, "cancelLocalNotification", "{\"notifyId\":\"8\"}").getInt("code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(1, shadowOf(nm).size());
    }

    /** A signed-in rider's page gets the rider's token as its cookie before it loads. */
    @Test
    public void signedInPageGetsTheTokenCookie() throws Exception {
        // Signs a rider in so the user manager holds a token before the page opens.
        logIn("13900005301");
        UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            page();
            // CookieManager must hold token=<the rider's token> for the page's own url.
            assertEquals("token=" + users.getToken(), CookieManager.getInstance().getCookie(mUrl));
        } finally {
            // Logout sits in finally so a failing assertion does not leave the rider signed in.
            users.logout();
        }
    }

    @Test
    public void offlinePageShowsTheErrorPage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the finally block can restore it.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the container.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            List<String> urls = loaded(page());
            // Offline, the container loads its bundled error page and never the stub url.
            assertTrue(urls.contains("file:///android_asset/html/webview_error.html"));
            assertFalse(urls.contains(mUrl));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void aFailedLoadReachesThePageOnce() throws Exception {
        WebView web = page();
        // failMainFrame reports a main-frame load error for the url; the page must get exactly one
        // onNativeError call.
        BwtWebviewActivityTest.failMainFrame(web, mUrl);
        assertEquals(1, loaded(web).stream().filter(u -> u.startsWith("javascript:JSBridge.onNativeError(")).count());
    }

    /** A closed page is no longer told that the app came back to the foreground. */
    @Test
    public void aClosedPageHearsNoMoreOfTheAppsForeground() throws Exception {
        WebView web = page();
        assertEquals(1, call(web, "auth", 51, "config", "{\"jsApiList\":[]}").getInt("code"));
        // send, not call: the page subscribes to foreground returns, and the test does not wait
        // for an answer.
        send(web, "runtime", 52, "becomeActive", "{}");
        BwtWebviewActivityTest.closePages();
        // The count of loaded URLs after closing; any later load would mean the closed page was
        // still told.
        int before = loaded(web).size();
        AppUtils.ActivityLifecycleImpl app = AppUtils.getActivityLifecycle();
        // Stops are sent until the lifecycle tracker reports background, however many activities
        // had started, then a single start brings the app back to the foreground.
        while (app.isForeground()) {
            app.onActivityStopped((Activity) web.getContext());
        }
        app.onActivityStarted((Activity) web.getContext());
        BwtWebviewActivityTest.idle();
        assertEquals(before, loaded(web).size());
    }

    /**
     * Opens the stub url through the container's msx route, lets the main looper idle, and returns
     * the activity's web view; each call opens a new page.
     */
    private WebView page() throws Exception {
        BwtWebViewActivity page = BwtWebviewActivityTest.open("msx://m.torderix.com/hybird?url=", mUrl);
        BwtWebviewActivityTest.idle();
        return page.findViewById(R.id.bwt_web_view);
    }

    /** Sends the call as the page's JSBridge client does; prompt answers at once. */
    private static JsPromptResult prompt(WebView web, String message) {
        // The confirm callback does nothing; the result is read afterwards through
        // getStringResult.
        JsPromptResult result = new JsPromptResult(r -> { });
        // Calls the chrome client directly, as the WebView would for a JavaScript prompt(), with
        // an empty default value.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "", result);
        return result;
    }

    private static void send(WebView web, String module, int port, String method, String params) {
        prompt(web, "JSBridge://" + module + ":" + port + "/" + method + "?" + params);
    }

    /**
     * Sends, then blocks until an answer for the same port shows up among the loaded URLs.
     */
    private static JSONObject call(WebView web, String module, int port, String method, String params) throws Exception {
        send(web, module, port, method, params);
        return answer(web, port);
    }

    /** What the container handed to JSBridge.onFinish for the port. */
    private static JSONObject answer(WebView web, int port) throws Exception {
        // Answers look like javascript:JSBridge.onFinish('port', <json> followed by two closing
        // characters; removing the prefix and those two characters leaves the JSON.
        String head = "javascript:JSBridge.onFinish('" + port + "', ";
        // Idles up to 5000 ms for such a URL; the scan then takes the first match, so an earlier
        // answer on a reused port would be returned instead.
        idleUntil(() -> loaded(web).stream().anyMatch(u -> u.startsWith(head)), 5000);
        for (String url : loaded(web)) {
            if (url.startsWith(head)) {
                return new JSONObject(url.substring(head.length(), url.length() - 2));
            }
        }
        // Fails the test when no URL carried an answer for the port.
        throw new AssertionError();
    }

    /** TorderixLocation is one for the app's life: the fix goes to the LocationManager it reads. */
    private static LocationManager locationManagerOfTorderixLocation() throws Exception {
        // Reads the singleton's private mContext field by reflection, since the location service
        // queried for the fix belongs to that context.
        Field context = TorderixLocation.class.getDeclaredField("mContext");
        context.setAccessible(true);
        Context app = (Context) context.get(TorderixLocation.getInstance(RuntimeEnvironment.getApplication()));
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }
}
