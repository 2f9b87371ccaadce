package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.After;
import org.junit.Before;

/**
 * What the tests of the tyb app's pages share: a rider who accepted the agreement before, the main
 * page that the app's start opens, on a tab (where the app opens each page from), and the pages the
 * app starts from there.
 */
abstract class TybPageTest {

    @Before
    public void returningRider() {
        startBackend();
        SpManager.Companion.getInstance().setAgreementAccepted();
    }

    @After
    public void close() {
        HomeViews.closeAll();
    }

    /** The main page that the app's start opens, on its tab (the tab bar's tab view id). */
    static MainActivity mainOn(int tab) {
        MainActivity main = TybTestSupport.start();
        main.findViewById(tab).performClick();
        return main;
    }

    /** The page the app started last, which must be of that class, opened. */
    static <T extends Activity> T opened(Class<T> page) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(page.getName()), 5000);
        return HomeViews.start(started[0]);
    }

    static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** The station's page, opened from the station list of the ride tab's "站点信息" entry. */
    static StationInfoActivity stationFromList(String name) {
        MainActivity main = mainOn(R.id.vm_tab_qr_code);
        HomeViews.waitFor(root(main), "站点信息");
        HomeViews.tap(root(main), "站点信息");
        StationListActivity list = opened(StationListActivity.class);
        HomeViews.waitFor(root(list), "西桥", "2号线");
        HomeViews.scrollToEnd(list.findViewById(R.id.rv_list));
        HomeViews.tap(root(list), name);
        return opened(StationInfoActivity.class);
    }
}
