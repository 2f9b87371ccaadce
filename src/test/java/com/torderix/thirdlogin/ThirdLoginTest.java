/*
 * Robolectric tests of WeChat sign-in from the login route. weChatAnswers gets a one-time code for
 * an openId from the backend's __stub/third-code. It then sends the app a successful SendAuth.Resp
 * through MMessageActV2.send and checks that WXEntryActivity finishes. An openId the backend does
 * not know leads to the bind flow in bindPhone, which enters the phone and its SMS code and ends
 * signed in. After that, the same openId signs in directly, or offers fingerprint login when the
 * device has a sensor. Login state lives in UserManager, and tearDown logs out after each test.
 */
package com.torderix.thirdlogin;

import static com.torderix.metro.testing.AppTestSupport.openRoute;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.metro.usermanager.LoginTest.account;
import static com.torderix.metro.usermanager.LoginTest.click;
import static com.torderix.metro.usermanager.LoginTest.ctx;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static com.torderix.metro.usermanager.LoginTest.next;
import static com.torderix.metro.usermanager.LoginTest.sms;
import static com.torderix.metro.usermanager.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.usermanager.R;
import com.torderix.metro.usermanager.business.code.views.VerifyCodeActivity;
import com.torderix.metro.usermanager.business.mobile.views.MobileActivity;
import com.torderix.metro.wxapi.WXEntryActivity;
import com.torderix.thirdlogin.api.ThirdLoginApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/**
 * WeChat sign-in from the phone page. WeChat itself can't run here: the stand-in's __stub/third-code
 * plays WeChat authorizing its user, and the test hands the app WeChat's answer (SendAuth.Resp) the
 * way WeChat does, as an intent to the app's wxapi.WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @After
    public void tearDown() {
        // Runs main-looper tasks scheduled up to 61 seconds ahead, so none is left pending when
        // logOut runs and the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        logOut();
    }

    @Test
    public void weChatLoginThenBindPhone() {
        startBackend();
        String mobile = "13700000611";
        String openId = "wx-user-611";
        // The login route is opened first, so WeChat's answer arrives over the phone page, as it
        // would from a real tap.
        MobileActivity page = openRoute("msx://m.torderix.com/login/code");
        weChatAnswers(openId);
        bindPhone(mobile);
        // The backend account for the bound phone now holds the WeChat openId under open_1,
        // matching the open_type "1" sent in weChatAnswers.
        assertEquals(openId, account(mobile, null).get("open_1").getAsString());

        // signed in with WeChat again, the bound account logs in at once
        logOut();
        page = openRoute("msx://m.torderix.com/login/code");
        weChatAnswers(openId);
        // No bind page this time; the same openId alone signs the user in within 10000 ms.
        idleUntil(() -> UserManager.getInstance(ctx()).isLogin(), 10000);
        assertEquals(mobile, UserManager.getInstance(ctx()).getUserInfo().getMobile());
    }

    /** The bind page that an unbound WeChat login opens: the phone, its SMS code, then signed in. */
    private void bindPhone(String mobile) {
        MobileActivity bind = next(MobileActivity.class);
        type(bind, R.id.et_phone, mobile);
        click(bind, R.id.btn_next);
        VerifyCodeActivity code = next(VerifyCodeActivity.class);
        ((CheckBox) code.findViewById(R.id.cbAgreement)).setChecked(true);
        // sms(mobile) reads the code the backend sent to that number.
        type(code, R.id.et_code, sms(mobile));
        click(code, R.id.btn_next);
        idleUntil(() -> UserManager.getInstance(ctx()).isLogin(), 10000);
    }

    /** On a phone with a fingerprint, the bound account's WeChat login offers fingerprint login; the page waits for it. */
    @Test
    public void boundWeChatLoginOffersFingerprint() {
        startBackend();
        String mobile = "13700000612";
        String openId = "wx-user-612";
        openRoute("msx://m.torderix.com/login/code");
        weChatAnswers(openId);
        bindPhone(mobile);

        logOut();
        // Hardware, one enrolled fingerprint and the system feature are all set, so the device
        // counts as fingerprint-capable.
        ShadowFingerprintManager sensor = Shadow.extract(ctx().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(ctx().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        MobileActivity page = openRoute("msx://m.torderix.com/login/code");
        weChatAnswers(openId);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DefaultFingerPrintDialog, 10000);
        // Three more seconds pass, yet the dialog still shows and the page is not finishing. The
        // page waits for the user instead of closing on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        // Accepting the dialog and then a successful scan enables fingerprint login for this
        // mobile, after which the login page finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_button_right).performClick();
        sensor.authenticationSucceeds();
        idleUntil(() -> FingerPrintSpHelper.isFingerPrintEnable(ctx(), mobile), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
    }

    /** WeChat's own API (its host isn't here): the token and user-info requests are built, unsent. */
    @Test
    public void weChatApiRequestsAreBuilt() {
        // Only non-null request objects are checked; the app id, secret, code and token are
        // placeholders, and nothing is sent.
        assertNotNull(ThirdLoginApi.getWeChatUserToken("wx0000000000000000", "secret", "code-613"));
        assertNotNull(ThirdLoginApi.getWeChatUserInfo("token-613", "wx-user-613"));
    }

    /** WeChat authorizes openId and answers the app's login request with its one-time code. */
    private static void weChatAnswers(String openId) {
        // The backend authorizes openId for open_type 1 and returns JSON whose code field is the
        // one-time code.
        String code = JsonParser.parseString(stub("POST", "__stub/third-code",
                "{\"open_type\":\"1\",\"open_id\":\"" + openId + "\"}")).getAsJsonObject().get("code").getAsString();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the answer as a successful authorization; resp.state carries the app's
        // package name.
        resp.errCode = 0;
        resp.code = code;
        resp.state = ctx().getPackageName();
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The token key marks the bundle the way messages from WeChat carry it.
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ctx().getPackageName();
        args.bundle = answer;
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        // Delivery starts the app's WXEntryActivity. It must have handled the answer and finished,
        // which the last assertion checks.
        MMessageActV2.send(ctx(), args);
        WXEntryActivity entry = next(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
    }
}
