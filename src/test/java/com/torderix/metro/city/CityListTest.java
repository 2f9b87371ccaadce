package com.torderix.metro.city;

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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.city.business.views.CityListActivity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Choosing the city: the city list (msx://m.torderix.com/city/list) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityListTest.FixedGeocoder.class)
public class CityListTest {

    /** Android's Geocoder answering every fix with the address a test set (Robolectric's keeps one per instance). */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> sAddresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return sAddresses;
        }
    }


    @After
    public void tearDown() {
        closeAll();
        stub("POST", "__stub/home/cities-down", "{\"down\":\"false\"}");
    }

    /**
     * A first start (no city yet): the main tab sends the user to the city list, which shows the
     * located city and the stand-in's cities; choosing one makes the app follow it.
     */
    @Test
    public void firstStartChoosesLocatedCityAndAppFollows() {
        startBackend();
        locateIn("无锡市", 31.49, 120.31);
        CityManager.setCurrentCity(0, "");
        MainTabActivity tab = open("msx://m.torderix.com/main/tab");
        Intent next = nextStartedActivity();
        assertEquals(CityListActivity.class.getName(), next.getComponent().getClassName());
        CityListActivity list = start(next);
        View root = list.getWindow().getDecorView();
        waitFor(root, "乐山", "无锡市");
        List<String> shown = texts(root);
        // the stand-in's cities in its order, the beta city last
        assertTrue(shown.toString(), shown.indexOf("无锡") < shown.indexOf("南京") && shown.indexOf("太原") < shown.indexOf("乐山"));

        tap(root, "无锡");
        idleUntil(list::isFinishing, 5000);
        assertEquals(3202, CityManager.getCurrCityId());
        assertEquals("无锡", CityManager.getCurrCityName());
        assertEquals(3202, MainTabManager.getCityId());
        // the home tab's toolbar follows: the city and its weather from the stand-in
        View home = tab.findViewById(R.id.hp_toolbar);
        waitFor(home, "晴 25℃ 东风");
        assertTrue(texts(home).contains("无锡"));
    }

    /**
     * The list's sources: the bundled open_cities.json while the city service can't be reached and
     * nothing is cached, then the service's list.
     */
    @Test
    public void cityListFallsBackToAssetWhileServiceDown() {
        startBackend();
        CityManager.setCurrentCity(3202, "无锡");
        stub("POST", "__stub/home/cities-down", "{\"down\":\"true\"}");
        CityListActivity offline = open("msx://m.torderix.com/city/list");
        View root = offline.getWindow().getDecorView();
        waitFor(root, "昆明");
        List<String> shown = texts(root);
        // asset order, its beta city (南昌) last
        assertTrue(shown.toString(), shown.indexOf("无锡") < shown.indexOf("昆明") && shown.indexOf("昆明") < shown.indexOf("南昌"));
        offline.finish();

        stub("POST", "__stub/home/cities-down", "{\"down\":\"false\"}");
        CityListActivity online = open("msx://m.torderix.com/city/list");
        View root2 = online.getWindow().getDecorView();
        waitFor(root2, "乐山");
        assertFalse(texts(root2).contains("昆明"));
    }

    /** A fix whose address names no city: the list stops locating and offers to try again. */
    @Test
    public void fixWithoutCityEndsInRetryHint() {
        startBackend();
        CityManager.setCurrentCity(3202, "无锡");
        locateIn(null, 31.49, 120.31);
        CityListActivity list = open("msx://m.torderix.com/city/list");
        waitFor(list.getWindow().getDecorView(), list.getString(R.string.city_fail));
    }

    /** A location fix in that city: Android's last known fix and its geocoded address. */
    public static void locateIn(String city, double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        FixedGeocoder.sAddresses = Collections.singletonList(address);
    }
}
