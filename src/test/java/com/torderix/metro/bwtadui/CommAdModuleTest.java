/*
 * Runs the ad module against the stub server with city 3201 chosen. Each test posts an ad space to
 * the stub, opens the main tab through the Router and follows the pages the app starts, read from
 * Robolectric's queue of started intents. The popup test needs the main tab reported as the top
 * task. It checks that a popup ad shows once, including when a later ad's id is part of an earlier
 * one's. The banner test opens the tab twice, because the ad space ids are learned on the first
 * open, and waits for the show event upload. @Before and @After save and restore the city, the ad
 * event store and the stubbed ad spaces, so tests can run in any order.
 */
package com.torderix.metro.bwtadui;

import static com.torderix.metro.testing.AppTestSupport.idleFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.bwtadui.api.cache.CacheHelper;
import com.torderix.metro.bwtadui.business.popup.PopDialogFixActivity;
import com.torderix.metro.bwtadui.data.db.DataHelper;
import com.torderix.metro.bwtadui.data.db.UpdateAdvertDao;
import com.torderix.metro.bwtadui.event.RecePopUpAdvertEvent;
import com.torderix.metro.bwtadui.newui.AdBanner;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.qrcode.activity.QrScanActivity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tabindicator.business.MainTabActivity;
import com.torderix.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ads from the stand-in: the popup ad over the main tab (shown once) and the banner of the home
 * tab, its show event sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class CommAdModuleTest {

    private final List<ActivityController<?>> mStarted = new ArrayList<>();
    /**
     * EventBus calls onPopup on the thread that posts the event, which need not be the test
     * thread, so the list is synchronized.
     */
    private final List<RecePopUpAdvertEvent> mPopups = Collections.synchronizedList(new ArrayList<>());
    private int mCityId;
    private String mCityName;

    @BeforeClass
    public static void backend() {
        startBackend();
    }

    @Before
    public void chooseCity() throws Exception {
        // a new install: no ad events kept and no upload under way (an earlier test's app in this
        // JVM may have left both in the shared ad event store)
        UpdateAdvertDao events = UpdateAdvertDao.getInstance(RuntimeEnvironment.getApplication());
        // Clears the kept ad events and any pending upload, so the banner's show event is the only
        // one the stub receives.
        events.hasAddToUpdateList(0);
        events.deleteUpload();
        // The DataHelper singleton outlives a test; if an earlier upload left its flag set, no new
        // upload would start.
        Field uploading = DataHelper.class.getDeclaredField("mUploading");
        uploading.setAccessible(true);
        uploading.set(DataHelper.getInstance(), false);
        mCityId = CityManager.getCurrCityId();
        mCityName = CityManager.getCurrCityName();
        setCity(3201, "南京");
        // Registered after the city change, so onPopup only sees events from this test.
        EventBus.getDefault().register(this);
    }

    @After
    public void restore() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : mStarted) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // destroyed by the test
            }
        }
        setCity(mCityId, mCityName);
        // Posting each space without advertisements leaves the stub serving no ads for it to later
        // tests.
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"MSX_TC_00001\"}");
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"HOME_BANNER\"}");
    }

    @Subscribe
    public void onPopup(RecePopUpAdvertEvent event) {
        mPopups.add(event);
    }

    private static void setCity(int id, String name) {
        // The city is kept in three places: the chosen city, the id sent with requests and the
        // main tab's id. Setting only one would send ad queries for another city.
        CityManager.setCurrentCity(id, name);
        HttpReqManager.getInstance().setCityId(id + "");
        MainTabManager.setCityId(id);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        mStarted.add(c);
        return c.setup().get();
    }

    /** The main tab, opened by its route, in front (as the system reports the running task). */
    private MainTabActivity openMainTab() {
        // Only a task is set here, not a process list: the popup path checks that the main tab is
        // on top.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        task.baseActivity = task.topActivity;
        shadowOf(am).setTasks(List.of(task));
        // The Router only fires the intent; start() then builds the activity from the intent it
        // queued.
        Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab").navigation();
        return start(MainTabActivity.class, nextStartedActivity());
    }

    /** Runs the main looper, its clock too (layout passes, banner timers), while answers arrive. */
    private static void idleWithClock(java.util.function.BooleanSupplier cond, long ms) {
        // Each poll moves the main looper's clock on by 50 ms. With plain idling, delayed work
        // such as banner timers and layout passes would never run.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        }, ms);
    }

    private static List<String> startedPages() {
        List<String> pages = new ArrayList<>();
        // Drains the whole queue, so a later call only sees pages started after this one.
        for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
            if (i.getComponent() != null) {
                pages.add(i.getComponent().getClassName());
            }
        }
        return pages;
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        // Hidden views are skipped, so a gone placeholder is never returned.
        if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A page of the banner showing an ad picture (a tagged, clickable item with its image loaded). */
    private static View findAdPage(View root) {
        // An item counts only once it carries a position tag, has a click listener and its image
        // is loaded. For example, a tagged item whose image is still empty gives null, and the
        // search does not go into its children.
        if (root.getTag(R.id.tag_position) != null && root.hasOnClickListeners()) {
            ImageView image = find(root, ImageView.class);
            return image != null && image.getDrawable() != null ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findAdPage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String adEvents() {
        return stub("GET", "__stub/ad-events", null);
    }

    @Test
    public void popupAdOverTheMainTabShowsOnceAndOpensItsLink() {
        // One popup ad on space MSX_TC_00001, linking to the scan route.
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"MSX_TC_00001\",\"adspace_type\":\"4\","
                + "\"adspace_wide\":600,\"adspace_high\":800,\"advertisements\":[{\"advertisement_id\":\"popup-nj-1\","
                + "\"ad_materiel_id\":21,\"display_type\":0,\"jump_link\":\"msx://m.torderix.com/scan/index\"}]}");
        openMainTab();
        Intent[] popup = new Intent[1];
        idleUntil(() -> {
            // Drains every queued intent and keeps the last popup one, since other pages may start
            // with it.
            for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
                if (i.getComponent() != null && PopDialogFixActivity.class.getName().equals(i.getComponent().getClassName())) {
                    popup[0] = i;
                }
            }
            return popup[0] != null;
        }, 8000);
        start(PopDialogFixActivity.class, popup[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.sdv_main);
        idleUntil(() -> image.getDrawable() != null, 5000);
        // The click opens the ad's link, which starts the scan page.
        image.performClick();
        assertTrue(startedPages().contains(QrScanActivity.class.getName()));

        // shown once: the next main tab gets the same ad but shows no popup
        mPopups.clear();
        openMainTab();
        idleUntil(() -> !mPopups.isEmpty(), 5000);
        assertEquals("popup-nj-1", mPopups.get(0).advertInfo.getAdvertisementId());
        // Lets any popup page start before the queue is checked. The ad arrived but no popup page
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!startedPages().contains(PopDialogFixActivity.class.getName()));

        // a new ad whose id is part of the shown one's has not been shown: it pops up
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"MSX_TC_00001\",\"adspace_type\":\"4\","
                + "\"adspace_wide\":600,\"adspace_high\":800,\"advertisements\":[{\"advertisement_id\":\"nj-1\","
                + "\"ad_materiel_id\":22,\"display_type\":0,\"jump_link\":\"msx://m.torderix.com/scan/index\"}]}");
        openMainTab();
        idleUntil(() -> startedPages().contains(PopDialogFixActivity.class.getName()), 8000);
    }

    @Test
    public void homeBannerShowsTheAdsOfItsSpace() {
        stub("POST", "__stub/ads", "{\"city_id\":3201,\"adspace_code\":\"HOME_BANNER\",\"adspace_type\":\"1\","
                + "\"carousel_number\":5,\"carousel_interval\":3,\"advertisements\":["
                + "{\"advertisement_id\":\"banner-nj-1\",\"ad_materiel_id\":31,\"sort_no\":2,\"jump_link\":\"msx://m.torderix.com/scan/index\"},"
                + "{\"advertisement_id\":\"banner-nj-2\",\"ad_materiel_id\":32,\"sort_no\":1,\"jump_link\":\"msx://m.torderix.com/scan/index\"}]}");
        // the home tab learns its banner's space from its module groups, and asks for the ads the
        // next time it opens
        MainTabActivity first = openMainTab();
        // The first open only learns that the home tab's banner uses HOME_BANNER. Its ads are
        // asked for on the next open.
        idleWithClock(() -> List.of(CacheHelper.getAdSpaceIds(first)).contains("HOME_BANNER"), 8000);
        // Removes the first tab from the list so @After does not destroy it twice.
        mStarted.remove(0).pause().stop().destroy();
        MainTabActivity tab = openMainTab();
        View[] page = new View[1];
        idleWithClock(() -> {
            AdBanner banner = find(tab.getWindow().getDecorView(), AdBanner.class);
            RecyclerView pages = banner == null ? null : find(banner, RecyclerView.class);
            // two ads, not the blank page the banner shows until they arrive
            return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1
                    && (page[0] = findAdPage(banner)) != null;
        }, 8000);
        // Empties the started-page queue, so the check below sees only what the click starts.
        startedPages();
        page[0].performClick();
        assertTrue(startedPages().contains(QrScanActivity.class.getName()));
        // the banner's show event reaches the stand-in (the first upload of the app)
        idleUntil(() -> adEvents().contains("\"banner-nj-1/1\""), 5000);
        // A short wait so work still running after the upload does not spill into the next test.
        idleFor(300);
    }
}
