/*
 * Drives the launcher activity through Robolectric against a stub backend started once for the
 * class. The tests cover a first run that goes through the intro pages to the main tab, a later
 * run that shows the cached splash ad, and deep links passed in the launch intent's data. Each
 * test builds activities through start, which records their controllers so restoreCity can close
 * them. The tests then take the intents the app fires from nextStartedActivity and check their
 * target classes. The current city is static state shared across tests, so chooseCity saves it and
 * sets 3201, and restoreCity puts the saved one back.
 */
package com.torderix.metro.lanuch;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderix.metro.R;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.city.business.views.CityListActivity;
import com.torderix.metro.lanuch.intro.IntroActivity;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.qrcode.activity.QrScanActivity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: splash (ad from the stand-in once cached), intro pages on the first run, the main
 * tab, and deep links given to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanuchActivityTest {

    /**
     * Controllers of every activity built through start, closed after each test in restoreCity.
     */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();
    /**
     * City id and name found before the test ran, saved by chooseCity so restoreCity can put them
     * back.
     */
    private int mCityId;
    private String mCityName;

    @BeforeClass
    public static void backend() {
        // Started once for the class, so every test's requests and stubs go to the same backend.
        startBackend();
    }

    /** The city chosen in an earlier session, as MainTabModule reads it at start. */
    @Before
    public void chooseCity() {
        // Read before setCity overwrites them, so restoreCity can put back whatever an earlier
        // test left.
        mCityId = CityManager.getCurrCityId();
        mCityName = CityManager.getCurrCityName();
        setCity(3201, "南京");
        // MainTabManager holds a city id of its own, set next to CityManager's; the first-run test
        // sets both to 0 to take the no-city path.
        MainTabManager.setCityId(3201);
    }

    @After
    public void restoreCity() {
        // Closing goes on past a controller whose activity was already destroyed, so every later
        // controller is still closed and the city restore still runs.
        for (ActivityController<?> c : mStarted) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the test
            }
        }
        setCity(mCityId, mCityName);
        MainTabManager.setCityId(mCityId);
    }

    private static void setCity(int id, String name) {
        CityManager.setCurrentCity(id, name);
        // The HTTP layer gets the same id as a string (3201 becomes "3201"), so requests carry the
        // city the pages read.
        HttpReqManager.getInstance().setCityId(id + "");
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent the app fired can be
            // started as it is, extras and data included; an unknown class fails the test.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent);
            // Added before setup, so a controller whose setup throws is still closed in
            // restoreCity.
            mStarted.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The pages started since the last look (permission requests and the like left out). */
    private static List<String> startedPages() {
        List<String> pages = new ArrayList<>();
        // Drains the queue until nextStartedActivity gives null, so a later call only sees newer
        // starts; implicit intents have no component and are dropped.
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
            if (i.getComponent() != null) {
                pages.add(i.getComponent().getClassName());
            }
        }
        return pages;
    }

    private static Intent launcherIntent() {
        // Explicitly aimed at LanuchActivity, so start can resolve its class and tests can add
        // deep-link data to it.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LanuchActivity.class.getName());
    }

    private static void advance(long ms) {
        // Runs the main looper's tasks that fall due within ms of simulated time; advance(1000)
        // lets a one-second count-down tick once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (main looper time and real time) until the app starts an activity. */
    private static Intent waitForStart(long ms) {
        Intent[] started = new Intent[1];
        // Each poll moves the looper 200 ms on before looking, so delayed starts in the app come
        // due without waiting for them in real time.
        idleUntil(() -> {
            advance(200);
            return (started[0] = nextStartedActivity()) != null;
        }, ms);
        return started[0];
    }

    /** Native graphics: Fresco decodes into a pooled bitmap, which only the native BitmapFactory fills. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunShowsIntroThenMainTabAndLaterRunsShowTheSplashAd() {
        // The splash ad for space MSX_KP_00001 in city 3201; the test later waits until the app
        // has cached it.
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"MSX_KP_00001\",\"adspace_type\":\"3\","
                + "\"auto_user_close_type\":\"1\",\"auto_close_second\":3,\"update_interval\":60,"
                + "\"advertisements\":[{\"advertisement_id\":\"splash-nj-1\",\"ad_materiel_id\":11,"
                + "\"jump_link\":\"msx://m.torderix.com/scan/index\",\"sort_no\":1}]}");
        // a fresh install: no city yet
        setCity(0, "");
        MainTabManager.setCityId(0);
        // No city and the first-install flag set: the launcher goes to the intro pages rather than
        // the splash.
        SharePreference.getInstance().setFirstInstallStatus(true);

        LanuchActivity lanuch = start(launcherIntent());
        Intent intro = waitForStart(5000);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The intro is started after a delay, hence waitForStart, and the launcher finishes
        // itself.
        assertTrue(lanuch.isFinishing());

        IntroActivity introActivity = start(intro);
        ViewPager pager = introActivity.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        // the pages' pictures, loaded through Fresco from the app's resources, show
        List<SimpleDraweeView> pictures = new ArrayList<>();
        // Takes one picture view from each page child, either the page itself or its sdv_main
        // view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            pictures.add(page instanceof SimpleDraweeView ? (SimpleDraweeView) page : page.findViewById(R.id.sdv_main));
        }
        assertEquals(4, pictures.size());
        idleUntil(() -> pictures.stream().allMatch(p -> p.getHierarchy().hasImage()), 5000);
        // Pages 1 to 3 are visited in turn before skipping, as a user swiping through would.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
        }
        introActivity.findViewById(R.id.tv_main_skip).performClick();
        Intent main = nextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(introActivity.isFinishing());

        // the main tab sends a user without a city to the city list; choosing one there
        MainTabActivity tab = start(main);
        // startedPages drains the queue here, so the later isEmpty check only sees starts caused
        // by the city change.
        assertTrue(startedPages().contains(CityListActivity.class.getName()));
        setCity(3201, "南京");
        // setCity does not touch MainTabManager, so the main tab's city id of 3201 below comes
        // from this event.
        EventBus.getDefault().post(new CityChangedEvent(3201, "南京", "320100"));
        assertEquals(3201, MainTabManager.getCityId());
        assertTrue(startedPages().isEmpty());
        // the new city's splash ad is fetched from the stand-in and cached for the next start
        idleUntil(() -> BwtAdvertDataHelper.getSplashAdvert(tab, "MSX_KP_00001") != null, 5000);

        // a later run: the splash ad with its count-down, then straight to the main tab
        lanuch = start(launcherIntent());
        // With a city and a cached ad, the second launch stays on the splash.
        ImageView image = lanuch.findViewById(R.id.sdv_main);
        TextView skip = lanuch.findViewById(R.id.tv_skip);
        idleUntil(() -> image.getDrawable() != null && skip.getVisibility() == View.VISIBLE, 5000);
        // The count-down starts at 3, the auto_close_second of the ad stubbed above, and reads 2
        // one second of looper time later.
        assertEquals("跳过广告 3", skip.getText().toString());
        advance(1000);
        assertEquals("跳过广告 2", skip.getText().toString());
        // Nothing is started during the count-down; the main tab follows when it runs out.
        assertNull(nextStartedActivity());
        main = waitForStart(5000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void deepLinkOnTheWhiteListOpensItsPageThroughTheMainTab() {
        Intent intent = launcherIntent().setData(Uri.parse("msx://m.torderix.com/scan/index"));
        LanuchActivity lanuch = start(intent);
        // An accepted link makes the launcher finish at once and hand the link to the main tab in
        // the url extra, skipping splash and intro.
        assertTrue(lanuch.isFinishing());
        Intent main = nextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("msx://m.torderix.com/scan/index", main.getStringExtra("url"));
        start(main);
        // The main tab opens the linked scan page itself.
        assertTrue(startedPages().contains(QrScanActivity.class.getName()));
    }

    @Test
    public void deepLinkOffTheWhiteListIsRefused() {
        // Not a first install, so a refused link leads to the ordinary start.
        SharePreference.getInstance().setFirstInstallStatus(false);
        Intent intent = launcherIntent().setData(Uri.parse("msx://m.evil.example/scan/index"));
        LanuchActivity lanuch = start(intent);
        // A host other than m.torderix.com is not taken as a deep link: the launcher stays up and
        // later starts the main tab with no url extra.
        assertTrue(!lanuch.isFinishing());
        Intent main = waitForStart(5000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("url"));

        // a link without a scheme is no deep link either: the start goes on to the main tab
        lanuch = start(launcherIntent().setData(Uri.parse("m.torderix.com/scan/index")));
        assertTrue(!lanuch.isFinishing());
        main = waitForStart(5000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("url"));
    }
}
