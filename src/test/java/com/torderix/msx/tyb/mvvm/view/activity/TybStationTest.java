/*
 * Covers the ride tab's station list, a station page and the fare query against the stub backend,
 * and no test here signs a rider in. Station pages come through stationFromList from TybPageTest;
 * the fare test instead opens the list twice from the query page and hands each pick back with
 * answer, as a result-returning page reports to its caller.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.msx.tyb.TybTestSupport.answer;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torderix.msx.tyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The ride tab's station entries against the stand-in's stations: the station list and a
 * station's page, and the fare between two stations picked from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TybStationTest extends TybPageTest {

    @Test
    public void aStationOfTheListShowsItsBusesAndSurroundingsAndCollectingAsksToSignIn() {
        StationInfoActivity station = stationFromList("大同路");
        // One waitFor covers name, lines, bus, hours, area, exit and facilities, so any missing
        // section fails the test.
        waitFor(root(station), "大同路", "2号线", "3路", "06:00 - 22:00", "大同路商圈", "A口 大同路东侧", "无障碍电梯");

        station.findViewById(R.id.favorite_button).performClick();
        // With no rider signed in, collecting brings up the sign-in prompt.
        shown("登录后才能使用此功能，是否前往登录？");
    }

    @Test
    public void fareBetweenTwoPickedStationsCountsTheChange() {
        MainActivity main = startMain();
        waitFor(root(main), "票价查询");
        tap(root(main), "票价查询");
        QueryPriceActivity price = next(QueryPriceActivity.class);
        price.findViewById(R.id.btn_query).performClick();
        // Querying before any station is chosen is refused with a toast.
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());

        pick(price, R.id.tv_start_station, "西桥");
        pick(price, R.id.tv_end_station, "尖草坪");
        price.findViewById(R.id.btn_query).performClick();
        // The page's text for the backend's answer between 西桥 and 尖草坪: 6 yuan over 23 stations.
        waitFor(root(price), "票价 6 元，共 23 站");
    }

    /** Taps the field, picks the station on the list that opens, and hands its answer back. */
    private static void pick(QueryPriceActivity price, int field, String name) {
        price.findViewById(field).performClick();
        StationListActivity list = next(StationListActivity.class);
        waitFor(root(list), name);
        tap(root(list), name);
        // The list finishes on the tap; answer then hands its result to the query page.
        assertTrue(list.isFinishing());
        answer(price, list);
        // Waiting for the name on the query page confirms the pick arrived before the next field
        // or the query.
        waitFor(root(price), name);
    }
}
