package com.torderix.metro.mine;

import static com.torderix.metro.homepage.HomeViews.advance;
import static com.torderix.metro.homepage.HomeViews.closeAll;
import static com.torderix.metro.homepage.HomeViews.find;
import static com.torderix.metro.homepage.HomeViews.open;
import static com.torderix.metro.homepage.HomeViews.scrollToEnd;
import static com.torderix.metro.homepage.HomeViews.start;
import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.texts;
import static com.torderix.metro.homepage.HomeViews.until;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.metro.usermanager.LoginTest.account;
import static com.torderix.metro.usermanager.LoginTest.logIn;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.basebiz.dialog.DefaultFingerPrintDialog;
import com.torderix.metro.mine.common.business.views.SettingActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;
import com.torderix.metro.tools.FingerPrintSpHelper;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The Mine tab and the settings page against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        // Glide keeps its disk cache (of an earlier test's app) in a static; this app's is wanted
        Glide.tearDown();
    }

    @After
    public void tearDown() {
        closeAll();
        logOut();
    }

    /**
     * A logged-in user without real-name verification: the header with their name and account
     * values, the module menu of BWTMinePage, and the real-name banner on top of it.
     */
    @Test
    public void mineTabShowsHeaderMenuAndRealNameBanner() {
        startBackend();
        useCity(3201, "南京");
        String mobile = "13900000701";
        logIn(mobile, "metro2024");
        stub("POST", "__stub/home/account", "{\"mobile\":\"" + mobile + "\",\"money\":\"1234\",\"meter\":\"8\","
                + "\"coupons\":\"3\",\"newCoupons\":\"1\"}");
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        View top = tab.findViewById(R.id.mine_top_view);
        View list = tab.findViewById(R.id.mine_rv_content);
        waitFor(top, "绿色出行 低碳生活");
        String name = text(top, R.id.mine_tv_top_phone);
        assertTrue(name, name.equals("用户0701") || name.equals(StringUtil.hideMobileWithStar(mobile)));
        waitFor(list, ctx().getString(R.string.mine_authid_hint), "余额", "次数", "优惠券", "出行记录", "邀请好友", "意见反馈");
        // the account values: wallet 12.34 yuan, 8 rides, 3 coupons of which one is new
        waitFor(list, "12.34", "8", "3");
        waitAtEnd(list, "设置", "关于我们");

        nextStartedActivity();
        tap(list, "设置");
        assertEquals(SettingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Settings, opened from the Mine tab: the BWTSettingPage menu; clear cache (the Mine tab clears
     * the picture caches), fingerprint switch, update check, about, logout.
     */
    @Test
    public void settingsClearCacheFingerprintUpdateAboutLogout() throws Exception {
        startBackend();
        useCity(3201, "南京");
        String mobile = "13900000702";
        stub("POST", "__stub/version", "{\"version\":\"\"}");
        logIn(mobile, "metro2024");
        ShadowFingerprintManager sensor = Shadow.extract(ctx().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(ctx().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        waitAtEnd(tab.findViewById(R.id.mine_rv_content), "设置");
        nextStartedActivity();
        tap(tab.findViewById(R.id.mine_rv_content), "设置");
        SettingActivity settings = start(nextStartedActivity());
        View root = settings.getWindow().getDecorView();
        String fingerprint = ctx().getString(R.string.mine_finger_print_enable);
        waitFor(root, "账号与安全", "清除缓存", "检查更新", "用户协议", "关于我们", fingerprint, "退出登录");

        // clear cache: the picture caches go
        File cached = new File(ctx().getCacheDir(), "image_manager_disk_cache/stale.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        tap(root, "清除缓存");
        until(() -> !cached.exists(), () -> "cache kept");

        // fingerprint switch: on after a finger confirms it, and the stand-in keeps the device
        SwitchButton sw = fingerprintSwitch(root, fingerprint);
        assertFalse(sw.isChecked());
        sw.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DefaultFingerPrintDialog, 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_button_right).performClick();
        sensor.authenticationSucceeds();
        idleUntil(() -> FingerPrintSpHelper.isFingerPrintEnable(ctx(), mobile), 10000);
        advance(3000);
        idleUntil(() -> fingerprintSwitch(root, fingerprint).isChecked(), 5000);
        assertTrue(account(mobile, null).has("touch_device_id"));

        // update check: no newer version on the stand-in
        tap(root, "检查更新");
        idleUntil(() -> ctx().getString(R.string.bwt_version_update).equals(ShadowToast.getTextOfLatestToast()), 10000);

        // about: the app's version
        nextStartedActivity();
        tap(root, "关于我们");
        Intent about = nextStartedActivity();
        assertTrue(String.valueOf(about), about.getComponent().getClassName().endsWith("AboutUsActivity"));

        // logout, confirmed: the app forgets the login
        tap(root, "退出登录");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog, 5000);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button)).getChildAt(2).performClick();
        idleUntil(settings::isFinishing, 5000);
        assertFalse(UserManager.getInstance(ctx()).isLogin());
    }

    /**
     * Runs the app until the end of list shows wanted (each user-status check scrolls it back to the
     * top). A layout asked for while the window lays out can stay pending here, where no other
     * frame comes after it: the window is asked for one.
     */
    private static void waitAtEnd(View list, String... wanted) {
        until(() -> {
            list.getRootView().getParent().requestLayout();
            scrollToEnd(list);
            return texts(list).containsAll(Arrays.asList(wanted));
        }, () -> "waiting at the end for " + Arrays.asList(wanted) + "; shown: " + texts(list));
    }

    /** The switch of the settings row showing text (every row has one; only that row shows it). */
    private static SwitchButton fingerprintSwitch(View root, String text) {
        View row = find(root, text);
        while (row.findViewById(R.id.sb_mine_setting) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.sb_mine_setting);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void useCity(int id, String name) {
        CityManager.setCurrentCity(id, name);
        HttpReqManager.getInstance().setCityId(String.valueOf(id));
    }
}
