package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torderix.msx.tyb.TybTestSupport.shown;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The separate app com.torderix.msx.tyb against the stand-in's "tyb/" API: its main page at first
 * start (the agreement), and signing in with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class TybMainTest {

    @Test
    public void firstStartAsksForTheAgreement() {
        startBackend();
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertFalse(SpManager.Companion.getInstance().isAgreementAccepted());
        shown("用户协议与隐私政策").findViewById(R.id.tv_confirm).performClick();
        assertTrue(SpManager.Companion.getInstance().isAgreementAccepted());
    }

    @Test
    public void smsCodeSignsInAndAWrongCodeIsRefused() {
        startBackend();
        String phone = TybTestSupport.newPhone();
        LoginActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        page.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> !page.findViewById(R.id.tv_send_code).isEnabled(), 5000);
        String code = JsonParser.parseString(stub("GET", "__stub/sms?mobile=" + phone, null)).getAsJsonObject().get("code").getAsString();

        ((EditText) page.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.btn_login).performClick();
        idleUntil(page::isFinishing, 5000);
        assertTrue(UserManager.getInstance().isLogin());
        UserManager.getInstance().logout();
    }
}
