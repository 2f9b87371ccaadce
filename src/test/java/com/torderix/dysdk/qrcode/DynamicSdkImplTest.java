package com.torderix.dysdk.qrcode;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.dysdk.qrcode.auth.SdkAuthManager;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.core.QrCoreExecutor;
import com.torderix.dysdk.qrcode.dynamic.loader.LoaderManager;
import com.torderix.dysdk.qrcode.dynamic.manager.VersionManager;
import com.torderix.dysdk.qrcode.dynamic.modules.ModulesManager;
import com.torderix.dysdk.qrcode.dynamic.status.DynamicCoreStatus;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.error.ErrorCode;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.webview.BwtJavascriptInterfaceImpl;
import com.torderix.dysdk.qrcode.webview.WebViewManager;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.business.views.RideCodeActivity;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.testing.AppTestSupport;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The dysdk SDK in its dynamic mode (the mode SdkImplFactory picks): the JS core in the SDK's hidden
 * WebView, the ride-code tab taking its code from it, and its hot update. No JavaScript runs under
 * Robolectric, so the tests do what the WebView and core.js would: finish the page, log to the
 * console, read the requests the SDK evaluates into the page and answer them through the "BWT"
 * interface.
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
    public void coreRequestsReachTheNativeSideThroughTheBridge() throws Exception {
        String uid = LegacySdkImplTest.login("13900009201");
        BwtTravelSdk sdk = BwtTravelSdk.getInstance();
        Object[] got = new Object[1];
        // nothing goes to the core before it has answered the SDK's ping
        sdk.getCityList(uid, cities(got));
        assertEquals(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), got[0]);
        startCore();
        assertEquals(DynamicCoreStatus.STATUS_SERVICE_SUCESS, LoaderManager.getInstance().getStatus());
        // the rider has taken a code before: the SDK holds a session and a certificate
        LegacySdkImplTest.code(LegacySdkImpl.getInstance(), uid);

        got[0] = null;
        sdk.getCityList(uid, cities(got));
        JSONObject request = nextRequest("CITYLIST");
        assertEquals(uid, request.getString("userId"));
        JSONObject answer = platform("appsdk/qrcode/region/list", new JSONObject().put("user_id", uid), "CITYLIST", uid);
        answer(request, true, answer.getJSONObject("result").getJSONArray("city_list").toString(), null);
        assertEquals("无锡", ((List<CityInfo>) got[0]).get(0).getCityName());

        got[0] = null;
        sdk.synQrCodeRule(uid, LegacySdkImplTest.CARD_ID, new OnQrRuleCallBack() {
            @Override
            public void onSuccess() {
                got[0] = "synced";
            }

            @Override
            public void onFail(String code, String msg) {
                got[0] = code;
            }
        });
        request = nextRequest("SYNCRULE");
        answer = platform("appsdk/qrcode/rule", new JSONObject().put("user_id", uid).put("card_id", request.getString("cardId")), "SYNCRULE", uid);
        answer(request, "0000".equals(answer.getString("errcode")), answer.optString("result"), answer.getString("errcode"));
        assertEquals("synced", got[0]);

        // the ride-code tab taking its code from this SDK (codefrom "js"): the core has the native
        // generator make an offline code from the rider's certificate, and the tab shows it
        stub("POST", "__stub/ridecode/rider", "{\"userId\":\"" + uid + "\",\"payway\":true}");
        RideCodeActivity page = AppTestSupport.openRoute("msx://m.torderix.com/ridecode/index?codefrom=js");
        request = nextRequest("QRCODE");
        CertInfo cert = QrCodeSdkUtil.findCertByScope(uid, request.getString("cardId"), request.getString("serviceScope"));
        bridge().getQrCodeByQrCodeAuth(uid, request.getString("cardId"), request.getString("serviceScope"), "31.57", "120.30",
                JsonUtil2.toJson(cert), "__core_qr_ok", "__core_qr_fail");
        String prefix = "javascript:__core_qr_ok(";
        idleUntil(() -> shadowOf(coreView()).getLastLoadedUrl().startsWith(prefix), 5000);
        String made = shadowOf(coreView()).getLastLoadedUrl();
        answer(request, true, new JSONObject(made.substring(prefix.length(), made.length() - 2)).getString("result"), null);
        String[] shown = new String[1];
        idleUntil(() -> (shown[0] = RideCodeTabTest.decode(page.findViewById(R.id.ride_iv_code))) != null, 10000);
        assertTrue(JsonParser.parseString(stub("POST", "__stub/ridecode/scan", "{\"data\":\"" + shown[0] + "\"}"))
                .getAsJsonObject().get("valid").getAsBoolean());

        sdk.clearCache();
        answer(nextRequest("CLEARCACHE"), true, null, null);
        assertFalse(SdkAuthManager.isSdkAuthorized(uid));
    }

    @Test
    public void hotUpdateDownloadsCheckedCoreBundleAndSwitchesToIt() throws Exception {
        String version = "1.1.0";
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
            // the core switches to it once it has answered what was pending
            startCore();
            Version selected = VersionManager.getInstance().getSelected();
            assertEquals(version, selected.getVersion());
            assertTrue(selected.isValid());
            assertEquals("file://" + new File(ModuleType.CORE.getAbsoluteDirPath(), version + "/core.html").getPath(),
                    shadowOf(coreView()).getLastLoadedUrl());
            startCore();
            assertEquals(DynamicCoreStatus.STATUS_SERVICE_SUCESS, LoaderManager.getInstance().getStatus());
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

    // ------------------------------------------------------------------ the JS core, as the WebView runs it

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

    static BwtJavascriptInterfaceImpl bridge() {
        return (BwtJavascriptInterfaceImpl) shadowOf(coreView()).getJavascriptInterface("BWT");
    }

    /** The core page finishes loading, core.js logs that it is ready and answers the SDK's ping. */
    static void startCore() throws Exception {
        WebView view = coreView();
        idleUntil(() -> QrCoreExecutor.getInstance().getStatus() == DynamicCoreStatus.STATUS_LOADING, 5000);
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("ride code core ready", "core.js", 1, ConsoleMessage.MessageLevel.LOG));
        answer(nextRequest("BWTPING"), true, null, null);
        idleUntil(() -> LoaderManager.getInstance().getStatus() == DynamicCoreStatus.STATUS_SERVICE_SUCESS
                || LoaderManager.getInstance().getStatus() == DynamicCoreStatus.STATUS_LOADING, 5000);
    }

    /** The request the SDK evaluated into the core page: javascript:yixing_core_request({...}); */
    static JSONObject nextRequest(String methodName) throws Exception {
        String prefix = "javascript:yixing_core_request(";
        idleUntil(() -> {
            String url = shadowOf(coreView()).getLastLoadedUrl();
            return url != null && url.startsWith(prefix) && url.contains("\"methodName\":\"" + methodName + "\"");
        }, 15000);
        String url = shadowOf(coreView()).getLastLoadedUrl();
        return new JSONObject(url.substring(prefix.length(), url.length() - 2));
    }

    /** core.js's answer to a request: BWT.response({tag, isSuccess, result, errorCode, errorMsg}). */
    static void answer(JSONObject request, boolean ok, String result, String errorCode) throws Exception {
        JSONObject answer = new JSONObject().put("tag", request.getString("tag")).put("isSuccess", String.valueOf(ok));
        if (result != null) {
            answer.put("result", result);
        }
        if (!ok) {
            answer.put("errorCode", errorCode).put("errorMsg", "core error");
        }
        bridge().response(answer.toString());
        AppTestSupport.idleFor(50);
    }

    // ------------------------------------------------------------------ helpers

    /** A platform call as core.js makes it: headers from BWT.getSdkRequestHeaders, BWT.protogenesisRequest. */
    private static JSONObject platform(String path, JSONObject body, String type, String uid) throws Exception {
        String headers = bridge().getSdkRequestHeaders(body.toString(), type, uid);
        String[] raw = new String[1];
        // the WebView calls the bridge on its own thread; the request blocks it until the answer
        new Thread(() -> raw[0] = bridge().protogenesisRequest(bridge().getTravelUrl() + path, headers, body.toString())).start();
        idleUntil(() -> raw[0] != null, 10000);
        return new JSONObject(new JSONObject(raw[0]).getString("data"));
    }

    private static OnGetCityCallBack cities(Object[] got) {
        return new OnGetCityCallBack() {
            @Override
            public void onSuccess(List<CityInfo> cityInfos) {
                got[0] = cityInfos;
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                got[0] = errorCode;
            }
        };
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
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
