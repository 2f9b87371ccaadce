/*
 * Tests the general web page activity and the two web tab fragments, and holds the helpers that
 * BwtJsObjTest imports. RecordingWebView records every URL a WebView loads; open() routes through
 * the Router, builds the activity that was started and adds its controller to OPENED, and
 * closePages() in @After pauses, stops and destroys all of them. Tab tests host each fragment in a
 * bare FragmentActivity through show(), which uses the same list. Callback URLs are checked by
 * running them in Rhino after percent-decoding, so quoting and escaping are judged the way a
 * page's script receives them. failedSubscribers reports which EventBus subscribers threw on an
 * event.
 */
package com.torderix.metro.base.webview;

import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.webview.R;
import com.torderix.photoalbum.album.BwtPicSelectActivity;
import com.torderix.photoalbum.album.BwtPicSelectActivityTest;
import com.torderix.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * The general web page (msx://m.torderix.com/webview?url=...): its URL and title, its menu, the
 * error page, the file chooser, and the web tabs (BwtWebFragment, BwtWebviewFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BwtWebviewActivityTest.RecordingWebView.class)
public class BwtWebviewActivityTest {

    /**
     * The test page on the stub backend; the bridge test imports it too.
     */
    public static final String PAGE = BackendServer.ROOT_URL + "h5/agreement/user.html";
    private static final String NEWS = BackendServer.ROOT_URL + "h5/news/index.html";

    /** Keeps every URL a WebView was asked to load (javascript: calls included), in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * One list per shadow, and so per WebView; a WebView that replaces another starts with an
         * empty record.
         */
        final List<String> mLoaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            mLoaded.add(url);
            // Calling super keeps ShadowWebView's own bookkeeping, so getLastLoadedUrl still works
            // alongside this record.
            super.loadUrl(url, headers);
        }

        public static List<String> loaded(WebView web) {
            // The cast holds only where @Config installs RecordingWebView, as both test classes
            // do.
            return ((RecordingWebView) Shadow.extract(web)).mLoaded;
        }
    }

    @Before
    public void setUp() {
        startBackend();
    }

    @Test
    public void routeLoadsUrlAndShowsPageTitle() throws Exception {
        BwtWebviewActivity page = open("msx://m.torderix.com/webview?url=", PAGE);
        WebView web = webView(page);
        assertTrue(RecordingWebView.loaded(web).contains(PAGE));
        String html = stub("GET", "h5/agreement/user.html", null);
        // 7 is the length of "<title>", so the substring is the text between the tags.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals(title, topBar(page).getTitle().toString());

        // a title the caller gives stays
        page = open("msx://m.torderix.com/webview?title=" + URLEncoder.encode("协议", "UTF-8") + "&url=", PAGE);
        // When the route gives a title, a title the page reports later does not replace it.
        shadowOf(webView(page)).getWebChromeClient().onReceivedTitle(webView(page), title);
        assertEquals("协议", topBar(page).getTitle().toString());
    }

    @Test
    public void menuOffersTheChosenActions() throws Exception {
        // The tweets route opens the news page.
        BwtWebviewActivity page = open("msx://m.torderix.com/webview/tweets?url=", NEWS);
        WebView web = webView(page);
        BwtJsObj js = (BwtJsObj) shadowOf(web).getJavascriptInterface("bwtJsObj");
        // as the news page's script calls it
        js.setWebviewMenu("{\"text\":\"更多\",\"menu\":{\"copyLinkBtn\":true,\"shareBtn\":true,\"reloadBtn\":true,\"openBrowser\":false}}");
        // idle() runs the main-looper work the bridge call queued before the top bar is read.
        idle();
        TextView right = page.findViewById(R.id.tv_topbar_right);
        assertEquals("更多", right.getText().toString());
        right.performClick();
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gv_menu);
        // Only the three actions set to true appear; openBrowser is false.
        assertEquals(3, menu.getAdapter().getCount());

        // choose reopens the menu before each action, since picking an item acts on it.
        choose(right, page.getString(R.string.webview_head_button_copy_url));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NEWS, clip.getText().toString());

        choose(right, page.getString(R.string.webview_head_button_share));
        Dialog board = ShadowDialog.getLatestDialog();
        // Share shows a separate board without the gv_menu grid.
        assertTrue(board.isShowing() && board.findViewById(R.id.gv_menu) == null);

        choose(right, page.getString(R.string.webview_head_button_refresh));
        // Refresh replaces the WebView with a new instance that loads NEWS again, so later checks
        // must look up webView(page) again.
        assertNotSame(web, webView(page));
        assertTrue(RecordingWebView.loaded(webView(page)).contains(NEWS));

        // An empty text still leaves the right button usable, now offering only open-in-browser.
        js.setWebviewMenu("{\"text\":\"\",\"menu\":{\"copyLinkBtn\":false,\"shareBtn\":false,\"reloadBtn\":false,\"openBrowser\":true}}");
        idle();
        choose(right, page.getString(R.string.webview_head_button_open_in_browser));
        Intent browser = nextStartedActivity();
        // The browser is reached through an ACTION_VIEW intent carrying the page URL.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(NEWS), browser.getData());
    }

    @Test
    public void offlineShowsErrorPageAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be restored after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        BwtWebviewActivity page = open("msx://m.torderix.com/webview?url=", PAGE);
        // With no active network, the page shows the error title and no WebView.
        assertEquals(page.getString(R.string.webview_net_error_title), topBar(page).getTitle().toString());
        View error = page.findViewById(R.id.rl_parent);
        // Retrying while still offline keeps the error page; after the network is restored, the
        // same retry creates a WebView that loads PAGE.
        error.performClick();
        assertTrue(webViewOrNull(page) == null);
        shadowOf(cm).setActiveNetworkInfo(online);
        error.performClick();
        assertTrue(RecordingWebView.loaded(webView(page)).contains(PAGE));
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() throws Exception {
        File image = BwtPicSelectActivityTest.albumImage("chooser.png");
        BwtWebviewActivity page = open("msx://m.torderix.com/webview?url=", PAGE);
        WebView web = webView(page);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add stands in for the ValueCallback, so every answer the page receives, null
        // included, is appended.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, imageChooser());
        // Index 1 of the camera/album string array is the entry clicked to start
        // BwtPicSelectActivity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getResources().getStringArray(R.array.webview_dialog_camera_album)[1]);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BwtPicSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        BwtPicSelectActivityTest.pickFirst(Robolectric.buildActivity(BwtPicSelectActivity.class, pick.intent).setup().get());
        // The result carries null data; the page must still answer with the picked file as a file:
        // Uri.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertEquals(Uri.fromFile(image), answers.get(0)[0]);

        // a cancelled pick still answers the page, with nothing
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, imageChooser());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getResources().getStringArray(R.array.webview_dialog_camera_album)[1]);
        pick = shadowOf(page).getNextStartedActivityForResult();
        // A cancelled pick must still call the callback once, with null, so a second answer is
        // expected.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void webTabsHandTheScannedTextToThePageAsScanned() throws Exception {
        // Quotes, an apostrophe and %22 escapes check that the text survives both the page's
        // string quoting and the WebView decoding percent escapes in javascript: URLs.
        String text = "Tom's \"A1\" card https://m.example/?q=%22A1%22";
        for (Fragment tab : new Fragment[]{new BwtWebFragment(), new BwtWebviewFragment()}) {
            WebView web = host(tab);
            ((BwtJsObj) shadowOf(web).getJavascriptInterface("bwtJsObj")).nativeScan("onScan", "0");
            Intent scan = shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent;
            // The scan result can arrive as an activity result with REQ_CODE_QR_SCAN and a
            // "result" extra.
            tab.onActivityResult(BwtJsObj.REQ_CODE_QR_SCAN, Activity.RESULT_OK, new Intent().putExtra("result", text));
            assertEquals(text, scanned(shadowOf(web).getLastLoadedUrl()));
            // It can also arrive as a CommBizEvent keyed by the scan_from_activity_id the scan
            // intent carried; the prefixed text shows that this later answer was delivered.
            EventBus.getDefault().post(new CommBizEvent(scan.getStringExtra("scan_from_activity_id"), "Ann's " + text));
            assertEquals("Ann's " + text, scanned(shadowOf(web).getLastLoadedUrl()));
        }
        // The activity is only checked on the event path.
        BwtWebviewActivity page = open("msx://m.torderix.com/webview?url=", PAGE);
        WebView web = webView(page);
        ((BwtJsObj) shadowOf(web).getJavascriptInterface("bwtJsObj")).nativeScan("onScan", "0");
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        EventBus.getDefault().post(new CommBizEvent(scan.getStringExtra("scan_from_activity_id"), text));
        assertEquals(text, scanned(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void webTabsBlockPlainHttpScriptsOnSecurePages() {
        for (Fragment tab : new Fragment[]{new BwtWebFragment(), new BwtWebviewFragment()}) {
            // Both tab classes must set MIXED_CONTENT_COMPATIBILITY_MODE.
            assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, host(tab).getSettings().getMixedContentMode());
        }
    }

    @Test
    public void webTabsGrantLocationWithoutKeepingIt() {
        for (Fragment tab : new Fragment[]{new BwtWebFragment(), new BwtWebviewFragment()}) {
            WebView web = host(tab);
            boolean[] answer = new boolean[2];
            // The callback records the allow and retain flags; location must be allowed but not
            // kept.
            shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(BackendServer.ROOT_URL,
                    (origin, allow, retain) -> { answer[0] = allow; answer[1] = retain; });
            assertTrue(answer[0]);
            assertFalse(answer[1]);
        }
    }

    @Test
    public void webTabsHandTheShareResultToThePageAsJson() {
        for (Fragment tab : new Fragment[]{new BwtWebFragment(), new BwtWebviewFragment()}) {
            WebView web = host(tab);
            ((BwtJsObj) shadowOf(web).getJavascriptInterface("bwtJsObj")).nativeShare("WechatSession",
                    "{\"shareTitle\":\"资讯\",\"shareDesc\":\"今日资讯\",\"shareUrl\":\"" + PAGE + "\"}", "onShared");
            idle();
            // The tabs answer with a JSON object holding success and msg, which the script parses;
            // success prints as "true".
            assertEquals("true " + tab.getString(R.string.webview_share_result_succ), run(
                    "var got; function onShared(text) { var r = JSON.parse(text); got = r.success + ' ' + r.msg; }",
                    shadowOf(web).getLastLoadedUrl()));
        }
    }

    @Test
    public void webTabsOpenedOfflineTakeTheParkingRefresh() {
        for (Fragment tab : new Fragment[]{new BwtWebFragment(), new BwtWebviewFragment()}) {
            // Each tab is hosted offline, and posting the parking refresh event must not make it
            // throw.
            hostOffline(tab);
            List<Object> failed = failedSubscribers(new CommBizEvent("BWTRefreshParkingPay", ""));
            assertFalse(failed.contains(tab));
        }
    }

    @Test
    public void aWebTabOpenedOfflineTakesACityChangeOnceOnline() {
        BwtWebviewFragment tab = new BwtWebviewFragment();
        // The tab is made visible while offline and then put back online before the city change is
        // posted; it must not throw on the event.
        NetworkInfo online = hostOffline(tab);
        tab.setUserVisibleHint(true);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        assertFalse(failedSubscribers(new CityChangedEvent(3202, "无锡", "")).contains(tab));
    }

    /** Shows the web tab for PAGE in an activity of its own, as the main tab shows it. */
    private static WebView host(Fragment tab) {
        // The first child of fl_webview_container must be the WebView, or the cast fails.
        show(tab);
        return (WebView) ((FrameLayout) tab.getView().findViewById(R.id.fl_webview_container)).getChildAt(0);
    }

    /** Shows the web tab with the device offline, as it stays; gives the network that brings it back online. */
    private static NetworkInfo hostOffline(Fragment tab) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is read before it is cleared; the caller must set it back to come
        // online again.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        show(tab);
        return online;
    }

    private static void show(Fragment tab) {
        Bundle args = new Bundle();
        // Each tab reads its page from the "url" argument.
        args.putString("url", PAGE);
        tab.setArguments(args);
        // A bare FragmentActivity hosts the tab; adding it to OPENED lets closePages() destroy it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        OPENED.add(host);
        // commitNow attaches the fragment right away, and idle() runs what that queued on the main
        // looper.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
    }

    /** Posts the event as another screen does and gives the subscribers that threw on it (EventBus catches what they throw). */
    private static List<Object> failedSubscribers(Object event) {
        // The catcher is removed in finally right after post, so only failures raised during this
        // post are collected and no catcher is left on the default bus.
        FailedSubscribers failed = new FailedSubscribers();
        EventBus.getDefault().register(failed);
        try {
            EventBus.getDefault().post(event);
        } finally {
            EventBus.getDefault().unregister(failed);
        }
        return failed.mSubscribers;
    }

    public static class FailedSubscribers {
        final List<Object> mSubscribers = new ArrayList<>();

        @Subscribe
        public void onFailed(SubscriberExceptionEvent event) {
            // causingSubscriber is the subscriber object itself, so callers can compare it with
            // the fragment instance.
            mSubscribers.add(event.causingSubscriber);
        }
    }

    /** Runs a javascript: URL as the WebView does (%-escapes decoded first) and gives what its onScan(text) received. */
    private static String scanned(String url) {
        return run("var got; function onScan(text) { got = text; }", url);
    }

    /** Runs the page's script, then a javascript: URL as the WebView does (%-escapes decoded first), and gives the page's got. */
    private static String run(String script, String url) {
        // Each enter is paired with exit in finally; initStandardObjects supplies JSON and the
        // other built-ins the scripts use.
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            Scriptable page = js.initStandardObjects();
            js.evaluateString(page, script, "page", 1, null);
            // Drops the "javascript:" prefix and decodes percent escapes the way the WebView does
            // before running the call.
            js.evaluateString(page, Uri.decode(url.substring("javascript:".length())), "url", 1, null);
            // If the callback never ran, got is undefined and the result is the string
            // "undefined".
            return org.mozilla.javascript.Context.toString(page.get("got", page));
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    private static WebChromeClient.FileChooserParams imageChooser() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /**
     * Shared by both test classes through open(), show() and closePages().
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens the page through the Router as the app does; closePages() ends it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String route, String url) throws Exception {
        // The whole target URL is encoded so that its own query cannot mix with the route's;
        // navigation must start exactly one activity for nextStartedActivity.
        Router.getInstance().buildWithUrl(route + URLEncoder.encode(url, "UTF-8")).navigation();
        Intent started = nextStartedActivity();
        // The class comes from the intent's component, and building with that intent gives the
        // page its extras before setup runs it.
        ActivityController<T> page = Robolectric.buildActivity(
                (Class<T>) Class.forName(started.getComponent().getClassName()), started).setup();
        OPENED.add(page);
        return page.get();
    }

    @After
    public void tearDown() {
        closePages();
    }

    public static void closePages() {
        for (ActivityController<?> page : OPENED) {
            // Each page is ended in lifecycle order.
            page.pause().stop().destroy();
        }
        // Clearing the list keeps later tests from closing pages a second time.
        OPENED.clear();
    }

    static WebView webView(BwtWebviewActivity page) {
        WebView web = webViewOrNull(page);
        if (web == null) {
            // Fails the test in place of returning null when the page is showing its error view.
            throw new AssertionError("the page shows no WebView");
        }
        return web;
    }

    private static WebView webViewOrNull(BwtWebviewActivity page) {
        // Runs pending main-looper work first, so a WebView added or replaced by a queued task is
        // seen.
        idle();
        View child = ((FrameLayout) page.findViewById(R.id.fl_webview_container)).getChildAt(0);
        return child instanceof WebView ? (WebView) child : null;
    }

    static BwtTopBarView topBar(Activity page) {
        return page.findViewById(R.id.topbar_header);
    }

    /** Fails the page's main-frame load as WebView does for a host it can't find. */
    public static void failMainFrame(WebView web, String url) {
        // Sends a main-frame host-lookup error to the WebView client, the way a real failed load
        // reports one.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
    }

    public static void idle() {
        // Runs only tasks that are due now; delayed ones need idleFor, as the reminder test does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the page's menu and picks the item labelled label. */
    private static void choose(TextView menuButton, String label) {
        menuButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Builds each item's view through the adapter and compares its text; the click goes to the
        // first match, with the position as both position and id.
        GridView grid = menu.findViewById(R.id.gv_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
            if (label.contentEquals(item.getText())) {
                grid.performItemClick(item, i, i);
                idle();
                return;
            }
        }
        // Fails when no item has the label.
        throw new AssertionError("no menu item " + label);
    }

    public static void clickText(View root, String text) {
        if (!tryClick(root, text)) {
            throw new AssertionError("nothing says " + text);
        }
    }

    private static boolean tryClick(View view, String text) {
        // Clicks the nearest clickable ancestor, the TextView itself included; if none has a
        // listener, the walk stops at the top view and clicks that.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            idle();
            return true;
        }
        // Searches depth first, so the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tryClick(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
