/*
 * Drives the RN pages' native modules the way JS would. Before each test a page of the account
 * bundle is opened by its route, and the React context its instance built is taken from it. A test
 * then looks a module up by the name JS uses and calls its bridge methods with a callback. The
 * call helper waits for the callback's first argument and parses it as JSON, so assertions read
 * that answer's "code", "msg" or "result". Some tests drive what a module opens instead, such as a
 * date dialog or a permission fragment.
 */
package com.torderix.rnbridge.api;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.DatePicker;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.reactnative.payment.BwtRNPaymentModule;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.rnbase.BwtBridgeMoudleTest;
import com.torderix.rnbase.view.BwtRNActivity;
import com.torderix.rnbizbase.api.BwtRNUpdateBizApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.Consumer;

/**
 * The RN pages' native modules, called as JS calls them: on the native modules that React Native
 * built for an RN page opened by its route, each answering {"code","msg","result"} as one string.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtRNApiTest {

    /**
     * The page opened before each test. UserManager is checked against it, and its platform
     * fragment manager holds the permission fragment.
     */
    private BwtRNActivity mPage;
    private ReactContext mContext;

    @Before
    public void openPage() {
        // Runs before every test, so each test starts on a freshly opened page and its own React
        // context; contextOf waits up to 10 s for that context.
        mPage = BwtBridgeMoudleTest.openPage("msx://m.torderix.com/rn?bundlename=account");
        mContext = BwtBridgeMoudleTest.contextOf(mPage);
    }

    /** The native module JS reaches by that name. */
    private Object module(String name) {
        // Each test casts the result straight to the module class it expects.
        return mContext.getCatalystInstance().getNativeModule(name);
    }

    /** Calls a bridge method with a JS callback; its answer once it came. */
    private static JsonObject call(Consumer<Callback> method) {
        // A one-element array, because the lambda cannot assign a local; the callback keeps only
        // its first argument, read as a String.
        String[] answer = new String[1];
        method.accept(args -> answer[0] = (String) args[0]);
        // Waits up to 5000 ms for the answer to be set before parsing it.
        idleUntil(() -> answer[0] != null, 5000);
        return JsonParser.parseString(answer[0]).getAsJsonObject();
    }

    @Test
    public void userIsSavedQueriedAndLoggedOut() {
        BwtRNUserApi user = (BwtRNUserApi) module("BWTRNUserApi");
        // With no user logged in yet, queryUser answers with msg "用户未登陆" instead of a result.
        assertEquals("用户未登陆", call(user::queryUser).get("msg").getAsString());
        // saveUser takes the user as one JSON string; the "unknown" field checks that fields
        // queryUser does not know are dropped (asserted below).
        call(cb -> user.saveUser("{\"user_id\":\"rn-7001\",\"token\":\"rn-token\",\"nickname\":\"小轨\",\"unknown\":\"x\"}", cb));
        assertTrue(UserManager.getInstance(mPage).isLogin());
        JsonObject info = call(user::queryUser).getAsJsonObject("result");
        assertEquals("rn-7001", info.get("user_id").getAsString());
        assertEquals("小轨", info.get("nickname").getAsString());
        assertFalse(info.has("unknown"));
        assertEquals("rn-token", call(user::getToken).getAsJsonObject("result").get("token").getAsString());
        // A successful logout answers code 1, while the refusals in this file carry code 0.
        assertEquals(1, call(user::logout).get("code").getAsInt());
        assertFalse(UserManager.getInstance(mPage).isLogin());
        assertEquals("用户未登陆", call(user::getToken).get("msg").getAsString());
    }

    @Test
    public void pushOpensTheRouteWithItsParamsAndNeedsAUrl() {
        BwtRNPageApi page = (BwtRNPageApi) module("BWTRNPageApi");
        // JavaOnlyMap builds on the JVM the kind of map JS passes; this one has params but no url.
        JavaOnlyMap noUrl = JavaOnlyMap.of("params", "{}");
        JsonObject refused = call(cb -> page.push(noUrl, cb));
        assertEquals(0, refused.get("code").getAsInt());
        assertEquals("url为空", refused.get("msg").getAsString());
        // A push without a url starts no activity at all.
        assertNull(nextStartedActivity());

        // params is a JSON string; its values become string extras of the started intent, so count
        // 2 arrives as "2".
        call(cb -> page.push(JavaOnlyMap.of("url", "msx://m.torderix.com/rn", "params", "{\"bundlename\":\"mine\",\"count\":2}"), cb));
        // The navigation is posted to the main looper, so the looper is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        assertEquals(BwtRNActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mine", next.getStringExtra("bundlename"));
        assertEquals("2", next.getStringExtra("count"));
    }

    @Test
    public void replaceWithoutAUrlKeepsThePage() {
        BwtRNPageApi page = (BwtRNPageApi) module("BWTRNPageApi");
        assertEquals("url为空", call(cb -> page.replace(JavaOnlyMap.of("params", "{}"), cb)).get("msg").getAsString());
        // A replace without a url answers the refusal and leaves the current page running.
        assertFalse(mPage.isFinishing());
    }

    @Test
    public void pickDateTimeTakesADateWithoutATime() {
        BwtRNUIApi ui = (BwtRNUIApi) module("BWTRNUIApi");
        // The datetime has a date but no time part; the dialog still opens on that date, whose
        // year and day are checked.
        ui.pickDateTime(JavaOnlyMap.of("datetime", "2021-03-05"), args -> { });
        shadowOf(Looper.getMainLooper()).idle();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(2021, picker.getYear());
        assertEquals(5, picker.getDayOfMonth());
    }

    @Test
    public void phoneCallWithoutADialerAnswersAnError() {
        BwtRNDeviceApi device = (BwtRNDeviceApi) module("BWTRNDeviceApi");
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // with no dialer the call fails and answers code 0.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(0, call(cb -> device.phoneCall("12345", cb)).get("code").getAsInt());
    }

    @Test
    public void deniedAlbumPermissionAnswersAnError() {
        BwtRNUtilApi util = (BwtRNUtilApi) module("BWTRNUtilApi");
        String[] answer = new String[1];
        // The callback is written directly here, because the answer only comes once the permission
        // result below is delivered.
        util.albumImage(args -> answer[0] = (String) args[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // The permission request is carried by a PermissionFragment on the page; the test answers
        // it as denied, as the system dialog would.
        for (Fragment asking : mPage.getFragmentManager().getFragments()) {
            if (asking instanceof BwtPermissionUtil.PermissionFragment) {
                asking.onRequestPermissionsResult(0x5a5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new int[]{PackageManager.PERMISSION_DENIED});
            }
        }
        assertEquals("访问相册需要存储权限", JsonParser.parseString(answer[0]).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void storageKeepsSetsAndRemoves() {
        BwtRNUtilApi util = (BwtRNUtilApi) module("BWTRNUtilApi");
        // setStorage keeps a string under a key; getStorage answers it as result.value.
        call(cb -> util.setStorage("station", "西湖文化广场", cb));
        assertEquals("西湖文化广场", call(cb -> util.getStorage("station", cb)).getAsJsonObject("result").get("value").getAsString());
        call(cb -> util.removeStorage("station", cb));
        // After removal getStorage answers an empty value rather than an error.
        assertEquals("", call(cb -> util.getStorage("station", cb)).getAsJsonObject("result").get("value").getAsString());
    }

    @Test
    public void paymentConstantsGiveTheAppScheme() {
        Map<String, Object> constants = ((BwtRNPaymentModule) module("BWTRNPaymentModule")).getConstants();
        // getConstants nests the scheme in a map held under the same key "AppScheme".
        assertEquals("msxauthcncomthitwxmetro", ((Map) constants.get("AppScheme")).get("AppScheme"));
    }

    @Test
    public void checkVersionAsksTheServer() {
        // Only this test starts the backend, since checkVersion is the only call here that reaches
        // the server.
        startBackend();
        BwtRNUpdateBizApi update = (BwtRNUpdateBizApi) module("BwtRNUpdateBizApi");
        // The stub sets what the version endpoint answers next: at 1.0.0 the module reports no new
        // version, at 1.2.0 it reports one.
        stub("POST", "__stub/version", "{\"version\":\"1.0.0\",\"tips\":\"同一版本\"}");
        assertFalse(call(update::checkVersion).getAsJsonObject("result").get("hasNewVersion").getAsBoolean());
        stub("POST", "__stub/version", "{\"version\":\"1.2.0\",\"tips\":\"新版本\",\"frequency\":\"2\"}");
        assertTrue(call(update::checkVersion).getAsJsonObject("result").get("hasNewVersion").getAsBoolean());
        // The last stub leaves the version answer empty; nothing is asserted on it.
        stub("POST", "__stub/version", "{\"version\":\"\"}");
    }
}
