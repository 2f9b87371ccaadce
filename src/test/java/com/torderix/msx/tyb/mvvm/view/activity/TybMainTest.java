package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.inAnyOrder;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * The separate app com.torderix.msx.tyb from its start (the launcher, then the main page) against
 * the stand-in's "tyb/" API: the first start's agreement, notices, notification prompt and double
 * back; a newer version downloaded and installed; signing in with an SMS code and the help page for
 * a code that does not come.
 */
@RunWith(RobolectricTestRunner.class)
public class TybMainTest {

    @After
    public void noNewerVersionNorNotice() {
        stub("POST", "__stub/tyb/version", "{\"versionNum\":235,\"versionCode\":\"2.3.5\"}");
        // later tests' riders would have them queued before their own dialogs
        stub("POST", "__stub/tyb/notice", "{}");
    }

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheNoticesAndTheNotificationPrompt() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        stub("POST", "__stub/tyb/notice", "{\"title\":\"运营时间调整\",\"content\":\"末班车延后30分钟\",\"link\":\"\"}");
        MainActivity page = start();

        Dialog agreement = shown("用户协议与隐私政策");
        ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(false);
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(SpManager.Companion.getInstance().isAgreementAccepted());
        ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(true);
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SpManager.Companion.getInstance().isAgreementAccepted());

        shown("开启通知").findViewById(R.id.tv_confirm).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStartedActivity().getAction());
        // the ride tab's tip and the notice (after the network's answer) are queued in either order
        assertNull(inAnyOrder(Map.of(List.of("登录后即可使用乘车码"), d -> d.findViewById(R.id.iv_close).performClick(),
                List.of("运营时间调整", "末班车延后30分钟", "我知道了"), d -> d.findViewById(R.id.tv_confirm).performClick())));

        // the next start: a notice with a link opens its page
        String link = BackendServer.ROOT_URL + "h5/tyb/notice/fares";
        stub("POST", "__stub/tyb/notice", "{\"title\":\"票价调整\",\"content\":\"新票价下月起执行\",\"link\":\"" + link + "\"}");
        page = start();
        assertNull(inAnyOrder(Map.of(List.of("登录后即可使用乘车码"), d -> d.findViewById(R.id.iv_close).performClick(),
                List.of("票价调整", "前往查看"), d -> d.findViewById(R.id.tv_confirm).performClick())));
        Intent web = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra(WebActivity.EXTRA_URL));

        // back twice within 2 seconds leaves the app (on a device that has been up for a while)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // Umeng's init after the agreement finds its ZID library and a share SDK it accepts: no error toast
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        String apk = BackendServer.ROOT_URL + "tyb/download/tyb-2.4.0.apk";
        stub("POST", "__stub/tyb/version", "{\"versionNum\":240,\"versionCode\":\"2.4.0\",\"upgradeType\":2,"
                + "\"described\":\"新增乘车提醒\",\"upgradeUrl\":\"" + apk + "\"}");
        SpManager.Companion.getInstance().setAgreementAccepted();
        start();

        // the tip and the update come in either order; the update stays showing, a tip behind it waits
        Dialog update = inAnyOrder(Map.of(List.of("登录后即可使用乘车码"), d -> d.findViewById(R.id.iv_close).performClick(),
                List.of("2.4.0更新提醒", "新增乘车提醒", "立即更新"), d -> d.findViewById(R.id.tv_confirm).performClick()));
        TextView confirm = update.findViewById(R.id.tv_confirm);
        idleUntil(() -> "立即安装".equals(confirm.getText().toString()), 5000);
        confirm.performClick();

        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertEquals("tyb tyb/download/tyb-2.4.0.apk", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void smsCodeSignsInAndAWrongCodeIsRefused() {
        String phone = TybTestSupport.newPhone();
        LoginActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        String code = TybTestSupport.sendCode(page.findViewById(R.id.tv_send_code), phone);

        // no code yet: the help page copies the hotline
        page.findViewById(R.id.tv_no_code).performClick();
        NoReceiveCodeActivity help = launch(nextStartedActivity());
        TextView tips = help.findViewById(R.id.tv_title_tips);
        ((Spannable) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        ClipboardManager clipboard = help.getSystemService(ClipboardManager.class);
        assertEquals("400 000 0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TybTestSupport.wrongCodeThenRight(page, R.id.btn_login, code);
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(help.isFinishing());
        // a help page opened after the sign-in stays open
        assertFalse(launch(new Intent(RuntimeEnvironment.getApplication(), NoReceiveCodeActivity.class)).isFinishing());
    }
}
