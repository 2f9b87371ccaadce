/*
 * Robolectric tests of the face-ride page. Each test logs a rider in against a stubbed backend,
 * opens the page by its route URL, then runs the main looper until the backend's answer reaches
 * the views. It then drives taps and checks what follows: the intents started, the toast shown, a
 * dialog and its buttons. The tearDown logout keeps one test's login out of the next.
 */
package com.torderix.metro.face.business;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.openRoute;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.face.R;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Face ride (msx://m.torderix.com/face/index): the page shows, under its title, the rider's
 * real-name and face-ride status from the backend; "open" goes to the face check (route name
 * BWTFaceRideOpen), which refuses without the liveness SDK's licence and model files.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceOpenActivityTest {

    @After
    public void tearDown() {
        // Runs after every test, so the rider saved by logIn never shows up on the next test's
        // page.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void statusFromBackendThenTheFaceCheckRefusesWithoutLicence() {
        startBackend();
        String userId = logIn("13900007101");
        // Gives this user id a real name. The page later reads its name and masked certificate
        // number from here.
        stub("POST", "__stub/face/realname", "{\"userId\":\"" + userId + "\",\"name\":\"林小雨\",\"certNo\":\"350203199001011234\"}");
        // Granted before the page opens, so the face check can run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity page = openRoute("msx://m.torderix.com/face/index");
        assertEquals(page.getString(R.string.face_open_title), ((TextView) page.findViewById(R.id.tv_topbar_title)).getText().toString());
        TextView name = page.findViewById(R.id.face_tv_name);
        // The name arrives asynchronously from the backend, so the looper is idled until it shows,
        // with 5000 as the limit.
        idleUntil(() -> "林小雨".equals(name.getText().toString()), 5000);
        // The masked number keeps the first 3 and last 4 of the 18 characters, with 11 stars
        // between.
        assertEquals("350***********1234", ((TextView) page.findViewById(R.id.face_tv_idcard)).getText().toString());
        // A visible open panel means the backend reported a real-named rider who has not opened
        // face ride yet.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_open).getVisibility());

        page.findViewById(R.id.face_cb_agreement).performClick();
        // Only starts an intent; Robolectric does not launch it, so the check page is built from
        // that intent below.
        page.findViewById(R.id.btn_next).performClick();
        Intent check = nextStartedActivity();
        assertEquals(FaceDiscernActivity.class.getName(), check.getComponent().getClassName());
        // the scan line loops until the page pauses, so the page's tasks run one at a time
        ActivityController<FaceDiscernActivity> discern = Robolectric.buildActivity(FaceDiscernActivity.class, check)
                .create().start().postCreate(null).resume();
        assertEquals(page.getString(R.string.face_verify_title), ((TextView) discern.get().findViewById(R.id.tv_topbar_title)).getText().toString());
        // Runs one task at a time, at most 100, stopping as soon as the check page finishes. This
        // bound keeps the looping scan animation from running forever.
        for (int i = 0; i < 100 && !discern.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(discern.get().isFinishing());
        // Ends the check page's lifecycle so its animation stops posting work.
        discern.pause().stop().destroy();
        assertEquals(page.getString(R.string.common_silent_error_license_file_not_found), ShadowToast.getTextOfLatestToast());
        // After the refusal, no further page is started.
        assertTrue(nextStartedActivity() == null);
        // the check's folder (licence, models, face picture, result) is the app's own, not shared storage
        assertTrue(new File(page.getFilesDir(), "metro_face").isDirectory());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "metro_face").exists());
    }

    @Test
    public void riderWithoutRealNameIsAskedToVerifyAndThePageCloses() {
        startBackend();
        logIn("13900007102");
        Activity page = openRoute("msx://m.torderix.com/face/index");
        // This rider has no real-name record, so the page answers with the warning dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(page.getString(R.string.face_auth_warning_message)));
        // Taps the second label of face_auth_buttons. clickText is true only when a matching text
        // view was found and its performClick returned true.
        assertTrue(clickText(dialog.getWindow().getDecorView(), page.getResources().getStringArray(R.array.face_auth_buttons)[1]));
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first collection of every text view's text, including hidden views, untrimmed.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Searches depth-first and stops at the first text view whose text equals text exactly.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in as the app's login does: user info, token and login state saved, then the HTTP layer told. */
    private static String logIn(String mobile) {
        // The user stub answers with JSON holding a userId and a token for this mobile number.
        JsonObject u = JsonParser.parseString(stub("POST", "__stub/user", "{\"mobile\":\"" + mobile + "\"}")).getAsJsonObject();
        BwtUserInfo info = new BwtUserInfo();
        info.setUserId(u.get("userId").getAsString());
        info.setMobile(mobile);
        Context ctx = RuntimeEnvironment.getApplication();
        UserManager.getInstance(ctx).updateOrSaveUserInfo(info);
        UserManager.getInstance(ctx).setTokenAndLoginStatus(u.get("token").getAsString(), true);
        // The HTTP layer gets the same token and user id, so the page's requests are made as this
        // rider.
        HttpReqManager.getInstance().setToken(u.get("token").getAsString());
        HttpReqManager.getInstance().setUserId(info.getUserId());
        return info.getUserId();
    }
}
