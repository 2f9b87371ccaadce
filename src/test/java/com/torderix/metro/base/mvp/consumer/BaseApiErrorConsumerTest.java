package com.torderix.metro.base.mvp.consumer;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.R;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.language.LanguageActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.router.RouteConsts;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A page's API call answered 0005 (login expired) or 0088 (app too old), as the stand-in answers them. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiErrorConsumerTest {

    /**
     * TokenOverdueEvent instances collected by onEvent while this test is registered on the bus.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(TokenOverdueEvent event) {
        mEvents.add(event);
    }

    /** Logs in as the app's login does: user info, token and login state saved, then the HTTP layer told. */
    private static String logIn(String mobile) {
        // The stub creates a user for the mobile and replies with its userId and token.
        JsonObject u = JsonParser.parseString(stub("POST", "__stub/user", "{\"mobile\":\"" + mobile + "\"}")).getAsJsonObject();
        BwtUserInfo info = new BwtUserInfo();
        info.setUserId(u.get("userId").getAsString());
        info.setMobile(mobile);
        UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
        users.updateOrSaveUserInfo(info);
        users.setTokenAndLoginStatus(u.get("token").getAsString(), true);
        // Gives the HTTP layer the token and user id; the expired case later checks that the token
        // header is gone.
        HttpReqManager.getInstance().setToken(u.get("token").getAsString());
        HttpReqManager.getInstance().setUserId(info.getUserId());
        return u.get("token").getAsString();
    }

    private static Dialog callAndWaitForDialog(LanguageActivity page) {
        // Reset so getLatestDialog only sees a dialog shown for this call.
        ShadowDialog.reset();
        // The page is passed as both arguments of the error consumer; the wait below relies on a
        // dialog showing after the error answer.
        CommonBizApi.refreshUserToken().subscribe(new BaseApiResultConsumer<>(), new BaseApiErrorConsumer<>(page, page));
        // Idles up to 10000 ms until a dialog is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Button n is child 2n of the dialog_button layout: button 0 is child 0, button 1 is child 2.
     */
    private static void press(Dialog dialog, int button) {
        ((ViewGroup) dialog.findViewById(R.id.dialog_button)).getChildAt(button * 2).performClick();
    }

    @Test
    public void expiredTokenLogsOutAndOffersLogin() {
        startBackend();
        String token = logIn("13900000302");
        stub("POST", "__stub/expire-token", "{\"token\":\"" + token + "\"}");
        LanguageActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        // Registered after launch and before the call, and unregistered in finally so this test
        // object does not stay on the shared bus.
        EventBus.getDefault().register(this);
        try {
            Dialog dialog = callAndWaitForDialog(page);
            assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
            // Before any button is pressed, the login state, the token and the HTTP token header
            // are already cleared.
            assertFalse(UserManager.getInstance(page).isLogin());
            assertEquals("", UserManager.getInstance(page).getToken());
            assertFalse(HttpReqManager.getInstance().getDefaultHeaders().containsKey("token"));
            idleUntil(() -> !mEvents.isEmpty(), 2000);

            // The first button leads to the main tab; other activities may start before it, so
            // intents are skipped until MainTabActivity's, which must carry the login route url.
            press(dialog, 0);
            Intent next = nextStartedActivity();
            while (next != null && !MainTabActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = nextStartedActivity();
            }
            assertNotNull("the main tab did not open", next);
            assertEquals(RouteConsts.URL_LOGIN, next.getStringExtra("url"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void upgradeAnswerOffersTheAppMarketAndKeepsTheLogin() {
        startBackend();
        logIn("13900000303");
        LanguageActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        // A minimum version of 999.0.0 is above the app's own, so the call is answered as too old;
        // finally sets it back to empty for later tests.
        stub("POST", "__stub/min-version", "{\"version\":\"999.0.0\"}");
        try {
            Dialog dialog = callAndWaitForDialog(page);
            assertEquals("当前版本过低，请升级到最新版本后使用", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
            // The second button opens the app market page for this package with ACTION_VIEW.
            press(dialog, 1);
            Intent market = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=" + page.getPackageName(), market.getDataString());
            // Unlike the expired case, the rider stays logged in.
            assertTrue(UserManager.getInstance(page).isLogin());
        } finally {
            stub("POST", "__stub/min-version", "{\"version\":\"\"}");
            // Logout in finally so the signed-in rider does not carry into later tests.
            UserManager.getInstance(page).logout();
        }
    }
}
