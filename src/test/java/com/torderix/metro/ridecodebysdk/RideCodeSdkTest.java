package com.torderix.metro.ridecodebysdk;

import static com.torderix.metro.ridecodebysdk.RideCodeTabTest.*;
import static com.torderix.metro.testing.AppTestSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetCityCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrAuthCallBack;
import com.torderix.dysdk.qrcode.bwtinterface.OnQrRuleCallBack;
import com.torderix.dysdk.qrcode.entity.CityInfo;
import com.torderix.dysdk.qrcode.entity.CityListResponse;
import com.torderix.dysdk.qrcode.entity.QrCodeResult;
import com.torderix.dysdk.qrcode.log.CipherUtil;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.newsdk.qrcode.AuthCallBackManager;
import com.torderix.newsdk.qrcode.BwtTravelSdk;
import com.torderix.newsdk.qrcode.TravelSdkFacade;
import com.torderix.newsdk.qrcode.api.RideCodeApi2;
import com.torderix.newsdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.newsdk.qrcode.entity.CertInfo;
import com.torderix.newsdk.qrcode.entity.helper.CertInfoHelpr;
import com.torderix.newsdk.qrcode.storage.TextCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The ride-code SDK as RideCodeModule sets it up at the app's start: the city list, rule sync and
 * the cache cleared on login through BwtTravelSdk, the app's answer to the SDK's auth request, and
 * the rules the SDK checks on the server's answers and certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class RideCodeSdkTest {


    /** City list, an expired rule synced before a code is drawn, and a login that clears the SDK's cache. */
    @Test
    public void cityListRuleSyncAndClearCacheOnLogin() {
        startBackend();
        online();
        String uid = login("13900008021");
        rider(uid, "\"payway\":true,\"ruleRefreshSeconds\":-60");
        List<CityInfo> cities = new ArrayList<>();
        BwtTravelSdk.getInstance().getCityList(uid, new OnGetCityCallBack() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                cities.addAll(list);
            }

            @Override
            public void onFail(String code, String msg) {
                fail(code + " " + msg);
            }
        });
        idleUntil(() -> !cities.isEmpty(), 15000);
        assertTrue(cities.stream().anyMatch(c -> "无锡".equals(c.getCityName())));

        // the certificate's rule is already out of date: a sync fetches the current one, which
        // the next sync finds still in force
        assertTrue(scan(code(uid)).get("valid").getAsBoolean());
        assertEquals("ok", syncRule(uid));
        assertEquals("ok", syncRule(uid));
        code(uid);
        JsonObject state = rider(uid, "");
        assertEquals(1, state.get("ruleSyncs").getAsInt());
        assertEquals(1, state.get("sessionAuths").getAsInt());
        assertEquals(1, state.get("authApplies").getAsInt());
        assertEquals(1, state.get("cityLists").getAsInt());

        // a login clears the SDK's session and certificate: the next code asks for new ones
        EventBus.getDefault().post(new LoginSuccEvent());
        code(uid);
        state = rider(uid, "");
        assertEquals(2, state.get("sessionAuths").getAsInt());
        assertEquals(2, state.get("authApplies").getAsInt());
    }

    /**
     * The SDK asks the app (QrCodeUtil.sdkAuth through the callback the module registered) to sign
     * its session request: the answer is the server's auth string and its platform signature;
     * overlapping requests share one call; a logged-out app answers empty without a call.
     */
    @Test
    public void appAnswersTheSdkAuthRequest() throws Exception {
        startBackend();
        online();
        String random = CipherUtil.encrypt("nonce-8031", TextCache.getUserSecret());
        List<String[]> answers = new ArrayList<>();
        AuthApplyCallBack collect = (authStr, sign, algorithms) -> answers.add(new String[]{authStr, sign, algorithms});
        AuthCallBackManager.getInstance().getAuthCallBack().onAppAuth(random, "device-8031", "ua-8031", "100", collect);
        assertArrayEquals(new String[]{"", "", ""}, answers.get(0));

        String uid = login("13900008031");
        answers.clear();
        AuthCallBackManager.getInstance().getAuthCallBack().onAppAuth(random, "device-8031", "ua-8031", uid, collect);
        AuthCallBackManager.getInstance().getAuthCallBack().onAppAuth(random, "device-8031", "ua-8031", uid,
                (authStr, sign, algorithms) -> answers.add(new String[]{authStr, sign, algorithms}));
        idleUntil(() -> answers.size() == 2, 10000);
        assertArrayEquals(answers.get(0), answers.get(1));
        JsonObject auth = JsonParser.parseString(answers.get(0)[0]).getAsJsonObject();
        assertEquals(uid, auth.get("user_id").getAsString());
        assertEquals(random, auth.get("random").getAsString());
        Signature rsa = Signature.getInstance("SHA1withRSA");
        rsa.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.getDecoder().decode(RideCodeManager.getPlatPublicKey()))));
        rsa.update(answers.get(0)[0].getBytes("UTF-8"));
        assertTrue(rsa.verify(Base64.getDecoder().decode(answers.get(0)[1])));
        assertEquals("SM2", answers.get(0)[2]);
        assertEquals(1, rider(uid, "").get("sdkAuths").getAsInt());
    }

    /**
     * A certificate whose answer was altered after the server signed it is refused: no code. The
     * next one allows two codes: the third needs a new certificate.
     */
    @Test
    public void sdkRefusesAlteredAnswersAndKeepsTheGenerationLimit() {
        startBackend();
        online();
        String uid = login("13900008041");
        rider(uid, "\"payway\":true,\"maxGenCount\":2");
        stub("POST", "__stub/ridecode/tamper", "{\"path\":\"appsdk/qrcode/auth_apply\"}");
        assertTrue(draw(uid).startsWith("fail "));
        assertEquals(1, rider(uid, "").get("authApplies").getAsInt());

        code(uid);
        code(uid);
        assertEquals(2, rider(uid, "").get("authApplies").getAsInt());
        assertTrue(scan(code(uid)).get("valid").getAsBoolean());
        assertEquals(3, rider(uid, "").get("authApplies").getAsInt());
    }

    /**
     * A request with no user id is answered as an expired session: it is not sent under the
     * session the SDK holds for the last rider.
     */
    @Test
    public void requestWithoutUserIdIsAnsweredAsExpiredSession() {
        startBackend();
        online();
        String uid = login("13900008051");
        rider(uid, "\"payway\":true");
        code(uid);
        List<CityListResponse> answers = new ArrayList<>();
        RideCodeApi2.requestCityList(null, answers::add, e -> fail(e.toString()));
        idleUntil(() -> !answers.isEmpty(), 10000);
        assertEquals("0003", answers.get(0).getErrcode());
        assertEquals(0, rider(uid, "").get("cityLists").getAsInt());
    }

    /** A caller that joins a QR auth started without a callback hears that auth's result. */
    @Test
    public void callerJoiningAnAuthStartedWithoutCallbackHearsItsResult() {
        startBackend();
        online();
        String uid = login("13900008061");
        rider(uid, "\"payway\":true");
        code(uid);
        String[] out = new String[1];
        TravelSdkFacade.getInstance().qrAuth(uid, RideCodeManager.getCardId(), "0100", "first", null);
        TravelSdkFacade.getInstance().qrAuth(uid, RideCodeManager.getCardId(), "0100", "second", new OnQrAuthCallBack() {
            @Override
            public void onSuccess() {
                out[0] = "ok";
            }

            @Override
            public void onFail(boolean retry, String code, String msg) {
                out[0] = code;
            }
        });
        idleUntil(() -> out[0] != null, 10000);
        assertEquals("ok", out[0]);
        assertEquals(2, rider(uid, "").get("authApplies").getAsInt());
    }

    /** A certificate whose user secret lists voucher numbers has unused vouchers. */
    @Test
    public void voucherListInTheUserSecretGivesUnusedVouchers() {
        CertInfo cert = new CertInfo();
        cert.setUserSecret("{\"sm2_userid\":\"u1\",\"voucher_no_list\":[\"V001\",\"V002\"]}");
        assertTrue(new CertInfoHelpr(cert).hasUnuseVoucherNo());
    }

    @After
    public void logout() {
        new RideCodeTabTest().logout();
    }

    /** Syncs the rider's rule through the SDK: "ok" or the failure's code. */
    private static String syncRule(String uid) {
        String[] rule = new String[1];
        BwtTravelSdk.getInstance().synQrCodeRule(uid, RideCodeManager.getCardId(), new OnQrRuleCallBack() {
            @Override
            public void onSuccess() {
                rule[0] = "ok";
            }

            @Override
            public void onFail(String code, String msg) {
                rule[0] = code;
            }
        });
        idleUntil(() -> rule[0] != null, 10000);
        return rule[0];
    }

    /** A code drawn by the SDK for the rider's ride-code card, as the tab asks for it. */
    private static String code(String uid) {
        String code = draw(uid);
        assertFalse(code, code.startsWith("fail "));
        return code;
    }

    /** What the SDK answers when the tab asks for a code: its data, or "fail CODE MESSAGE". */
    private static String draw(String uid) {
        String[] out = new String[1];
        BwtTravelSdk.getInstance().getQrCode(uid, RideCodeManager.getCardId(), "0100", "", "", new OnGetQrCodeCallBack() {
            @Override
            public void onSuccess(QrCodeResult result) {
                out[0] = result.getQrcodeData();
            }

            @Override
            public void onFail(String code, String msg) {
                out[0] = "fail " + code + " " + msg;
            }
        });
        idleUntil(() -> out[0] != null, 15000);
        return out[0];
    }
}
