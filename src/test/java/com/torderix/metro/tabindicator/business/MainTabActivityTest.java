package com.torderix.metro.tabindicator.business;

import static com.torderix.metro.city.CityListTest.locateIn;
import static com.torderix.metro.testing.AppTestSupport.idleFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.dialog.BwtUpdateDialog;
import com.torderix.metro.city.CityListTest;
import com.torderix.metro.city.utils.DataUtil;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.widget.PageIndicator;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The main tab shell opened by its route: tabs from the local config or the server's tab bar,
 * switching, double back, the update dialog and the city-switch prompt from the location fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityListTest.FixedGeocoder.class)
public class MainTabActivityTest {

    /**
     * Every controller that routeMainTab builds is recorded here, so restore can tear each
     * activity down even when a test fails midway.
     */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();
    /**
     * mCityId and mCityName hold the city that was current before the test; restore puts it back.
     */
    private int mCityId;
    private String mCityName;

    @BeforeClass
    public static void backend() {
        startBackend();
    }

    @Before
    public void chooseCity() {
        mCityId = CityManager.getCurrCityId();
        mCityName = CityManager.getCurrCityName();
        setCity(3501, "福州");
    }

    @After
    public void restore() {
        // Driving a controller the test has already destroyed throws; that exception is ignored so
        // the remaining controllers are still torn down.
        for (ActivityController<?> c : mStarted) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // destroyed by the test
            }
        }
        // An empty version and a null module list mean the next test gets no update dialog and no
        // server tab bar for 5301 unless it stubs its own.
        stub("POST", "__stub/version", "{\"version\":\"\"}");
        stub("POST", "__stub/modules", "{\"city_id\":5301,\"page_url\":\"BWTTabBar\",\"modules\":null}");
        setCity(mCityId, mCityName);
    }

    /** The city chosen earlier, as the app keeps it and MainTabModule reads it at start. */
    private static void setCity(int id, String name) {
        CityManager.setCurrentCity(id, name);
        // The http layer, CityManager and MainTabManager each hold their own city id; leaving one
        // out would let requests or the tab lookup use the previous city.
        HttpReqManager.getInstance().setCityId(id + "");
        MainTabManager.setCityId(id);
    }

    /** Opens the main tab through its route, as the launcher does. */
    private MainTabActivity openMainTab() {
        return routeMainTab().setup().get();
    }

    /** The main tab that its route starts, not yet created. */
    private ActivityController<MainTabActivity> routeMainTab() {
        // In Robolectric, navigation only records the start; nextStartedActivity fetches that
        // intent, so the activity is built with whatever the route put on it.
        Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").navigation();
        Intent intent = nextStartedActivity();
        ActivityController<MainTabActivity> c = Robolectric.buildActivity(MainTabActivity.class, intent);
        mStarted.add(c);
        return c;
    }

    private static List<String> tabTitles(MainTabActivity activity) {
        PageIndicator indicator = activity.findViewById(R.id.tab_indicator);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A tab's title is the concatenation of every non-empty text in its content view, for
            // example "首页" for a tab with a single label.
            titles.add(String.join("", texts(indicator.getTabContentView(i))));
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty text views are skipped, so they add nothing to a title.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View findText(View root, String text) {
        // contentEquals compares characters, so styled text also matches. The search is
        // depth-first and returns the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One tab of the server's tab bar: its remark carries the icons and title colours. */
    private static String tabModule(String name, String path) {
        // The image name comes from the path with its slashes turned into dashes, so "home/index"
        // gives tab-home-index-sel.png and tab-home-index.png.
        String img = "http://127.0.0.1:18480/ad/img/tab-" + path.replace('/', '-');
        // The remark is a JSON string nested inside the module's JSON, so its quotes are escaped
        // twice: once for the Java literal and once for the outer JSON.
        return "{\"module_name\":\"" + name + "\",\"module_url\":\"msx://m.torderix.com/" + path + "\",\"remark\":"
                + "\"{\\\"selectImg\\\":\\\"" + img + "-sel.png\\\",\\\"unSelectImg\\\":\\\"" + img + ".png\\\","
                + "\\\"selectColor\\\":\\\"1A8CFF\\\",\\\"unSelectColor\\\":\\\"999999\\\"}\"}";
    }

    @Test
    public void tabsComeFromTheLocalConfigThenFromTheServersTabBar() {
        setCity(5301, "昆明");
        stub("POST", "__stub/modules", "{\"city_id\":5301,\"page_url\":\"BWTTabBar\",\"modules\":["
                + tabModule("主页", "home/index") + "," + tabModule("扫码乘车", "ridecode/tab") + ","
                + tabModule("个人", "mine/index") + "]}");
        MainTabActivity tab = openMainTab();
        // On the first open nothing is kept for 5301 yet, so the local config's four tabs show
        // even though the server offers three.
        assertEquals(List.of("首页", "乘车码", "生活", "我的"), tabTitles(tab));
        ViewPager pager = tab.findViewById(R.id.vp_main);
        for (int i = 0; i < 4; i++) {
            assertFalse(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i) instanceof DefaultFragment);
        }
        PageIndicator indicator = tab.findViewById(R.id.tab_indicator);
        // Clicking tab 3 and then tab 1 shows that the indicator moves the pager both forward and
        // back.
        indicator.getTabContentView(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        indicator.getTabContentView(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // the tab bar the stand-in serves is kept and used from the next start on
        idleUntil(() -> com.torderix.metro.tabindicator.util.DataUtil.getTabBeans(tab, 5301) != null, 5000);
        // The second open reads the kept bar, so its titles are the server's three names.
        assertEquals(List.of("主页", "扫码乘车", "个人"), tabTitles(openMainTab()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainTabActivity tab = openMainTab();
        // The first back press only shows the toast and keeps the task. The second, sent
        // immediately, falls within two seconds of the first and moves the task to the back.
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(tab).isTaskMovedToBack());
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(tab).isTaskMovedToBack());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        stub("POST", "__stub/version", "{\"version\":\"1.2.0\",\"tips\":\"新增乘车码\",\"forced\":\"0\",\"frequency\":\"0\"}");
        openMainTab();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtUpdateDialog, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新增乘车码", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_cancel_layout).getVisibility());
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A full collection: what only weak references hold is gone. */
    private static void collectGarbage() throws InterruptedException {
        // An object referenced only by this WeakReference is cleared once a collection runs.
        // Polling up to 100 times with 10 ms pauses allows about a second, and the assertion fails
        // if the object was never collected.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        for (int i = 0; probe.get() != null && i < 100; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(probe.get());
    }

    /**
     * The city check of the main tab's start: a garbage collection before the fix arrives, then the
     * fix in another open city prompts to switch, and the day is used up.
     */
    @Test
    public void locatedInAnotherOpenCityOffersToSwitchOnceADay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The bundled city list is saved first, so the fix's city can be matched against the
        // stored open cities.
        DataUtil.saveCityList(app, DataUtil.readDefaultCityListFromAssets(app));
        locateIn("无锡市", 31.49, 120.31);
        ActivityController<MainTabActivity> c = routeMainTab();
        // Only create runs before the collection; start and resume follow it, so whatever the city
        // check holds only weakly is already gone when the fix arrives, and the prompt must still
        // appear.
        c.create();
        collectGarbage();
        c.start().postCreate(null).resume().visible();
        // The location fix arrives after resume, so the test polls until a dialog with the "切换"
        // button shows.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "切换") != null, 5000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(findText(prompt.getWindow().getDecorView(), "您所选城市为“福州”,\n是否切换到您当前所在城市“无锡”？"));
        // Showing the prompt stores today's date in yyyy-MM-dd form as the last time it was shown.
        assertEquals(TimeUtil.getCurrDate("yyyy-MM-dd"), SharePreference.getInstance().getLastShowSwitchCityDialogTime());
        findText(prompt.getWindow().getDecorView(), "切换").performClick();
        // Switching sets both CityManager and MainTabManager to 3202.
        assertEquals(3202, CityManager.getCurrCityId());
        assertEquals(3202, MainTabManager.getCityId());

        // located in another city later the same day: no prompt
        ShadowDialog.reset();
        locateIn("南京市", 32.04, 118.78);
        openMainTab();
        idleFor(500);
        // A fix in Nanjing, a different city, gives no prompt, because today's date is already
        // stored as the last time the prompt was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
