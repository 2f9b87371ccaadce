package com.torderix.qrcode;

import static com.torderix.metro.testing.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.torderix.metro.testing.AppTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.datahelper.BwtDataHelper;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.ride.sdk.ListenerRegistry;
import com.torderix.ridecode.sdk.callback.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * QrCodeRule's rule sync on the ride-code server, the app signing through the auth callback it
 * registered with the Yi SDK at start (RideCodeModule).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeRuleTest {

    /** The ride-code card (ridecode/sdkCardId) and its service scope, as the ride-code server serves them. */
    private static final String CARD = "0001";
    private static final String SCOPE = "0100";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startBackend();
    }

    @After
    public void tearDown() {
        UserManager.getInstance(ctx).logout();
    }

    /** First sync: session auth, then QR auth; when the rule's refresh time has passed: a rule sync; then the rule passes locally. */
    @Test
    public void syncAuthorizesThenSyncsTheRule() throws Exception {
        String userId = login("13910020001");
        CityManager.setCurrentCity(3202, "无锡");
        stub("POST", "__stub/ridecode/rider", "{\"userId\":\"" + userId + "\",\"ruleRefreshSeconds\":0}");
        BwtDataHelper.saveServiceScope(SCOPE);
        JsonObject before = state(userId);

        assertEquals("ok", sync(userId, CARD));
        JsonObject after = state(userId);
        assertEquals(count(before, "sessionAuths") + 1, count(after, "sessionAuths"));
        assertEquals(count(before, "authApplies") + 1, count(after, "authApplies"));
        assertEquals(count(before, "ruleSyncs"), count(after, "ruleSyncs"));

        Thread.sleep(1100); // the rule refresh time (whole seconds) is now in the past
        assertEquals("ok", sync(userId, CARD));
        assertEquals(count(before, "ruleSyncs") + 1, count(state(userId), "ruleSyncs"));

        assertEquals("ok", sync(userId, CARD));
        JsonObject last = state(userId);
        assertEquals(count(before, "ruleSyncs") + 1, count(last, "ruleSyncs"));
        assertEquals(count(after, "authApplies"), count(last, "authApplies"));
    }

    /**
     * Stored certificates of which none covers the scope now asked for: the sync asks for a new QR
     * auth, whose certificate doesn't cover it either, and reports that.
     */
    @Test
    public void syncForAScopeNoCertificateCoversAuthorizesAgain() {
        String userId = login("13910020004");
        CityManager.setCurrentCity(3202, "无锡");
        BwtDataHelper.saveServiceScope(SCOPE);
        assertEquals("ok", sync(userId, CARD));
        int applies = count(state(userId), "authApplies");

        BwtDataHelper.saveServiceScope("0200");
        assertEquals("证书不支持该行业范围! 发码授权失败", sync(userId, CARD));
        assertEquals(applies + 1, count(state(userId), "authApplies"));
    }

    /**
     * A card the ride-code server doesn't serve: the QR auth is refused and reported with the
     * server's code and the fixed message; signed out, the app's auth callback refuses to sign
     * and the session auth fails before any call reaches the server.
     */
    @Test
    public void refusedAuthsFailTheSync() {
        String userId = login("13910020002");
        CityManager.setCurrentCity(3202, "无锡");
        BwtDataHelper.saveServiceScope(SCOPE);
        assertEquals("0004 发码授权失败", sync(userId, "0009"));

        String other = login("13910020003");
        UserManager.getInstance(ctx).logout();
        assertEquals("40002 会话授权失败了", sync(other, CARD));
        assertEquals(0, count(state(other), "sessionAuths"));
    }

    /** Runs QrCodeRule.synchronizeQrCodeRule; "ok" or the failure's "code msg". */
    static String sync(String userId, String cityId) {
        AtomicReference<String> result = new AtomicReference<>();
        QrCodeRule.getInstance().synchronizeQrCodeRule(userId, cityId, ListenerRegistry.getInstance().getListener(), new ResultCallback() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                result.set(errorCode + " " + errorMsg);
            }
        });
        idleUntil(() -> result.get() != null, 20000);
        return result.get();
    }

    static JsonObject state(String userId) {
        return JsonParser.parseString(stub("GET", "__stub/ridecode/state?userId=" + userId, null)).getAsJsonObject();
    }

    static int count(JsonObject state, String name) {
        return state.get(name).getAsInt();
    }

    /** Logs in as the app's login does (an account of the stand-in); the user id. */
    static String login(String mobile) {
        String userId = AppTestSupport.logIn(mobile);
        return userId;
    }
}
