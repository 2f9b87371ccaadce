package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.startMain;

import android.app.Activity;
import android.view.View;

import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;

import org.junit.Rule;
import org.junit.rules.TestRule;

/**
 * What the tests of the tyb app's information pages share: the app's test rule, a page's views,
 * and a station's page as the ride tab opens it.
 */
abstract class TybPageTest {

    @Rule
    public final TestRule app = TybTestSupport.app();

    static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** The station's page, opened from the station list of the ride tab's "站点信息" entry. */
    static StationInfoActivity stationFromList(String name) {
        MainActivity main = startMain();
        waitFor(root(main), "站点信息");
        tap(root(main), "站点信息");
        StationListActivity list = next(StationListActivity.class);
        waitFor(root(list), "西桥", "2号线");
        HomeViews.scrollToEnd(list.findViewById(R.id.rv_list));
        tap(root(list), name);
        return next(StationInfoActivity.class);
    }
}
