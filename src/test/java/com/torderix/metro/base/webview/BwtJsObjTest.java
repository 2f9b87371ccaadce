/*
 * Tests the page's bridge object by calling it directly, the way a page's script would. setUp
 * calls startBackend, opens the general web page on PAGE through the Router and takes the object
 * registered under "bwtJsObj" from the page's WebView. Each test calls bridge methods, runs the
 * main looper with idle(), and then checks the result in the user and city managers, the started
 * intents, the window flags, the notifications or the javascript: URLs that the RecordingWebView
 * shadow recorded. Pages opened here go into the shared list in BwtWebviewActivityTest, and
 * tearDown destroys them through closePages().
 */
package com.torderix.metro.base.webview;

import static com.torderix.metro.base.webview.BwtWebviewActivityTest.PAGE;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.RecordingWebView.loaded;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.idle;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.open;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.topBar;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.webView;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.webview.R;
import com.torderix.photoalbum.album.BwtPicSelectActivity;
import com.torderix.photoalbum.album.BwtPicSelectActivityTest;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The general web page's bridge (window.bwtJsObj), called as a page's script calls it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BwtWebviewActivityTest.RecordingWebView.class)
public class BwtJsObjTest {

    /**
     * The activity that setUp opens for each test; its WebView and bridge come from it.
     */
    private BwtWebviewActivity mPage;
    private WebView mWeb;
    private BwtJsObj mJs;

    @Before
    public void setUp() throws Exception {
        startBackend();
        // open appends the URL-encoded PAGE to the route, navigates through the Router, builds the
        // activity that was started and records it so that closePages() can end it.
        mPage = open("msx://m.torderix.com/webview?url=", PAGE);
        mWeb = webView(mPage);
        // The cast only holds if the page registered a BwtJsObj under this name, so every call
        // below reaches the same instance the page's script reaches.
        mJs = (BwtJsObj) shadowOf(mWeb).getJavascriptInterface("bwtJsObj");
    }

    @After
    public void tearDown() {
        BwtWebviewActivityTest.closePages();
    }

    @Test
    public void pageReadsUserAppDeviceAndCityInfoAndKeepsValues() {
        // The stubbed POST answers with JSON text; the test reads the userId and token from it and
        // logs in with exactly those values.
        JsonObject account = JsonParser.parseString(stub("POST", "__stub/user", "{\"mobile\":\"13900005101\"}")).getAsJsonObject();
        UserManager users = UserManager.getInstance(mPage);
        BwtUserInfo info = new BwtUserInfo();
        info.setUserId(account.get("userId").getAsString());
        info.setMobile("13900005101");
        users.updateOrSaveUserInfo(info);
        users.setTokenAndLoginStatus(account.get("token").getAsString(), true);
        // logout runs in finally so the login does not outlive a failed assertion; the check after
        // the block then expects the token to read "" once logged out.
        try {
            JsonObject user = json(mJs.getUserInfo());
            assertEquals("13900005101", user.get("phone").getAsString());
            assertEquals(account.get("userId").getAsString(), user.get("userId").getAsString());
            assertEquals(account.get("token").getAsString(), user.get("token").getAsString());
        } finally {
            users.logout();
        }
        assertEquals("", json(mJs.getUserInfo()).get("token").getAsString());

        // getAppInfo reports fixed gateway and app ids plus the running package name as bundleId.
        JsonObject app = json(mJs.getAppInfo());
        assertEquals("metro-app", app.get("appid").getAsString());
        assertEquals("metro-gateway", app.get("appIdGateway").getAsString());
        assertEquals(mPage.getPackageName(), app.get("bundleId").getAsString());
        assertFalse(json(mJs.getDeviceInfo()).get("deviceId").getAsString().isEmpty());

        // getCityInfo returns the numeric city id as a string, so 3202 reads back as "3202".
        CityManager.setCurrentCity(3202, "无锡");
        JsonObject city = json(mJs.getCityInfo());
        assertEquals("3202", city.get("cityId").getAsString());
        assertEquals("无锡", city.get("cityName").getAsString());

        // nativeSetStorage takes either one JSON object with key and value or two separate
        // arguments; nativeGetStorage reads both kinds back.
        mJs.nativeSetStorage("{\"key\":\"seat\",\"value\":\"12A\"}");
        mJs.nativeSetStorage("line", "2");
        assertEquals("12A", mJs.nativeGetStorage("seat"));
        assertEquals("2", mJs.nativeGetStorage("line"));
    }

