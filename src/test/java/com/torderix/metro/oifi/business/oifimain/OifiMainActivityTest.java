/*
 * Grants the audio and location permissions, posts the init credentials, opens the guide page
 * through the Router and waits until the sound SDK is recording. A JSON payload is then fed to the
 * SDK as if it had been decoded from sound. The test collects the resulting OifiReceveNewEvent
 * through its own subscription and checks the detail page that was started. Finally it opens the
 * history page and waits for the title to appear.
 */
package com.torderix.metro.oifi.business.oifimain;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.swsdk.SoundSdk;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.business.oifidetail.OifiWebViewActivity;
import com.torderix.metro.oifi.event.OifiReceveNewEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound-beacon guide (msx://m.torderix.com/oifi/index): the page starts the SDK with the
 * credentials the home sends (BWTOifiInit), a decoded station code becomes a received message
 * (its detail page opens) and a history entry that the history page lists.
 */
@RunWith(RobolectricTestRunner.class)
public class OifiMainActivityTest {

    /**
     * Receives events only while this test object is registered on the default EventBus.
     */
    private final List<OifiReceveNewEvent> mReceived = new ArrayList<>();
    /**
     * Holds every page built by open, so tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> mPages = new ArrayList<>();

    @Subscribe
    public void onReceived(OifiReceveNewEvent event) {
        mReceived.add(event);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : mPages) {
            page.pause().stop().destroy();
        }
    }

    @Test
    public void heardStationCodeBecomesMessageAndHistoryEntry() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The credentials are posted before the page opens; the wait below then checks both
        // OifiManager and SoundSdk.
        EventBus.getDefault().post(new CommBizEvent("BWTOifiInit", "oifi-app;oifi-secret"));
        open(OifiManager.OIFI_INDEX);
        idleUntil(() -> OifiManager.getInstance().isStarted() && SoundSdk.getInstance().isRecording(), 5000);

        // Registering only after start limits the collected events to the delivered code; the
        // finally block unregisters so the default bus does not keep this object.
        EventBus.getDefault().register(this);
        try {
            String url = "http://127.0.0.1:18480/h5/oifi/help.html";
            assertTrue(SoundSdk.getInstance().deliver("{\"type\":\"url\",\"cat\":\"station\",\"tit\":\"市民广场站到了\","
                    + "\"content\":\"" + url + "__soundbusts__17\",\"sci\":\"S1-0101\"}"));
            idleUntil(() -> !mReceived.isEmpty(), 5000);
            // The message key is the payload's sci followed by its content up to the
            // "__soundbusts__" suffix: "S1-0101" + url.
            assertEquals("S1-0101" + url, mReceived.get(0).getSoundInfo().getSkey());
            Intent detail = nextStartedActivity();
            assertEquals(OifiWebViewActivity.class.getName(), detail.getComponent().getClassName());
            // The detail page gets the content unchanged, with the suffix.
            assertEquals(url + "__soundbusts__17", detail.getStringExtra("url"));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        Activity history = open(OifiManager.OIFI_HISTROY);
        // The history list fills asynchronously, so the test waits for the title among the visible
        // texts instead of asserting only once.
        idleUntil(() -> texts(history.getWindow().getDecorView()).contains("市民广场站到了"), 5000);
    }

    /** Opens the page through the Router as the app does; tearDown ends it. */
    private Activity open(String url) throws Exception {
        // Under Robolectric, navigation only records a start intent; the page is then built from
        // that intent and the class it names.
        Router.getInstance().buildWithUrl(url).navigation();
        Intent started = nextStartedActivity();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        mPages.add(page);
        return page.get();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews add text, and a hidden TextView adds nothing; groups are walked
        // depth-first in child order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
