/*
 * Tests the splash ad at the launcher for city 5301. serveAndCache posts a splash ad to the stub,
 * posts the BWTGetSplash event and waits until the cache time for the space moves on, so each ad
 * is known to be fetched before the launcher starts. The first launch has only an expired ad and
 * one not yet effective: no skip label shows, and the main tab follows after a second of looper
 * time. The second launch has an ad with no times: the plain label shows and nothing starts until
 * it is clicked. The city is restored in finally.
 */
package com.torderix.metro.bwtadui.business.splash;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.R;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.lanuch.LanuchActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The splash ad's rules at the launcher: an expired or not yet effective cached ad is not shown;
 * an ad without a count-down shows a plain skip label, and skipping moves on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    /**
     * The splash ad space code, used both for the stubbed space and for reading its cache time.
     */
    private static final String SPACE = "MSX_KP_00001";

    /** Publishes one splash ad for city 5301 and lets the app fetch it into its cache. */
    private static void serveAndCache(String ad) {
        stub("POST", "__stub/ads", "{\"city_id\":5301,\"adspace_code\":\"" + SPACE + "\",\"adspace_type\":\"3\","
                + "\"auto_user_close_type\":\"1\",\"advertisements\":[" + ad + "]}");
        // The cache time from before this fetch; the wait below ends only when the time is newer.
        long before = BwtAdvertSpUtil.getCacheSplashBannerTime(RuntimeEnvironment.getApplication(), SPACE);
        EventBus.getDefault().post(new CommBizEvent("BWTGetSplash", ""));
        // Waits up to 5 s for the cache time to grow. A fetch that fails just times out here.
        idleUntil(() -> BwtAdvertSpUtil.getCacheSplashBannerTime(RuntimeEnvironment.getApplication(), SPACE) > before, 5000);
    }

    private static ActivityController<LanuchActivity> launcher() {
        // A MAIN/LAUNCHER intent, as when the app is started from the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LanuchActivity.class.getName());
        return Robolectric.buildActivity(LanuchActivity.class, intent).setup();
    }

    private static String nextPage() {
        // Skips intents without a component and drains them. It returns null once the queue is
        // empty.
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void onlyEffectiveAdsShowAndAnAdWithoutCountDownCanBeSkipped() {
        startBackend();
        int cityId = CityManager.getCurrCityId();
        String cityName = CityManager.getCurrCityName();
        CityManager.setCurrentCity(5301, "昆明");
        HttpReqManager.getInstance().setCityId("5301");
        // Marks the install as not the first one before the launcher runs.
        SharePreference.getInstance().setFirstInstallStatus(false);
        try {
            long now = System.currentTimeMillis();
            // This ad expires 1.5 s from now.
            serveAndCache("{\"advertisement_id\":\"km-expiring\",\"ad_materiel_id\":41,\"expiry_time\":" + (now + 1500) + "}");
            // This ad becomes effective only in an hour.
            serveAndCache("{\"advertisement_id\":\"km-later\",\"ad_materiel_id\":42,\"effective_time\":" + (now + 3600_000) + "}");
            // Waits until 1.6 s have passed, so the first ad is past its expiry when the launcher
            // reads the cache.
            idleUntil(() -> System.currentTimeMillis() > now + 1600, 3000);

            ActivityController<LanuchActivity> first = launcher();
            TextView skip = first.get().findViewById(R.id.tv_skip);
            // A gone skip label means no ad is showing.
            assertEquals(View.GONE, skip.getVisibility());
            // Without an ad, the launcher moves on once its looper clock runs for a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(MainTabActivity.class.getName(), nextPage());
            first.pause().stop().destroy();

            serveAndCache("{\"advertisement_id\":\"km-plain\",\"ad_materiel_id\":43}");
            ActivityController<LanuchActivity> second = launcher();
            ImageView image = second.get().findViewById(R.id.sdv_main);
            TextView plainSkip = second.get().findViewById(R.id.tv_skip);
            // The ad is on screen once its image is loaded.
            idleUntil(() -> image.getDrawable() != null, 5000);
            assertEquals(View.VISIBLE, plainSkip.getVisibility());
            assertEquals("跳过广告", plainSkip.getText().toString());
            // While the ad shows, no page has started yet.
            assertNull(nextPage());
            // Skipping starts the main tab at once, with no further looper time.
            plainSkip.performClick();
            assertEquals(MainTabActivity.class.getName(), nextPage());
            second.pause().stop().destroy();
        } finally {
            CityManager.setCurrentCity(cityId, cityName);
            HttpReqManager.getInstance().setCityId(cityId + "");
        }
    }
}
