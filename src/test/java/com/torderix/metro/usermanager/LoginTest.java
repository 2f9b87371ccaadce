/*
 * Drives the account flows end to end under Robolectric against the backend that startBackend
 * brings up: each test opens a page by route, types into its fields and clicks, follows the page
 * the app starts through next, then checks both the app's UserManager and the backend's record
 * read through account. The helpers share the main looper and ShadowDialog: click resets
 * ShadowDialog before tapping, so alert and press see only dialogs that tap produced, and next
 * drains started intents until one of the asked class turns up. setUp and tearDown bracket every
 * test, and each test uses its own mobile number so backend accounts never collide.
 */
package com.torderix.metro.usermanager;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.openRoute;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.lanuch.StartUpManager;
import com.torderix.metro.lanuch.intro.IntroActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.userinfo.business.views.UserInfoActivity;
import com.torderix.metro.usermanager.business.agreement.AgreementPopDialog;
import com.torderix.metro.usermanager.business.code.views.VerifyCodeActivity;
import com.torderix.metro.usermanager.business.login.views.FingerPrintLoginActivity;
import com.torderix.metro.usermanager.business.login.views.NewPwdLoginActivity;
import com.torderix.metro.usermanager.business.mobile.views.MobileActivity;
import com.torderix.metro.usermanager.business.pwd.views.PwdActivity;
import com.torderix.metro.usermanager.business.pwd.views.RepeatPwdActivity;
import com.torderix.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account jobs as a user does them, from the login route, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Runs before each test so the routes opened and the stub calls below have a backend to
        // reach.
        startBackend();
    }

    /** Lets running code countdowns end and logs out, as the login page does before a login. */
    @After
    public void tearDown() {
        // Idling 61 seconds of main-looper time runs out the 60-second resend countdown, so its
        // delayed callbacks cannot fire inside the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Leaves both HttpReqManager and UserManager logged out, so the next test's isLogin checks
        // start from false.
        logOut();
    }

    @Test
    public void registerNewNumberBySmsCodeAndSetPassword() {
        // No account is added for this number first, which is why the phone page goes on to the
        // code page rather than to NewPwdLoginActivity.
        String mobile = "13700000601";
        MobileActivity page = openRoute("msx://m.torderix.com/login/code");
        type(page, R.id.et_phone, mobile);
        click(page, R.id.btn_next);

        VerifyCodeActivity code = next(VerifyCodeActivity.class);
        ((CheckBox) code.findViewById(R.id.cbAgreement)).setChecked(true);
        // sms polls until the backend records a code for this number, so it also waits out the
        // request that the phone page's click sent.
        type(code, R.id.et_code, sms(mobile));
        click(code, R.id.btn_next);

        PwdActivity pwd = next(PwdActivity.class);
        type(pwd, R.id.et_pwd, "metro2024");
        click(pwd, R.id.btn_next);
        RepeatPwdActivity repeat = next(RepeatPwdActivity.class);
        type(repeat, R.id.et_pwd, "metro2024");
        click(repeat, R.id.btn_next);

        // finished waits up to 15 s; the account query then checks that the backend stored the
        // password, and the UserManager lines check the app's side.
        finished(repeat);
        assertTrue(account(mobile, "metro2024").get("passwordOk").getAsBoolean());
        assertTrue(UserManager.getInstance(ctx()).isLogin());
        assertEquals(mobile, UserManager.getInstance(ctx()).getUserInfo().getMobile());
    }

    /** A wrong code and an expired one are refused; a new code can be asked for once the 60 s countdown ends. */
    @Test
    public void wrongOrExpiredCodeIsRefusedAndResendWaitsForCountdown() {
        String mobile = "13700000602";
        VerifyCodeActivity page = open("msx://m.torderix.com/login/logincode", mobile, "0");
        TextView resend = page.findViewById(R.id.tv_resend_code);
        ((CheckBox) page.findViewById(R.id.cbAgreement)).setChecked(true);
        String sent = sms(mobile);

        // Builds a wrong code of the same length by changing only the first character: a digit
        // goes up by one and '9' wraps to '0', so "4821" becomes "5821" and "9821" becomes "0821",
        // never the sent code.
        type(page, R.id.et_code, sent.charAt(0) == '9' ? "0" + sent.substring(1) : (char) (sent.charAt(0) + 1) + sent.substring(1));
        click(page, R.id.btn_next);
        assertEquals("验证码错误或已过期", alert());
        // Has the backend expire this number's code, so the real code is refused with the same
        // message as the wrong one.
        stub("POST", "__stub/expire-sms", "{\"mobile\":\"" + mobile + "\"}");
        type(page, R.id.et_code, sent);
        click(page, R.id.btn_next);
        assertEquals("验证码错误或已过期", alert());
        // Neither refused attempt may create an account or log in, and the resend link stays
        // unclickable while the countdown runs.
        assertFalse(account(mobile, null).get("exists").getAsBoolean());
        assertFalse(UserManager.getInstance(ctx()).isLogin());
        assertFalse(resend.isClickable());

        // Advancing 60 seconds of looper time ends the countdown, which makes the resend link
        // clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isClickable());
        resend.performClick();
        // A changed latest code is the proof that the resend tap asked the backend for a new one.
        idleUntil(() -> !sent.equals(sms(mobile)), 5000);
        type(page, R.id.et_code, sms(mobile));
        click(page, R.id.btn_next);
        // With these extras a correct code logs in and also creates the account, as the exists
        // check after it shows.
        idleUntil(() -> UserManager.getInstance(ctx()).isLogin(), 10000);
        assertTrue(account(mobile, null).get("exists").getAsBoolean());
    }

    /** A wrong password is refused (and offers "forgot password"); the right one logs in and is kept. */
    @Test
    public void logInByPasswordWrongPasswordRefused() {
        String mobile = "13700000603";
        // The account must exist before the phone page is used, or passwordPage would not reach
        // the password page.
        addUser(mobile, "metro2024");
        NewPwdLoginActivity page = passwordPage(mobile);
        type(page, R.id.et_pwd, "metro2025");
        click(page, R.id.btn_next);
        assertEquals("手机号或密码错误", alert());
        // The forgot-password link becomes visible after a refused password.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_forget_pwd).getVisibility());
        assertFalse(UserManager.getInstance(ctx()).isLogin());

        type(page, R.id.et_pwd, "metro2024");
        click(page, R.id.btn_next);
        finished(page);
        UserManager users = UserManager.getInstance(ctx());
        assertTrue(users.isLogin());
        assertEquals(account(mobile, null).get("userId").getAsString(), users.getUserInfo().getUserId());
        // Passing the app's token makes the backend report tokenOk, tying the app's login to that
        // account.
        assertTrue(account(mobile, null, users.getToken()).get("tokenOk").getAsBoolean());
        // the login page offers the last number again, read back from its XOR-encoded copy
        MobileActivity again = openRoute("msx://m.torderix.com/login/code");
        // A freshly opened phone page fills in the number saved by the previous login.
        assertEquals(mobile, ((TextView) again.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void logInBySmsCode() {
        String mobile = "13700000604";
        addUser(mobile, "metro2024");
        // Switches from the password page to code login for the same registered number.
        click(passwordPage(mobile), R.id.tv_login_by_code);
        VerifyCodeActivity code = next(VerifyCodeActivity.class);
        type(code, R.id.et_code, sms(mobile));
        click(code, R.id.btn_next);
        finished(code);
        assertTrue(UserManager.getInstance(ctx()).isLogin());
        assertEquals(mobile, UserManager.getInstance(ctx()).getUserInfo().getMobile());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        String mobile = "13700000605";
        addUser(mobile, "metro2024");
        NewPwdLoginActivity page = passwordPage(mobile);
        type(page, R.id.et_pwd, "forgot000");
        click(page, R.id.btn_next);
        // The refused password brings up the alert and the forgot-password link; alert dismisses
        // the dialog so the link can be tapped.
        alert();
        click(page, R.id.tv_forget_pwd);
        VerifyCodeActivity code = next(VerifyCodeActivity.class);
        type(code, R.id.et_code, sms(mobile));
        click(code, R.id.btn_next);
        // setPassword walks the set and repeat password pages that follow a code accepted here.
        setPassword("metro2025");
        assertTrue(account(mobile, "metro2025").get("passwordOk").getAsBoolean());
    }

    /** From the profile page: a code to the logged-in number (after the user confirms), then the new password twice. */
    @Test
    public void modifyPassword() {
        String mobile = "13700000606";
        // logIn creates the account and logs in through the password page, so the profile route
        // opens for a logged-in user.
        logIn(mobile, "metro2024");
        UserInfoActivity profile = openRoute("msx://m.torderix.com/user/center");
        click(profile, R.id.ll_pwd);
        VerifyCodeActivity code = next(VerifyCodeActivity.class);
        // The code page first asks for confirmation; press(1) taps the dialog's second button, the
        // child at index 2 of dialog_button.
        press(1);
        type(code, R.id.et_code, sms(mobile));
        click(code, R.id.btn_next);
        setPassword("metro2026");
        assertTrue(account(mobile, "metro2026").get("passwordOk").getAsBoolean());
        assertTrue(UserManager.getInstance(ctx()).isLogin());
    }

    /** Phone and password rules: the button needs 11 digits, the number a valid prefix, the password letters and digits, confirmed equal. */
    @Test
    public void phoneAndPasswordRules() {
        MobileActivity page = openRoute("msx://m.torderix.com/login/code");
        type(page, R.id.et_phone, "1370000060");
        // Ten digits keep the next button disabled.
        assertFalse(page.findViewById(R.id.btn_next).isEnabled());
        type(page, R.id.et_phone, "12700000607");
        // Eleven digits enable the button, but the "12" prefix is refused with a toast instead of
        // a new page.
        click(page, R.id.btn_next);
        assertEquals(ctx().getString(R.string.user_login_enter_right_mobile), ShadowToast.getTextOfLatestToast());

        // Opens the set-password page directly with a phone extra, skipping the code pages.
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/setpwd").withString("phone", "13700000607").navigation();
        PwdActivity pwd = next(PwdActivity.class);
        type(pwd, R.id.et_pwd, "abc1234");
        // Seven characters keep the button disabled; the eight-character entries below enable it.
        assertFalse(pwd.findViewById(R.id.btn_next).isEnabled());
        type(pwd, R.id.et_pwd, "12345678");
        click(pwd, R.id.btn_next);
        // Digits alone are refused with the password warning toast.
        assertEquals(ctx().getString(R.string.user_login_pwd_warning), ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_pwd, "abcd1234");
        click(pwd, R.id.btn_next);
        RepeatPwdActivity repeat = next(RepeatPwdActivity.class);
        type(repeat, R.id.et_pwd, "abcd12345");
        click(repeat, R.id.btn_next);
        // A repeat that differs from the first entry is refused, and the account check below
        // confirms nothing was saved.
        assertEquals(ctx().getString(R.string.user_register_twopwd_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(account("13700000607", null).get("exists").getAsBoolean());
    }

    /** After a password login the app offers fingerprint login; once on, the fingerprint page logs in with a finger. */
    @Test
    public void enableFingerprintAfterLoginThenLogInWithIt() {
        String mobile = "13700000608";
        // Sets up the shadow sensor: hardware present, one enrolled fingerprint, and the
        // fingerprint feature declared by the package manager.
        ShadowFingerprintManager sensor = Shadow.extract(ctx().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(ctx().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);

        addUser(mobile, "metro2024");
        NewPwdLoginActivity page = passwordPage(mobile);
        type(page, R.id.et_pwd, "metro2024");
        click(page, R.id.btn_next);
        // After the password login the app shows DefaultFingerPrintDialog; its right button
        // accepts the offer.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DefaultFingerPrintDialog, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_button_right).performClick();
        // Reports success to the authentication the app started when the offer was accepted.
        sensor.authenticationSucceeds();
        idleUntil(() -> FingerPrintSpHelper.isFingerPrintEnable(ctx(), mobile), 10000);
        // Three more seconds of looper time let the page finish after fingerprint login is
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
        // Enabling also registers a device id on the backend's account record.
        assertTrue(account(mobile, null).has("touch_device_id"));

        // logOut clears the login but not the per-number fingerprint flag, so the fingerprint page
        // can still open for this number.
        logOut();
        FingerPrintLoginActivity fingerprint = openRoute("msx://m.torderix.com/login/fingerprint");
        // The page shows the number masked by StringUtil.hideMobileWithStar.
        assertEquals(StringUtil.hideMobileWithStar(mobile), ((TextView) fingerprint.findViewById(R.id.user_tv_phone)).getText().toString());
        sensor.authenticationSucceeds();
        idleUntil(() -> UserManager.getInstance(ctx()).isLogin(), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(fingerprint.isFinishing());
        assertEquals(mobile, UserManager.getInstance(ctx()).getUserInfo().getMobile());
        // the number the fingerprint login saved reads back on the login page
        MobileActivity login = openRoute("msx://m.torderix.com/login/code");
        assertEquals(mobile, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
    }

    /** The first-run agreement over the intro: quit ends the app, agree goes on and is remembered. */
    @Test
    public void firstRunAgreementPopup() {
        // The finally block resets this flag, so the popup cannot show in other tests.
        StartUpManager.setNeedShowAgreementDialog(true);
        try {
            IntroActivity intro = openRoute("msx://m.torderix.com/lanuch/intro");
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup instanceof AgreementPopDialog && popup.isShowing());
            // Quit finishes the intro page.
            popup.findViewById(R.id.login_tv_quit).performClick();
            assertTrue(intro.isFinishing());

            // Reset so getLatestDialog reports only dialogs shown by the next opening.
            ShadowDialog.reset();
            intro = openRoute("msx://m.torderix.com/lanuch/intro");
            popup = ShadowDialog.getLatestDialog();
            popup.findViewById(R.id.login_btn_agree).performClick();
            assertFalse(popup.isShowing());
            // Agreeing dismisses the popup and keeps the intro page open.
            assertFalse(intro.isFinishing());

            ShadowDialog.reset();
            openRoute("msx://m.torderix.com/lanuch/intro");
            // A third opening shows no dialog at all, because the agreement was remembered.
            assertEquals(null, ShadowDialog.getLatestDialog());
        } finally {
            StartUpManager.setNeedShowAgreementDialog(false);
        }
    }

    /** The phone page's header switches the app between Chinese and English. */
    @Test
    public void languageToggleOnPhonePage() {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation();
        // navigation only records the intent; the controller builds the page from it and runs it
        // through setup.
        ActivityController<MobileActivity> page = Robolectric.buildActivity(MobileActivity.class, nextStartedActivity()).setup();
        TextView toggle = page.get().findViewById(R.id.tv_head_right);
        // The toggle's current text decides which language the tap switches to, so the test passes
        // from either starting language.
        boolean toEnglish = "English".contentEquals(toggle.getText());
        toggle.performClick();
        // Idling lets the language switch take effect before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page.get().findViewById(R.id.tv_title);
        assertEquals(toEnglish ? "Log in with phone number" : "手机号登录", title.getText().toString());
        assertEquals(toEnglish ? "简体中文" : "English", ((TextView) page.get().findViewById(R.id.tv_head_right)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Creates the account on the stand-in (with a password). */
    private static void addUser(String mobile, String password) {
        // Creates the account directly through the backend's __stub/user endpoint rather than
        // through the app.
        stub("POST", "__stub/user", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
    }

    /** The phone page with a registered number leads to the password page. */
    private static NewPwdLoginActivity passwordPage(String mobile) {
        MobileActivity page = openRoute("msx://m.torderix.com/login/code");
        type(page, R.id.et_phone, mobile);
        click(page, R.id.btn_next);
        // A registered number leads to NewPwdLoginActivity; an unregistered one would go to the
        // code page and next would time out.
        return next(NewPwdLoginActivity.class);
    }

    /** Logs in through the password page. */
    public static void logIn(String mobile, String password) {
        // Creates the account itself, so callers pass only a number that no other test has used.
        addUser(mobile, password);
        NewPwdLoginActivity page = passwordPage(mobile);
        type(page, R.id.et_pwd, password);
        click(page, R.id.btn_next);
        finished(page);
    }

    /** The set-password page and its repeat page, then the request's end. */
    private static void setPassword(String password) {
        PwdActivity pwd = next(PwdActivity.class);
        type(pwd, R.id.et_pwd, password);
        click(pwd, R.id.btn_next);
        RepeatPwdActivity repeat = next(RepeatPwdActivity.class);
        type(repeat, R.id.et_pwd, password);
        click(repeat, R.id.btn_next);
        finished(repeat);
    }

    /** Logs out as the login page does before a login. */
    public static void logOut() {
        // Clears the request token and user id along with UserManager's login state.
        HttpReqManager.getInstance().setToken("");
        HttpReqManager.getInstance().setUserId("");
        UserManager.getInstance(ctx()).setTokenAndLoginStatus("", false);
    }

    /** Presses button which of the alert dialog now showing. */
    private static void press(int which) {
        // Waits up to 5 s for a BwtAlertDialog to be the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog, 5000);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button)).getChildAt(which * 2).performClick();
        // Idling lets the pressed button's work run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context ctx() {
        // The application context that UserManager and resource lookups take.
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the code page as the phone page does: phone and code_type extras. */
    private static VerifyCodeActivity open(String url, String mobile, String codeType) {
        // Sets the phone and code_type extras that the code page reads.
        Router.getInstance().buildWithUrl(url).withString("phone", mobile).withString("code_type", codeType).navigation();
        return next(VerifyCodeActivity.class);
    }

    /** The next page of class cls that the app starts, created and resumed. */
    public static <T extends Activity> T next(Class<T> cls) {
        // A one-element array lets the lambda hand the matching intent out.
        Intent[] hit = new Intent[1];
        idleUntil(() -> {
            // Drains the started-activity queue; intents of other classes are dropped, so an
            // earlier page can never be returned later.
            for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        // idleUntil fails after 10 s without a match, so hit[0] is set whenever this line runs.
        return launch(hit[0]);
    }

    /** Waits for an alert dialog shown since the last click; its message. */
    private static String alert() {
        // Because click reset ShadowDialog, an alert left over from an earlier tap cannot match.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissing first keeps later clicks unobstructed; the message is still read from the
        // dismissed dialog's views.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString();
    }

    /** Waits for the page to close after its request; on a timeout, says what the app last showed. */
    public static void finished(Activity page) {
        try {
            // The page's own request must end with finish within 15 s.
            idleUntil(page::isFinishing, 15000);
        } catch (AssertionError e) {
            // Rethrows with context, e.g. "RepeatPwdActivity still open; last toast: ..." plus the
            // toast text, keeping the original as cause.
            throw new AssertionError(page.getClass().getSimpleName() + " still open; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /**
     * setText notifies the field's TextWatchers as typing does, which is what re-evaluates the
     * enabled button states checked above.
     */
    public static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Taps an enabled view, then lets the tap's work (and ButterKnife's debounce) run. */
    public static void click(Activity page, int id) {
        // performClick would still run the listener of a disabled view, so this check keeps tests
        // from tapping what a user could not.
        assertTrue("enabled", page.findViewById(id).isEnabled());
        // Clears earlier dialogs so alert and press match only what this tap shows.
        ShadowDialog.reset();
        page.findViewById(id).performClick();
        // Runs the work the tap queued on the main looper, including delayed steps already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code the stand-in sent to mobile, waiting for it. */
    public static String sms(String mobile) {
        // A one-element array lets the polling lambda hand out the code.
        String[] code = new String[1];
        idleUntil(() -> {
            // Until the backend has sent a code its answer has no code field, so the poll returns
            // false and tries again, up to 10 s.
            JsonObject o = JsonParser.parseString(stub("GET", "__stub/sms?mobile=" + mobile, null)).getAsJsonObject();
            code[0] = o.has("code") ? o.get("code").getAsString() : null;
            return code[0] != null;
        }, 10000);
        return code[0];
    }

    /** The stand-in's record of the account (passwordOk: whether password is the account's). */
    public static JsonObject account(String mobile, String password) {
        // No token is sent, so the answer carries no tokenOk.
        return account(mobile, password, null);
    }

    /** The same, with tokenOk when token is given: whether the stand-in takes it as the account's login. */
    public static JsonObject account(String mobile, String password, String token) {
        // password and token are appended only when given; account("13700000603", null, t) queries
        // "__stub/account?mobile=13700000603&token=" followed by t.
        return JsonParser.parseString(stub("GET", "__stub/account?mobile=" + mobile
                + (password == null ? "" : "&password=" + password) + (token == null ? "" : "&token=" + token), null))
                .getAsJsonObject();
    }
}