    @Test
    public void pageOpensNativePagesByUrlNameOrLink() throws Exception {
        mJs.toNativeRouter("msx://m.torderix.com/main/tab", "{\"tab\":1}", "onBack");
        android.content.Intent started = nextStartedActivity();
        assertEquals("com.torderix.metro.tabindicator.business.MainTabActivity", started.getComponent().getClassName());
        assertEquals("{\"tab\":1}", started.getStringExtra("params"));
        assertEquals("onBack", mJs.getRouterCallBack());

        // A bare name is mapped to a web page; here BWTH5Privacy must open the privacy page that
        // sits beside PAGE (user.html becomes privacy.html).
        mJs.toNativeRouter("BWTH5Privacy", "", "");
        assertEquals(BwtWebviewActivityTest.PAGE.replace("user", "privacy"), nextStartedActivity().getStringExtra("url"));

        // A plain http URL opens another general web page with that URL in its "url" extra.
        mJs.toNativeRouter(PAGE, "", "");
        started = nextStartedActivity();
        assertEquals(BwtWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PAGE, started.getStringExtra("url"));
    }

    @Test
    public void shareReachesThePlatformAndAnswersThePage() {
        // Records may already exist from earlier shares, so the count is taken first and the new
        // share is looked up at index before.
        int before = UMShareAPI.get(mPage).getShareRecords(SHARE_MEDIA.WEIXIN).size();
        mJs.nativeShare("WechatSession", "{\"shareTitle\":\"资讯\",\"shareDesc\":\"今日资讯\","
                + "\"shareUrl\":\"127.0.0.1:18480/h5/news/index.html\"}", "onShared");
        // idle() lets the share and its answer run on the main looper before the records and the
        // loaded URLs are read.
        idle();
        List<ShareContent> shares = UMShareAPI.get(mPage).getShareRecords(SHARE_MEDIA.WEIXIN);
        assertEquals(before + 1, shares.size());
        assertEquals("http://127.0.0.1:18480/h5/news/index.html", shares.get(before).web.toUrl());
        assertEquals("资讯", shares.get(before).web.getTitle());
        // The result reaches the page as a JSON string inside double quotes with its inner quotes
        // escaped, sent to the callback named in the call.
        assertEquals("javascript:onShared(\"{\\\"isSuccess\\\":true,\\\"msg\\\":\\\"" + mPage.getString(R.string.webview_share_result_succ)
                + "\\\"}\")", last());
    }

