package com.torderix.metro.homepage.common.homepage.wifiview;

import static com.torderix.metro.homepage.HomeViews.closeAll;
import static com.torderix.metro.homepage.HomeViews.open;
import static com.torderix.metro.homepage.HomeViews.texts;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.metro.usermanager.LoginTest.logIn;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.graphics.drawable.WrappedDrawable;

import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.base.webview.BwtWebviewActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.usermanager.business.mobile.views.MobileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

/**
 * The free Wi-Fi button of the home tab (Wuxi, a home group of app_associate 22) against
 * Robolectric's Wi-Fi shadow and the stand-in's station Wi-Fi portal.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiViewTest {

    private static final String GROUPS = "{\"page_url\":\"BWTHomePage\",\"city_id\":3202,\"groups\":["
            + "{\"group_id\":301,\"group_name\":\"免费WiFi\",\"app_associate\":22,\"item_list\":[{\"item_name\":\"WiFi\","
            + "\"item_code\":\"10000000301\",\"remark\":\"android.permission.ACCESS_FINE_LOCATION\"}]},"
            + "{\"group_id\":302,\"group_name\":\"常用服务\",\"app_associate\":2,\"item_list\":["
            + "{\"item_name\":\"扫一扫\",\"item_code\":\"10000000002\",\"item_url\":\"BWTScanPage\"}]}]}";

    /** The poll of the portal runs on RxJava's computation scheduler: a test clock the test moves. */
    private final TestScheduler mClock = new TestScheduler();


    @After
    public void tearDown() {
        closeAll();
        logOut();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        stub("POST", "__stub/modules", "{\"page_url\":\"BWTHomePage\",\"city_id\":3202,\"groups\":null}");
        stub("POST", "__stub/home/wifi", "{\"onPortal\":\"true\",\"online\":\"false\"}");
    }

    /**
     * On the metro network (WX-Metro) a tap verifies the user with the portal, which lets the
     * phone online; the button then shows the signal; when the portal drops the phone the button
     * goes back to empty and a notification says so.
     */
    @Test
    public void tapConnectsToMetroWifi() {
        WifiView wifi = homeOnWifi("13900000703", "WX-Metro");
        RxJavaPlugins.setComputationSchedulerHandler(s -> mClock);
        wifi.performClick();
        idleUntil(() -> stub("POST", "__stub/home/wifi", "{}").contains("true"), 10000);
        idleUntil(() -> {
            mClock.triggerActions();
            return icon(wifi) == R.mipmap.hp_ic_wifi_3;
        }, 10000);

        stub("POST", "__stub/home/wifi", "{\"online\":\"false\"}");
        mClock.advanceTimeBy(20, TimeUnit.SECONDS);
        idleUntil(() -> icon(wifi) == R.mipmap.hp_ic_wifi_0, 10000);
        // a notification tells the user the phone left the metro Wi-Fi
        NotificationManager nm = (NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(shadowOf(nm).size() - 1);
        assertEquals(ctx().getString(R.string.hp_wifi_notification_content, "WX-Metro"),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * The branches around the portal: off Wi-Fi a tap opens the Wi-Fi guide; a login the portal
     * refuses shows the failure dialog; logged out a tap asks for a login.
     */
    @Test
    public void guideRefusalAndLogin() {
        WifiView wifi = homeOnWifi("13900000704", "WX-Metro");
        setNetwork(ConnectivityManager.TYPE_MOBILE, "");
        wifi.performClick();
        Intent guide = nextStartedActivity();
        assertEquals(BwtWebviewActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(String.valueOf(guide.getExtras()), String.valueOf(guide.getExtras()).contains("wifiGuide"));

        setNetwork(ConnectivityManager.TYPE_WIFI, "WX-Metro");
        stub("POST", "__stub/expire-token", "{\"token\":\"" + UserManager.getInstance(ctx()).getToken() + "\"}");
        wifi.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ctx().getString(R.string.hp_wifi_verify_fail)));
        assertEquals(R.mipmap.hp_ic_wifi_0, icon(wifi));
        ShadowDialog.getLatestDialog().dismiss();

        logOut();
        wifi.performClick();
        assertEquals(MobileActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Logs in, joins the Wi-Fi network ssid, and opens the main tab in Wuxi with the Wi-Fi group. */
    private static WifiView homeOnWifi(String mobile, String ssid) {
        startBackend();
        logIn(mobile, "metro2024");
        CityManager.setCurrentCity(3202, "无锡");
        HttpReqManager.getInstance().setCityId("3202");
        stub("POST", "__stub/modules", GROUPS);
        shadowOf(ctx()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setNetwork(ConnectivityManager.TYPE_WIFI, ssid);
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        WifiView wifi = tab.findViewById(R.id.hp_wifiview);
        idleUntil(wifi::isShown, 10000);
        nextStartedActivity();
        return wifi;
    }

    /** The network the phone is on (type), and the Wi-Fi network's name. */
    private static void setNetwork(int type, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(-45);
        shadowOf((WifiManager) ctx().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The resource the button's icon was made from. */
    private static int icon(WifiView wifi) {
        Drawable d = wifi.getDrawable();
        while (d instanceof WrappedDrawable) {
            d = ((WrappedDrawable) d).getWrappedDrawable();
        }
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private static Application ctx() {
        return RuntimeEnvironment.getApplication();
    }
}
