package com.torderix.msx.tyb;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.data.LoginData;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * What the tyb app's tests share: the app's start, a new rider signed in through the stand-in's own
 * SMS sign-in (as the login page leaves it), the main page, the next page the app started, and the
 * dialog that shows some texts.
 */
public final class TybTestSupport {

    private TybTestSupport() {
    }

    /**
     * Starts the app as Android does: its MAIN/LAUNCHER activity, then the page that the launcher
     * opens, which is returned.
     */
    public static <T extends Activity> T start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch(main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null, 5000);
        return launch(next[0]);
    }

    /** A phone number that no earlier test has used. */
    public static String newPhone() {
        return "139" + (10_000_000 + System.nanoTime() % 89_999_999);
    }

    /** Signs a new rider in with the SMS code that the stand-in sent, kept as the login page keeps it; the phone. */
    public static String signIn() {
        String phone = newPhone();
        stub("POST", "tyb/user/sms-code", "{\"phone\":\"" + phone + "\",\"scene\":\"login\"}");
        String code = smsCode(phone);
        JsonObject answer = JsonParser.parseString(stub("POST", "tyb/user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}")).getAsJsonObject();
        UserManager.getInstance().login(new Gson().fromJson(answer.get("data"), LoginData.class));
        return phone;
    }

    /** The last SMS code that the stand-in sent to phone. */
    public static String smsCode(String phone) {
        return JsonParser.parseString(stub("GET", "__stub/sms?mobile=" + phone, null)).getAsJsonObject().get("code").getAsString();
    }

    /** Taps a page's send-code button and waits for its count-down; the code the stand-in sent to phone. */
    public static String sendCode(View button, String phone) {
        button.performClick();
        idleUntil(() -> !button.isEnabled(), 5000);
        return smsCode(phone);
    }

    /**
     * Submits a wrong code on the page (its et_code) until the stand-in's refusal shows and the page
     * stays, then the right one until the page finishes.
     */
    public static void wrongCodeThenRight(Activity page, int submit, String code) {
        ((EditText) page.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(submit).performClick();
        idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(submit).performClick();
        idleUntil(page::isFinishing, 5000);
    }

    /** The stand-in's account of phone: {exists, userId, nickname, avatar, passwordSet, ...User.extra}. */
    public static JsonObject account(String phone) {
        return JsonParser.parseString(stub("GET", "__stub/account?mobile=" + phone, null)).getAsJsonObject();
    }

    /** Each test of a page of the app: no page, dialog or rider left over after it. */
    public static TestRule app() {
        return new ExternalResource() {
            @Override
            protected void after() {
                // the app's dialog queue shows the next one as each is dismissed
                for (boolean showing = true; showing; ) {
                    shadowOf(Looper.getMainLooper()).idle();
                    showing = false;
                    for (Dialog d : ShadowDialog.getShownDialogs()) {
                        showing |= d.isShowing();
                        d.dismiss();
                    }
                }
                HomeViews.closeAll();
                UserManager.getInstance().logout();
            }
        };
    }

    /** The main page of a returning rider (agreement accepted) on its ride-code tab, kept for closeAll. */
    public static MainActivity startMain() {
        SpManager.Companion.getInstance().setAgreementAccepted();
        return HomeViews.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The main page on its mine tab. */
    public static MainActivity mineTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.vm_tab_mine).performClick();
        return main;
    }

    /**
     * Waits until the app starts a page of that class (passing over others), then starts it as Android
     * does: only a page that the app's manifest declares.
     */
    public static <T extends Activity> T next(Class<T> page) {
        Intent intent = started(i -> i.getComponent() != null && page.getName().equals(i.getComponent().getClassName()));
        assertNotNull(page.getName() + " is not in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return HomeViews.start(intent);
    }

    /** The next page that the app started (from anywhere) that is the one asked for, skipping others. */
    public static Intent started(Predicate<Intent> which) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
                if (which.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        return found[0];
    }

    /** Hands the result that page finished with back to the page that started it for one. */
    public static void answer(Activity caller, Activity page) {
        shadowOf(caller).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** The showing dialog whose texts hold all of those (a page may show others above the queued ones). */
    public static Dialog shown(String... texts) {
        return shown(List.of(List.of(texts)));
    }

    /** Acts on the queued dialogs (by all their texts) as each shows, in any order, until all did or one stays showing: that one. */
    public static Dialog inAnyOrder(Map<List<String>, Consumer<Dialog>> dialogs) {
        Map<List<String>, Consumer<Dialog>> left = new HashMap<>(dialogs);
        while (!left.isEmpty()) {
            Dialog d = shown(new ArrayList<>(left.keySet()));
            String t = HomeViews.texts(d.getWindow().getDecorView()).toString();
            left.remove(left.keySet().stream().filter(texts -> texts.stream().allMatch(t::contains)).findFirst().get()).accept(d);
            if (d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The showing dialog that holds all texts of one of those sets. */
    private static Dialog shown(List<List<String>> anyOf) {
        Dialog[] found = new Dialog[1];
        try {
            idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    String t = d.isShowing() ? HomeViews.texts(d.getWindow().getDecorView()).toString() : "";
                    if (anyOf.stream().anyMatch(texts -> texts.stream().allMatch(t::contains))) {
                        found[0] = d;
                        return true;
                    }
                }
                return false;
            }, 5000);
        } catch (AssertionError e) {
            StringBuilder showing = new StringBuilder();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    showing.append(HomeViews.texts(d.getWindow().getDecorView()));
                }
            }
            throw new AssertionError("no dialog shows " + anyOf.stream().map(Object::toString).collect(Collectors.joining(" or ")) + "; showing: " + showing);
        }
        return found[0];
    }
}
