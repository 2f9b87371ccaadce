package com.torderix.yisdk;

import static com.torderix.metro.testing.AppTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.torderix.metro.testing.AppTestSupport;
import com.google.gson.JsonParser;
import com.torderix.metro.ridecodebysdk.YiSdkManager;
import com.torderix.metro.ridecodebysdk.entity.CityEntity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.jsbridge.R;
import com.torderix.jsbridge.view.BwtWebViewFragment;
import com.torderix.ride.sdk.RideSdkCore;
import com.torderix.ride.sdk.common.UserInfoManager;
import com.torderix.ride.sdk.data.ResultCode;
import com.torderix.yisdk.jsbridge.view.BwtYXHybirdActivity;
import com.torderix.yisdk.yientity.YXCityInfo;
import com.torderix.yisdk.yientity.YXOnGetCityCallBack;
import com.torderix.ride.sdk.context.SdkContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Yi ride-code SDK as the app starts and uses it: RideCodeModule's init, YiSdkManager's city
 * list and ride-code page.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtYiiSdkTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /** YiSdkManager holds its listener weakly, as the city list dialog that is one holds itself. */
    private YiSdkManager.IOnCityListCallbackListener mListener;

    @Before
    public void setUp() {
        startBackend();
    }

    @After
    public void tearDown() {
        UserManager.getInstance(ctx).logout();
    }

    /** The app's start inits the SDK with the cgyx tenant, merchant and check code; the city list comes from the Yi server. */
    @Test
    public void appStartInitsSdkAndCityListComesFromServer() {
        assertTrue(SdkContext.isInitialized());
        assertEquals("metro-ride", RideSdkCore.getInstance().getTenantId());
        assertEquals("metro-ride-key", RideSdkCore.getInstance().getMerchantId());
        assertEquals("http://127.0.0.1:18480/travel/", RideSdkCore.getInstance().getApiUrl());

        login("13910010001");
        CityManager.setCurrentCity(3202, "无锡");
        List<CityEntity> got = new ArrayList<>();
        YiSdkManager.getInstance().setCityListCallbackListener(mListener = listener(got));
        YiSdkManager.getInstance().getCityList(ctx, true);
        idleUntil(() -> !got.isEmpty(), 10000);
        assertEquals("3202", got.get(0).getCityId());
        CityEntity nanjing = find(got, "320100");
        assertEquals("南京乘车码", nanjing.getCardName());
        assertFalse(nanjing.hasOpened());
        assertNull(find(got, "511100"));
    }

    /**
     * YiSdkManager opens the Yi page of a city; the page's bridge calls (module yisdk) come back to
     * the app: the session auth signed through the app's auth callback, the opening (dredge)
     * through its dredge callback, after which the city list shows the city opened.
     */
    @Test
    public void cityPageAuthsAndOpensThroughTheApp() throws Exception {
        String userId = login("13910010002");
        CityManager.setCurrentCity(3202, "无锡");
        // as the ride-code tab's city list does on a click, from its activity
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        YiSdkManager.getInstance().openRideCodePageByCity(tab, "320100", "南京", "YX320100", "南京乘车码");
        Intent started = nextStartedActivity();
        assertEquals(BwtYXHybirdActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        assertEquals("http://127.0.0.1:18480/yisdk/index.html?status=0&memberId=" + userId + "&userId=null&phone=13910010002"
                + "&cityId=320100&cityName=" + Uri.encode("南京") + "&cardId=YX320100&cardName=" + Uri.encode("南京乘车码") + "&debug=0", url);
        assertTrue(stub("GET", "yisdk/index.html", null).contains("'yisdk', 'sessionAuth'"));

        BwtYXHybirdActivity page = launch(started);
        WebView web = ((BwtWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.layout_content)).getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(prompt(web, "auth", 1, "config", "{}").startsWith("{\"code\":1"));
        int sessions = rideCodeCount(userId, "sessionAuths");
        assertTrue(prompt(web, "yisdk", 2, "sessionAuth", "{\"memberId\":\"" + userId + "\",\"token\":\"t\"}").startsWith("{\"code\":1"));
        assertEquals(userId, UserInfoManager.getInstance().getUserId(userId));
        assertEquals(sessions + 1, rideCodeCount(userId, "sessionAuths"));

        List<CityEntity> got = new ArrayList<>();
        YiSdkManager.getInstance().setCityListCallbackListener(mListener = listener(got));
        assertTrue(prompt(web, "yisdk", 3, "openDredge", "{\"merchantId\":\"" + userId + "\",\"appId\":\"320100\"}").startsWith("{\"code\":1"));
        idleUntil(() -> !got.isEmpty(), 10000);
        assertTrue(find(got, "320100").hasOpened());
        assertFalse(find(got, "350100").hasOpened());
    }

    /**
     * The page opens whatever the checks say, with the first failed check as its status (4 no
     * member, 6 no city or card); the empty page needs a member the SDK knows; the city list needs
     * both ids.
     */
    @Test
    public void checksDecidePageStatusAndRefuseBadCalls() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(ResultCode.SUCCESS.getCode(), BwtYiiSdk.getInstance().loadQRCodePage(tab, "100", "13910010003", "320100", "", "YX320100", "南京乘车码"));
        assertTrue(nextStartedActivity().getStringExtra("url").contains("?status=6&"));
        BwtYiiSdk.getInstance().loadQRCodePage(tab, "", "13910010003");
        assertTrue(nextStartedActivity().getStringExtra("url").contains("?status=4&"));

        assertEquals(ResultCode.PARAMETER_ERROR.getCode(), BwtYiiSdk.getInstance().startQrCodePre(tab, "unknown-member", "13910010003"));
        assertNull(nextStartedActivity());
        UserInfoManager.getInstance().saveUserId("m-1", "u-1");
        assertEquals(ResultCode.SUCCESS.getCode(), BwtYiiSdk.getInstance().startQrCodePre(tab, "m-1", "13910010003"));
        assertEquals("http://127.0.0.1:18480/yisdk/index.html?status=0&userId=u-1", nextStartedActivity().getStringExtra("url"));

        List<String> failed = new ArrayList<>();
        BwtYiiSdk.getInstance().getCityList("", "13910010003", new YXOnGetCityCallBack() {
            @Override
            public void onSuccess(List<YXCityInfo> list) {
                fail();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                failed.add(errCode);
            }
        });
        assertEquals(List.of(ResultCode.PARAMETER_ERROR.getCode()), failed);
    }

    /** Calls the page's bridge as the WebView does (a prompt); the result the page's JSBridge.onFinish gets. */
    static String prompt(WebView web, String module, int port, String method, String params) throws Exception {
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        JsPromptResult result = (JsPromptResult) JsPromptResult.class.getDeclaredConstructor(receiver).newInstance(
                Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null));
        shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(),
                "JSBridge://" + module + ":" + port + "/" + method + "?" + params, "", result);
        String head = "javascript:JSBridge.onFinish('" + port + "', ";
        idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith(head), 15000);
        String js = shadowOf(web).getLastLoadedUrl();
        return js.substring(head.length(), js.length() - 2);
    }

    /** A counter the ride-code server keeps for the rider (its session auths ...). */
    static int rideCodeCount(String userId, String name) {
        return JsonParser.parseString(stub("GET", "__stub/ridecode/state?userId=" + userId, null)).getAsJsonObject().get(name).getAsInt();
    }

    static YiSdkManager.IOnCityListCallbackListener listener(List<CityEntity> got) {
        return new YiSdkManager.IOnCityListCallbackListener() {
            @Override
            public void onSuccess(List<CityEntity> result) {
                got.addAll(result);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                fail("city list failed: " + errCode + " " + errMsg);
            }
        };
    }

    static CityEntity find(List<CityEntity> list, String cityId) {
        for (CityEntity e : list) {
            if (cityId.equals(e.getCityId())) {
                return e;
            }
        }
        return null;
    }

    /** Logs in as the app's login does (a new account of the stand-in); the user id. */
    static String login(String mobile) {
        String userId = AppTestSupport.logIn(mobile);
        return userId;
    }
}
