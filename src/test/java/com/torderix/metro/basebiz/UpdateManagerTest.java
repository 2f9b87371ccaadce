/*
 * Tests UpdateManager against the stub server, which answers each version query with whatever JSON
 * the test posted to it last. check() posts that answer, runs checkVersion and pumps the looper
 * until the callback reports, so each call needs only one answer. The dialog steps come after the
 * last check and rely on the forced, frequency "2" answer it fetched. The finally block posts an
 * empty version so later tests start with no update on offer.
 */
package com.torderix.metro.basebiz;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.dialog.BwtUpdateDialog;
import com.torderix.metro.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update rules (the app is 1.0.0): only a newer, unexpired version on the server counts; a
 * forced update can't be dismissed; "once a day" prompts show once a day unless asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /** Asks the server (as a check the user starts does) whether there is an update. */
    private static boolean check(Activity activity, String newest) {
        // Posted before checkVersion, so the query this check sends gets this answer.
        stub("POST", "__stub/version", newest);
        // A one-slot array lets the anonymous callback hand back its result; null means no answer
        // yet.
        Boolean[] result = new Boolean[1];
        UpdateManager.getInstance().checkVersion(activity, true, new UpdateManager.UpdateCallback() {
            @Override
            public void checkPre() {
            }

            @Override
            public void checkEnd() {
            }

            @Override
            public void checkUpdateStatus(boolean hasUpdate) {
                result[0] = hasUpdate;
            }
        });
        // Waits up to 5 s. If the callback never fires, result[0] stays null and unboxing it below
        // throws.
        idleUntil(() -> result[0] != null, 5000);
        return result[0];
    }

    @Test
    public void onlyANewerLiveVersionPromptsAndAForcedOneStays() {
        startBackend();
        ActivityController<LanguageActivity> page = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)).setup();
        Activity activity = page.get();
        try {
            // The same version as the app is no update.
            assertFalse(check(activity, "{\"version\":\"1.0.0\",\"tips\":\"同一版本\"}"));
            // Newer, but its expiry time passed a minute ago, so it does not count.
            assertFalse(check(activity, "{\"version\":\"1.1.0\",\"tips\":\"已过期\",\"expired_time\":"
                    + (System.currentTimeMillis() - 60_000) + "}"));
            assertTrue(check(activity, "{\"version\":\"1.10.0\",\"tips\":\"必须升级\",\"forced\":\"1\",\"frequency\":\"2\"}"));

            // The dialog for the answer of the last check, which was forced.
            UpdateManager.getInstance().showUpdateDialog(activity, false, true);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog forced = ShadowDialog.getLatestDialog();
            assertTrue(forced instanceof BwtUpdateDialog && forced.isShowing());
            // A forced update hides the cancel row and makes the dialog uncancelable.
            assertEquals(View.GONE, forced.findViewById(R.id.ll_cancel_layout).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
            // Even a click on the left button leaves the forced dialog showing.
            forced.findViewById(R.id.btn_dialog_left).performClick();
            assertTrue(forced.isShowing());

            // frequency "2": the automatic prompt once a day, the user's own check always
            UpdateManager.getInstance().showUpdateDialog(activity, false, true);
            // No new dialog: the latest one is still the first, so the automatic prompt has had
            // its daily showing.
            assertSame(forced, ShadowDialog.getLatestDialog());
            // The two-argument call gives a new dialog despite that.
            UpdateManager.getInstance().showUpdateDialog(activity, true);
            assertNotSame(forced, ShadowDialog.getLatestDialog());
        } finally {
            stub("POST", "__stub/version", "{\"version\":\"\"}");
            page.pause().stop().destroy();
        }
    }
}