    @Test
    public void remindersNotifyAtTheirTimeUnlessRemoved() {
        NotificationManager nm = (NotificationManager) mPage.getSystemService(Context.NOTIFICATION_SERVICE);
        // Arguments are id, callback, text and delay in seconds; both reminders are due after 60 s
        // and only reminder 8 is removed.
        mJs.setNativeRemind("7", "onRemind", "即将到达市民中心站", "60");
        idle();
        assertEquals("javascript:onRemind('{\"success\":true,\"msg\":\"设置成功\"}')", last());
        mJs.setNativeRemind("8", "onRemind", "即将到达终点站", "60");
        idle();
        mJs.removeNativeRemind("8", "onRemind");
        idle();
        assertEquals("javascript:onRemind('{\"success\":true,\"msg\":\"取消成功\"}')", last());
        // idleFor moves the main looper's clock forward; at 59 s nothing is due yet, and 2 s later
        // only reminder 7's notification has been posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("即将到达市民中心站", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void titleBarButtonTitleAndBrightness() {
        // The right top-bar button gets the label; clicking it calls onSave with the params as a
        // single-quoted string.
        mJs.setHeaderBtn("保存", "onSave", "{\"k\":1}");
        mJs.setWebviewTitle("我的行程");
        idle();
        assertEquals("我的行程", topBar(mPage).getTitle().toString());
        mPage.findViewById(R.id.tv_topbar_right).performClick();
        assertEquals("javascript:onSave('{\"k\":1}')", last());

        mJs.setScreenBrightness("0.5");
        mJs.setScreenAlwaysLight("1");
        idle();
        WindowManager.LayoutParams window = mPage.getWindow().getAttributes();
        // The test expects 127/255 (about 0.498) within 0.001, which rules out exactly 0.5: 0.5 ×
        // 255 = 127.5 lands on the whole step 127.
        assertEquals(127 / 255f, window.screenBrightness, 0.001f);
        // "1" sets FLAG_KEEP_SCREEN_ON and "0" clears it again.
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        mJs.setScreenAlwaysLight("0");
        idle();
        assertEquals(0, mPage.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void callPhoneWithoutADialerKeepsThePage() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity matches an intent, so no dialer can be found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The call first shows a dialog; the test clicks the third child of its dialog_button row
        // and then expects the page to still be open after the dial fails.
        mJs.nativeCallPhone("12345");
        idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button)).getChildAt(2).performClick();
        assertFalse(mPage.isFinishing());
    }

    @Test
    public void permissionsAreCheckedAndTheMissingOnesRequested() {
        // The bridge takes the permissions as a JSON array of permission names.
        String camera = "[\"" + Manifest.permission.CAMERA + "\",\"" + Manifest.permission.VIBRATE + "\"]";
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        // With CAMERA denied and VIBRATE granted, the check returns false and requests only
        // CAMERA, with request code 3002; once CAMERA is granted it returns true.
        assertFalse(mJs.checkLocalPermission(camera));
        ShadowActivity.PermissionsRequest request = shadowOf(mPage).getLastRequestedPermission();
        assertEquals(3002, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(mJs.checkLocalPermission(camera));
    }

    @Test
    public void aesHelpersUseEcbPkcs5Hex() throws Exception {
        // A 16-byte key, so AES-128; the output is hex text with two characters per byte.
        String key = "0123456789abcdef";
        String cipherHex = mJs.aesEncrypt("{\"station\":\"市民中心\"}", key);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Decodes the hex in the test's own code and decrypts with a standard AES/ECB/PKCS5Padding
        // cipher, so the format is checked on its own and not only round-tripped through the
        // bridge.
        byte[] bytes = new byte[cipherHex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cipherHex.substring(2 * i, 2 * i + 2), 16);
        }
        assertEquals("{\"station\":\"市民中心\"}", new String(aes.doFinal(bytes), StandardCharsets.UTF_8));
        assertEquals("{\"station\":\"市民中心\"}", mJs.aesDecrypt(cipherHex, key));
        // A wrong key or input that is not hex gives null instead of throwing.
        assertNull(mJs.aesDecrypt(cipherHex, "fedcba9876543210"));
        assertNull(mJs.aesDecrypt("not hex", key));
    }

    @Test
    public void onlyImagePathsHandedToThePageAreServed() throws Exception {
        // Creates two album images; only the first is picked, so only it is handed to the page.
        List<File> images = BwtPicSelectActivityTest.albumImages("handed.png", "other.png");
        mJs.nativeSelectPic("album", "onPic");
        ShadowActivity.IntentForResult pick = shadowOf(mPage).getNextStartedActivityForResult();
        // nativeSelectPic("album", ...) starts the picker for result with code 1012.
        assertEquals(1012, pick.requestCode);
        BwtPicSelectActivityTest.pickFirst(Robolectric.buildActivity(BwtPicSelectActivity.class, pick.intent).setup().get());
        // The result comes back with null data, yet the page's callback must still receive the
        // picked file's absolute path.
        shadowOf(mPage).receiveResult(pick.intent, Activity.RESULT_OK, null);
        String handed = images.get(0).getAbsolutePath();
        assertEquals("javascript:onPic('" + handed + "')", last());

        WebResourceResponse served = image("http://androidimg" + handed);
        assertNotNull(served);
        byte[] body = new byte[(int) images.get(0).length()];
        assertEquals(body.length, served.getData().read(body));
        assertArrayEquals(Files.readAllBytes(images.get(0).toPath()), body);
        // A real image that was never handed to the page is not served, and neither is a path
        // whose "x/.." part resolves to that same file.
        assertNull(image("http://androidimg" + images.get(1).getAbsolutePath()));
        assertNull(image("http://androidimg" + images.get(0).getParent() + "/x/../other.png"));
    }

    /**
     * Builds a minimal GET sub-resource request for the URL and asks the WebView client to
     * intercept it; null means the client does not serve it.
     */
    private WebResourceResponse image(String url) {
        return shadowOf(mWeb).getWebViewClient().shouldInterceptRequest(mWeb, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
    }

    /**
     * Gives the last URL recorded for the page's current WebView; webView() idles first, and an
     * empty record throws IndexOutOfBoundsException.
     */
    private String last() {
        List<String> urls = loaded(webView(mPage));
        return urls.get(urls.size() - 1);
    }

    /**
     * Throws if the text is not a JSON object.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
