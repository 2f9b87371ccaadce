package com.torderix.metro.homepage.newui;

import static com.torderix.metro.homepage.HomeViews.advance;
import static com.torderix.metro.homepage.HomeViews.closeAll;
import static com.torderix.metro.homepage.HomeViews.open;
import static com.torderix.metro.homepage.HomeViews.start;
import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.texts;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.homepage.newui.taiyuan.HomePageFragment;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.util.DataUtil;
import com.torderix.metro.tabindicator.business.MainTabActivity;
import com.torderix.metro.tools.ClipboardUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home tab of the main tab (msx://m.torderix.com/main/tab) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {


    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Toolbar (city, weather, messages), the module groups of the stand-in's BWTHomePage config in
     * its order, the notices, and the news with their tags.
     */
    @Test
    public void homeTabShowsConfiguredModules() {
        startBackend();
        useCity(3202, "无锡");
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        View home = tab.findViewById(R.id.rv_content);
        View toolbar = tab.findViewById(R.id.hp_toolbar);
        waitFor(toolbar, "无锡", "晴 25℃ 东风");
        waitFor(home, "乘车码", "扫一扫", "消息中心", "切换城市", "出行记录", "运营公告：1号线今晚延长运营至23:30");
        // the first group is the banner, without ads here: the white city name reads on its colour
        assertCityReads(toolbar, home.findViewById(R.id.banner));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.indexOf("乘车码") < shown.indexOf("出行记录"));
        assertFalse(shown.contains("停用服务"));

        // news with tags, at the end of the page (scrolled to once the page has its tags): every
        // post first, then a tag's posts
        idleUntil(() -> !((ContainerAdapter) ((RecyclerView) home).getAdapter()).getTags().isEmpty(), 10000);
        ((RecyclerView) home).scrollToPosition(4);
        waitFor(home, "地铁资讯", "地铁动态", "便民服务", "五一假期客流创新高", "乘车码支持信用卡支付");
        assertFalse(texts(home).contains("招聘"));
        tap(home, "便民服务");
        idleUntil(() -> !texts(home).contains("五一假期客流创新高"), 10000);
        assertTrue(texts(home).contains("乘车码支持信用卡支付"));

        // the messages icon asks a logged-out user to log in
        nextStartedActivity();
        tab.findViewById(R.id.uibiz_iv_right).performClick();
        Intent login = nextStartedActivity();
        assertTrue(String.valueOf(login), login.getComponent().getClassName().endsWith("MobileActivity"));
    }

    /**
     * A home page whose first group is no banner keeps the toolbar in its white style on the
     * toolbar's own colour: city, weather and messages read on it.
     */
    @Test
    public void toolbarReadsOverAPageWithoutBanner() {
        startBackend();
        stub("POST", "__stub/modules", "{\"page_url\":\"BWTHomePage\",\"city_id\":4406,\"groups\":[{\"group_id\":106,"
                + "\"group_name\":\"常用服务\",\"app_associate\":2,\"item_list\":[{\"item_name\":\"扫一扫\","
                + "\"item_code\":\"10000000002\",\"item_url\":\"BWTScanPage\"}]}]}");
        useCity(4406, "佛山");
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        View toolbar = tab.findViewById(R.id.hp_toolbar);
        waitFor(tab.findViewById(R.id.rv_content), "扫一扫");
        waitFor(toolbar, "佛山", "雷阵雨 30℃ 南风");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tab_placeholder).getVisibility());
        assertCityReads(toolbar, toolbar);
    }

    /** The toolbar's city name reads on the colour of the view behind it. */
    private static void assertCityReads(View toolbar, View behind) {
        int background = ((ColorDrawable) behind.getBackground()).getColor();
        int text = ((TextView) toolbar.findViewById(R.id.uibiz_tv_city)).getCurrentTextColor();
        double contrast = ColorUtils.calculateContrast(text, background);
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** A share command copied to the clipboard ("...€CODE€...") opens its page once confirmed. */
    @Test
    public void clipboardCommandOpensItsPage() {
        startBackend();
        useCity(3202, "无锡");
        stub("POST", "__stub/home/command", "{\"code\":\"HOME7\",\"url\":\"msx://m.torderix.com/mine/about\","
                + "\"digest\":\"好友分享\",\"des\":\"关于地铁App\"}");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "打开App看看€HOME7€"));
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        nextStartedActivity();
        tab.onWindowFocusChanged(true);
        advance(200);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("关于地铁App"), 10000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("好友分享"));
        // the command is used up: the clipboard no longer holds it
        assertFalse(ClipboardUtil.getClipboardContent(tab).contains("€"));
        ((ViewGroup) dialog.findViewById(R.id.dialog_button)).getChildAt(2).performClick();
        Intent page = nextStartedActivity();
        assertEquals("com.torderix.metro.mine.common.business.views.AboutUsActivity", page.getComponent().getClassName());
    }

    /**
     * A city whose tab bar on the server names its home tab msx://m.torderix.com/home/index?city=taiyuan
     * gets the Taiyuan home page from the next start on: the city's posts as cards, newest first,
     * down to the end of the list; a card opens its page.
     */
    @Test
    public void taiyuanTabBarShowsTheTaiyuanHomePage() {
        startBackend();
        int cityId = CityManager.getCurrCityId();
        String cityName = CityManager.getCurrCityName();
        useCity(1401, "太原");
        // the main tab's city, as the app's next start reads it
        MainTabManager.setCityId(1401);
        String remark = ",\"remark\":\"{\\\"selectImg\\\":\\\"\\\",\\\"unSelectImg\\\":\\\"\\\","
                + "\\\"selectColor\\\":\\\"1A8CFF\\\",\\\"unSelectColor\\\":\\\"999999\\\"}\"}";
        stub("POST", "__stub/modules", "{\"city_id\":1401,\"page_url\":\"BWTTabBar\",\"modules\":["
                + "{\"module_name\":\"首页\",\"module_url\":\"msx://m.torderix.com/home/index?city=taiyuan\"" + remark + ","
                + "{\"module_name\":\"我的\",\"module_url\":\"msx://m.torderix.com/mine/index\"" + remark + "]}");
        try {
            MainTabActivity first = open("msx://m.torderix.com/main/tab");
            idleUntil(() -> DataUtil.getTabBeans(first, 1401) != null, 10000);
            MainTabActivity tab = open("msx://m.torderix.com/main/tab");
            ViewPager pager = tab.findViewById(R.id.vp_main);
            assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof HomePageFragment);
            View home = tab.findViewById(R.id.rv_content);
            waitFor(home, "五一假期客流创新高", "乘车码支持信用卡支付");
            List<String> shown = texts(home);
            assertTrue(shown.toString(), shown.indexOf("五一假期客流创新高") < shown.indexOf("乘车码支持信用卡支付"));
            HomeViews.scrollToEnd(home);
            waitFor(home, "地铁4号线二期开通运营", tab.getString(R.string.hp_footer_nodata));

            nextStartedActivity();
            tap(home, "地铁4号线二期开通运营");
            advance(400);
            Intent page = nextStartedActivity();
            assertEquals("com.torderix.metro.base.webview.BwtWebviewActivity", page.getComponent().getClassName());
            assertEquals("http://127.0.0.1:18480/h5/news/1.html", page.getStringExtra("url"));
        } finally {
            stub("POST", "__stub/modules", "{\"city_id\":1401,\"page_url\":\"BWTTabBar\",\"modules\":null}");
            useCity(cityId, cityName);
            MainTabManager.setCityId(cityId);
        }
    }

    /** Sets the app's city as the city list does. */
    static void useCity(int id, String name) {
        CityManager.setCurrentCity(id, name);
        HttpReqManager.getInstance().setCityId(String.valueOf(id));
    }
}
