/*
 * Runs PushMessageService the way the JPush library's calls reach it. Each call starts a service
 * intent, and deliver() takes the next one and runs it through create and startCommand, so tests
 * deliver one intent per step, in order. Network loss is simulated by clearing the active network
 * on the ConnectivityManager shadow. Results are read from MApplication's fail count,
 * JPushInterface's alias, Observable's aliasBound value and the activity the service starts.
 */
package com.torderix.msx.tyb.service;

import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.msx.tyb.TybTestSupport.signIn;
import static com.torderix.msx.tyb.TybTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.torderix.msx.tyb.MApplication;
import com.torderix.msx.tyb.manager.Observable;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MessageActivity;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageService;

/**
 * Push through the JPush stand-in: the main page binds the signed-in rider's alias, a failed bind
 * (no connection) is retried and counted in MApplication.failCount; an opened notification shows
 * its message in the message center.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    /**
     * Cast to MApplication below to read its fail count.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainPageBindsTheAliasAndRetriesAFailedBind() {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back once the bind has failed.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the alias bind made as the main page starts fails.
        shadowOf(network).setActiveNetworkInfo(null);
        signIn();
        SpManager.Companion.getInstance().setAgreementAccepted();
        start();

        // The network is restored before any delivery, so the retried bind can succeed.
        shadowOf(network).setActiveNetworkInfo(online);
        // This first delivery carries the failed bind, which raises the count to 1.
        deliver();
        assertEquals(1, ((MApplication) app).getFailCount());
        // The second delivery runs the retried bind. Idling the main looper lets any result posted
        // to it reach Observable before the checks.
        deliver();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserManager.getInstance().getUserInfo().getUserCode(), JPushInterface.getAlias());
        assertTrue(Observable.instance.aliasBound().getValue());
    }

    @Test
    public void anOpenedNotificationShowsItsMessage() {
        signIn();
        // The extra is a JSON string that itself holds JSON: once unescaped, "extra" contains
        // {"pushType":"5"}.
        JPushMessageService.openNotification(app, PushMessageService.class, "行程提醒", "您有一笔行程待支付",
                "{\"extra\":\"{\\\"pushType\\\":\\\"5\\\"}\"}");
        deliver();
        // An opened notification must start MessageActivity with its title and alert text as
        // extras.
        Intent shown = nextStartedActivity();
        assertEquals(MessageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("行程提醒", shown.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("您有一笔行程待支付", shown.getStringExtra("cn.jpush.android.ALERT"));
    }

    @Test
    public void signingInWhileTheMainPageRunsBindsTheAlias() {
        SpManager.Companion.getInstance().setAgreementAccepted();
        // The main page is already running before sign-in; pause and resume are what make it bind
        // the new user's alias.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        signIn();
        main.pause().resume();
        assertEquals(UserManager.getInstance().getUserInfo().getUserCode(), JPushInterface.getAlias());
    }

    @Test
    public void anOpenedNotificationWithoutExtraShowsItsMessage() {
        signIn();
        // With "{}" there is no extra key at all, yet the message center must still open.
        JPushMessageService.openNotification(app, PushMessageService.class, "系统通知", "服务时间调整", "{}");
        deliver();
        Intent shown = nextStartedActivity();
        assertEquals(MessageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("系统通知", shown.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
    }

    /** Runs the push service with what JPush sent it last, as Android does. */
    private void deliver() {
        // Each call takes the next service intent the app started, so successive calls handle
        // JPush's sends one by one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the service through create and startCommand with flags 0 and start id 1, as a
        // single start.
        Robolectric.buildService(PushMessageService.class, intent).create().startCommand(0, 1);
    }
}
