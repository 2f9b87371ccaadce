package com.torderix.dysdk.qrcode;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.dysdk.qrcode.auth.AuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.core.QrCoreExecutor;
import com.torderix.dysdk.qrcode.dynamic.core.RequestType;
import com.torderix.dysdk.qrcode.dynamic.loader.LoaderManager;
import com.torderix.dysdk.qrcode.dynamic.manager.VersionManager;
import com.torderix.dysdk.qrcode.dynamic.modules.ModulesManager;
import com.torderix.dysdk.qrcode.dynamic.status.DynamicCoreStatus;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.dysdk.qrcode.webview.WebViewManager;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.torderix.metro.ridecodebysdk.business.views.RideCodeActivity;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.testing.AppTestSupport;
import com.torderix.metro.testing.ShadowRhinoWebView;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.storage.TextCache;
import com.torderix.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The dysdk SDK in its dynamic mode (the mode SdkImplFactory picks): the shipped JS core
 * (assets/core/core.js) runs in the SDK's hidden WebView, whose engine Rhino plays
 * (ShadowRhinoWebView) with the SDK's own BWT bridge; the ride-code tab takes its codes from it; the
 * core's hot update.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicSdkImplTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void logOut() {
        UserManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void newRidersEachGetTheirOwnCodeFromTheCore() throws Exception {
        inService();
        String uid = null;
        for (String mobile : new String[]{"13900009211", "13900009212"}) {
            logOut();
            uid = newRider(mobile);
            ActivityController<RideCodeActivity> page = openCodePage();
            String[] shown = new String[1];
            idleUntil(() -> (shown[0] = RideCodeTabTest.decode(page.get().findViewById(R.id.ride_iv_code))) != null, 20000);
            // the rider leaves the page, whose refreshing stops
            page.pause().stop().destroy();
            // the gate takes the code as the rider's, whose session the core had the app sign
            JsonObject gate = RideCodeTabTest.scan(shown[0]);
            assertTrue(gate.toString(), gate.get("valid").getAsBoolean());
            assertEquals(uid, gate.get("userId").getAsString());
            JsonObject rider = RideCodeTabTest.rider(uid, "");
            assertEquals(1, rider.get("sdkAuths").getAsInt());
            assertEquals(1, rider.get("authApplies").getAsInt());
        }

        // the SDK's other calls go through the core with the rider's session
        Object[] got = new Object[1];
        BwtTravelSdk.getInstance().getCityList(uid, new OnGetCityCallBack() {
            @Override
            public void onSuccess(List<CityInfo> cityInfos) {
                got[0] = cityInfos;
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                got[0] = errorCode;
            }
        });
        idleUntil(() -> got[0] != null, 10000);
        assertEquals("无锡", ((List<CityInfo>) got[0]).get(0).getCityName());

        // the day's log: the SDK asks the core for the rider's session, signs with it and sends the log
        AuthManager.getContext().getSharedPreferences("TRIP2.6.0bwt_ridecode", 0).edit()
                .remove("TRIP2.6.0bwt_upload_log_date").commit();
        String last = uid;
        int before = LegacySdkImplTest.uploads(last);
        SdkFacade.getInstance().reportErrorCode(last);
        idleUntil(() -> LegacySdkImplTest.uploads(last) == before + 1, 10000);
    }

    @Test
    public void certificateWhoseSignatureFailsIsRefused() throws Exception {
        inService();
        String uid = newRider("13900009213");
        stub("POST", "__stub/ridecode/forgecert", "{\"userId\":\"" + uid + "\"}");
        ActivityController<RideCodeActivity> page = openCodePage();
        try {
            RideCodeTabTest.awaitAlert(page.get().getString(R.string.ride_request_fail_and_retryfail));
            assertNull(RideCodeTabTest.decode(page.get().findViewById(R.id.ride_iv_code)));
            assertEquals(1, RideCodeTabTest.rider(uid, "").get("authApplies").getAsInt());
        } finally {
            page.pause().stop().destroy();
        }
    }

    /**
     * The page's code request comes to the core while the old SDK's auth request to the app is out,
     * its answer waiting for the main thread: the core's own auth request goes out and it gets a code.
     */
    @Test
    public void coreGetsItsCodeWhileTheOldSdkAuthIsOut() throws Exception {
        inService();
        String uid = newRider("13900009214");
        // the core's page is busy when the page's code request comes to it
        CompletableFuture<Void> busy = new CompletableFuture<>();
        ((ShadowRhinoWebView) shadowOf(coreView())).runOnPage(busy::join);
        ActivityController<RideCodeActivity> page = openCodePage();
        try {
            idleUntil(() -> QrCoreExecutor.getInstance().isPending(RequestType.QRCODE), 20000);
            // the old SDK asks the app to sign its session; its answer waits for the main thread
            String random = CipherUtil.encrypt("nonce-9214", TextCache.getUserSecret());
            AuthCallBackManager.getInstance().getAuthCallBack().onAppAuth(random, "device-9214", "ua-9214", uid, (a, s, t) -> { });
            busy.complete(null);
            // the main thread not run, so the old answer still waits: the core's auth request goes out too
            long end = System.currentTimeMillis() + 10000;
            while (RideCodeTabTest.rider(uid, "").get("sdkAuths").getAsInt() < 2) {
                assertTrue("the core's auth request did not go out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            idleUntil(() -> RideCodeTabTest.decode(page.get().findViewById(R.id.ride_iv_code)) != null, 20000);
        } finally {
            busy.complete(null);
            page.pause().stop().destroy();
        }
    }

    /** A rider who logs in and has a payment method set. */
    private static String newRider(String mobile) {
        String uid = LegacySdkImplTest.login(mobile);
        RideCodeTabTest.rider(uid, "\"payway\":true");
        return uid;
    }

    /** The ride-code page on the dynamic SDK, as its route opens it. */
    private static ActivityController<RideCodeActivity> openCodePage() {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/ridecode/index?codefrom=js").navigation();
        return Robolectric.buildActivity(RideCodeActivity.class, AppTestSupport.nextStartedActivity()).setup();
    }

    @Test
    public void hotUpdateDownloadsCheckedCoreBundleAndSwitchesToIt() throws Exception {
        String version = "1.1.0";
        inService();
        String zip = coreBundle(version);
        try {
            stub("POST", "__stub/dysdk/core?version=" + version + "&hash=0123456789abcdef0123456789abcdef", zip);
            int downloads = events().get("downloads").getAsInt();
            checkUpdate();
            // a wrong MD5 is refused
            assertEquals(downloads + 1, events().get("downloads").getAsInt());
            assertTrue(VersionManager.getInstance().getFallback() == null
                    || !version.equals(VersionManager.getInstance().getFallback().getVersion()));
            assertFalse(new File(ModuleType.CORE.getAbsoluteDirPath(), version).exists());

            stub("POST", "__stub/dysdk/core?version=" + version, zip);
            checkUpdate();
            assertEquals(version, VersionManager.getInstance().getFallback().getVersion());
            // the core switches to it once it has answered what was pending, and comes into service
            idleUntil(() -> version.equals(VersionManager.getInstance().getSelected().getVersion())
                    && LoaderManager.getInstance().getStatus() == DynamicCoreStatus.STATUS_SERVICE_SUCESS, 15000);
            assertTrue(VersionManager.getInstance().getSelected().isValid());
            assertEquals("file://" + new File(ModuleType.CORE.getAbsoluteDirPath(), version + "/core.html").getPath(),
                    ((ShadowRhinoWebView) shadowOf(coreView())).getPageUrl());
        } finally {
            stub("POST", "__stub/dysdk/core?withdraw=1", "");
        }
    }

    /**
     * initRideSdk, which checks for a newer core, once the check of the app's start is done; waits for it.
     * A check whose answer Robolectric dropped with an earlier test's main looper holds the main thread's
     * lock for good: it is freed.
     */
    private static void checkUpdate() throws Exception {
        Field f = ModulesManager.class.getDeclaredField("updateLock");
        f.setAccessible(true);
        ReentrantLock checking = (ReentrantLock) f.get(ModulesManager.getInstance());
        try {
            idleUntil(() -> !checking.isLocked(), 3000);
        } catch (AssertionError lost) {
            checking.unlock();
        }
        initRideSdk();
        idleUntil(() -> !checking.isLocked(), 10000);
    }

    /** The SDK's hidden WebView. */
    static WebView coreView() {
        try {
            Field f = WebViewManager.class.getDeclaredField("webView");
            f.setAccessible(true);
            return (WebView) f.get(WebViewManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The core, loaded at the app's start, has answered the SDK's ping. */
    private static void inService() {
        idleUntil(() -> LoaderManager.getInstance().getStatus() == DynamicCoreStatus.STATUS_SERVICE_SUCESS, 15000);
    }

    /** initRideSdk as RideCodeModule calls it, with the config's values. */
    static void initRideSdk() {
        BwtTravelSdk.getInstance().initRideSdk(RuntimeEnvironment.getApplication(), config("appId"), config("apiKey"),
                config("platPublicKey"), config("server"));
    }

    static String config(String name) {
        return BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("ridecode")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath(name).toString());
    }

    private static JsonObject events() {
        return JsonParser.parseString(stub("GET", "__stub/dysdk/events", null)).getAsJsonObject();
    }

    /** A core bundle (core.html, core.js, core.json) of the given version, zipped, in Base64. */
    private static String coreBundle(String version) throws Exception {
        String html = asset("core/core.html");
        String js = asset("core/core.js").replace("VERSION = \"1.0.0\"", "VERSION = \"" + version + "\"");
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((html + js).getBytes(StandardCharsets.UTF_8))) {
            hash.append(String.format("%02x", b & 0xff));
        }
        String json = "{\"version\": \"" + version + "\", \"hashCode\": \"" + hash + "\", \"publishDate\": \"2024-06-01\"}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] file : new String[][]{{"core.html", html}, {"core.js", js}, {"core.json", json}}) {
                zip.putNextEntry(new ZipEntry(file[0]));
                zip.write(file[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
