/*
 * Checks how MainTabManager chooses a tab list for a city. With nothing saved for the city, it
 * returns the four tabs of the local config. After saveTabModule, it returns the server's modules,
 * with icons and colours parsed from each module's remark JSON. Each test sets its own city id,
 * 9901 or 9902, so a bar saved by one test is not read by the other, and restore points
 * MainTabManager back at CityManager's current city afterwards.
 */
package com.torderix.metro.tabindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab list: the local tab config (bwt_tab_config.json) until the server's tab bar has been
 * kept for the city, then the server's tabs with the icons and colours of their remarks.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabManagerTest {

    /**
     * Neither test in this file has saved a tab bar under this id before it is set, so getTabs
     * falls back to the local config.
     */
    private static final int CITY = 9901;

    @After
    public void restore() {
        MainTabManager.setCityId(com.torderix.metro.sharedata.CityManager.getCurrCityId());
    }

    private static ModuleInfo module(String name, String url, String remark) {
        ModuleInfo info = new ModuleInfo();
        info.setModule_name(name);
        info.setModule_url(url);
        info.setRemark(remark);
        return info;
    }

    @Test
    public void localConfigUntilTheServersTabBarIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        MainTabManager.setCityId(CITY);
        List<TabBean> local = MainTabManager.getTabs(context);
        assertEquals(4, local.size());
        TabBean ride = local.get(1);
        // The local config's second tab is the ride-code tab: it is marked big, and its colours
        // come back with a leading '#'.
        assertEquals("乘车码|msx://m.torderix.com/ridecode/tab|BWTQRCodePage|#1A8CFF|#999999|true",
                ride.getRouterName() + "|" + ride.getRouterUrl() + "|" + ride.getSwitchName() + "|"
                        + ride.getColorSel() + "|" + ride.getColorUnsel() + "|" + ride.isBig());
        assertTrue(ride.getDefaultIconSel() != 0 && ride.getIconSel().equals("res://" + context.getPackageName() + "/" + ride.getDefaultIconSel()));

        List<ModuleInfo> bar = new ArrayList<>();
        bar.add(module("首页", "msx://m.torderix.com/home/index",
                "{\"selectImg\":\"http://img/home-on.png\",\"unSelectImg\":\"http://img/home.png\",\"selectColor\":\"FF0000\",\"unSelectColor\":\"333333\"}"));
        // This module has an empty name and an explicit isBig of false, which exercises the
        // fallback title.
        bar.add(module("", "msx://m.torderix.com/mine/index",
                "{\"selectImg\":\"http://img/mine-on.png\",\"unSelectImg\":\"http://img/mine.png\",\"isBig\":false,\"selectColor\":\"00FF00\",\"unSelectColor\":\"444444\"}"));
        MainTabManager.saveTabModule(context, bar);
        List<TabBean> server = MainTabManager.getTabs(context);
        assertEquals(2, server.size());
        TabBean home = server.get(0);
        // The remark's colours "FF0000" and "333333" come back as "#FF0000" and "#333333", and the
        // icon URLs pass through unchanged.
        assertEquals("首页|msx://m.torderix.com/home/index|http://img/home-on.png|http://img/home.png|#FF0000|#333333",
                home.getRouterName() + "|" + home.getRouterUrl() + "|" + home.getIconSel() + "|" + home.getIconUnsel()
                        + "|" + home.getColorSel() + "|" + home.getColorUnsel());
        // a tab without a name still gets a title; the local icons stay as the fallback pictures
        assertEquals("未知", server.get(1).getRouterName());
        // The server tab keeps a nonzero local default icon, which serves as the fallback picture
        // while the remote one is missing.
        assertTrue(server.get(1).getDefaultIconSel() != 0);
    }

    @Test
    public void aServerTabWithoutIsBigIsNotBig() {
        Context context = RuntimeEnvironment.getApplication();
        // CITY + 1 keeps this test's saved bar apart from the one the other test saves under CITY.
        MainTabManager.setCityId(CITY + 1);
        List<ModuleInfo> bar = new ArrayList<>();
        bar.add(module("乘车码", "msx://m.torderix.com/ridecode/tab",
                "{\"selectImg\":\"http://img/ride-on.png\",\"unSelectImg\":\"http://img/ride.png\",\"isBig\":true,\"selectColor\":\"1A8CFF\",\"unSelectColor\":\"999999\"}"));
        bar.add(module("我的", "msx://m.torderix.com/mine/index",
                "{\"selectImg\":\"http://img/mine-on.png\",\"unSelectImg\":\"http://img/mine.png\",\"selectColor\":\"00FF00\",\"unSelectColor\":\"444444\"}"));
        MainTabManager.saveTabModule(context, bar);
        List<TabBean> server = MainTabManager.getTabs(context);
        assertTrue(server.get(0).isBig());
        // The second remark has no isBig key, so a missing key reads as false.
        assertFalse(server.get(1).isBig());
    }
}
