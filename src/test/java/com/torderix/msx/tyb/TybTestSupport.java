package com.torderix.msx.tyb;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;

import android.app.Dialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.data.LoginData;
import com.torderix.msx.tyb.manager.UserManager;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * What the tyb app's tests share: a new rider signed in through the stand-in's own SMS sign-in (as
 * the login page leaves it), and the dialog that shows some texts.
 */
public final class TybTestSupport {

    private TybTestSupport() {
    }

    /** A phone number that no earlier test has used. */
    public static String newPhone() {
        return "139" + (10_000_000 + System.nanoTime() % 89_999_999);
    }

    /** Signs a new rider in with the SMS code that the stand-in sent, kept as the login page keeps it; the phone. */
    public static String signIn() {
        String phone = newPhone();
        stub("POST", "tyb/user/sms-code", "{\"phone\":\"" + phone + "\",\"scene\":\"login\"}");
        String code = JsonParser.parseString(stub("GET", "__stub/sms?mobile=" + phone, null)).getAsJsonObject().get("code").getAsString();
        JsonObject answer = JsonParser.parseString(stub("POST", "tyb/user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}")).getAsJsonObject();
        UserManager.getInstance().login(new Gson().fromJson(answer.get("data"), LoginData.class));
        return phone;
    }

    /** The showing dialog whose texts hold all of those (a page may show others above the queued ones). */
    public static Dialog shown(String... texts) {
        Dialog[] found = new Dialog[1];
        try {
            idleUntil(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    String t = d.isShowing() ? HomeViews.texts(d.getWindow().getDecorView()).toString() : "";
                    if (Arrays.stream(texts).allMatch(t::contains)) {
                        found[0] = d;
                        return true;
                    }
                }
                return false;
            }, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no dialog shows " + Arrays.toString(texts));
        }
        return found[0];
    }
}
