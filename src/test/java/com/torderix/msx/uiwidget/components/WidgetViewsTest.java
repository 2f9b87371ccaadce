package com.torderix.msx.uiwidget.components;

import static com.torderix.metro.homepage.HomeViews.advance;
import static com.torderix.metro.homepage.HomeViews.closeAll;
import static com.torderix.metro.homepage.HomeViews.open;
import static com.torderix.metro.homepage.HomeViews.scrollToEnd;
import static com.torderix.metro.homepage.HomeViews.texts;
import static com.torderix.metro.homepage.HomeViews.until;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.city.CityListTest;
import com.torderix.metro.mine.common.business.views.AboutUsActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The module widgets of the home tab, each filled from its group of the stand-in's configuration
 * (small-icon menu, treble, quarter, slide, news, nearby station; banner, couple, notice, news with tags, the
 * toolbar and weather are in HomeTabTest, the Mine top view, grid and linear views in MineTabTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityListTest.FixedGeocoder.class)
public class WidgetViewsTest {

    private static final String ITEM = "{\"item_name\":\"%s\",\"item_code\":\"1000000040%d\",\"item_url\":\"%s\"}";

    private static int sGroups;


    @After
    public void tearDown() {
        closeAll();
        stub("POST", "__stub/modules", "{\"page_url\":\"BWTHomePage\",\"city_id\":3202,\"groups\":null}");
    }

    /** Each group shows in its widget with its titles and items; a treble group of two items stays hidden. */
    @Test
    public void homeGroupsFillTheirWidgets() {
        startBackend();
        CityManager.setCurrentCity(3202, "无锡");
        HttpReqManager.getInstance().setCityId("3202");
        String about = "msx://m.torderix.com/mine/about";
        stub("POST", "__stub/modules", "{\"page_url\":\"BWTHomePage\",\"city_id\":3202,\"groups\":["
                + group(3, "便民服务", "", "购票", "充值", "失物招领", "换乘查询", "首末班车") + ","
                + group(7, "三宫格推荐", "精彩活动", "a", "b", about) + ","
                + group(7, "两项三宫格", "不显示", "a", "b") + ","
                + group(8, "四宫格推荐", "城市生活", "a", "b", "c", "d") + ","
                + group(9, "滑动推荐", "沿线好去处", "夜游江滨", "地铁文创", "站点美食") + ","
                + group(10, "地铁新闻", "最新资讯") + ","
                + group(17, "附近站点", "") + "]}");
        CityListTest.locateIn("无锡市", 31.49, 120.31);
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        RecyclerView home = tab.findViewById(R.id.rv_content);
        List<String> wanted = Arrays.asList("购票", "首末班车", "三宫格推荐", "精彩活动", "四宫格推荐", "城市生活",
                "滑动推荐", "夜游江滨", "站点美食", "地铁新闻", "五一假期客流创新高");
        Set<String> seen = new LinkedHashSet<>();
        until(() -> {
            for (int i = 0; i < 7; i++) {
                home.scrollToPosition(i);
                advance(50);
                seen.addAll(texts(home));
            }
            return seen.containsAll(wanted);
        }, () -> "shown: " + seen);
        assertFalse(seen.toString(), seen.contains("两项三宫格"));
        // the nearby station, the last group, with its congestion (asked for while the row stays shown)
        scrollToEnd(home);
        waitFor(home, "南禅寺", "距离111.0米", "舒适");

        // the treble view's third picture opens its item's page
        home.scrollToPosition(1);
        advance(50);
        nextStartedActivity();
        home.findViewById(R.id.uibiz_iv_three).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** A group of that widget type with its titles; an item is a name, or a route URL standing for one. */
    private static String group(int type, String name, String sub, String... items) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            boolean url = items[i].startsWith("msx://");
            list.append(i == 0 ? "" : ",").append(String.format(ITEM, url ? "项" + i : items[i], i,
                    url ? items[i] : "BWTSelectCityPage"));
        }
        return "{\"group_id\":" + (400 + sGroups++) + ",\"group_name\":\"" + name + "\",\"sub_group_name\":\"" + sub
                + "\",\"app_associate\":" + type + ",\"item_list\":[" + list + "]}";
    }
}
