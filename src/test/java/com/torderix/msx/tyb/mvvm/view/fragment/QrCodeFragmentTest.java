/*
 * Runs the ride-code tab that the main activity opens on, from the sign-in prompt through real
 * name, opening the service, the drawn QR code and the face ride switch. The QR code is checked by
 * decoding the ImageView's picture. The second test builds MainActivity with its own
 * ActivityController, so it can pause and resume the page to make the tab reload, and so it can
 * destroy the page at the end. Screen flags and brightness are read from the window's attributes
 * while the code is shown and after leaving the tab.
 */
package com.torderix.msx.tyb.mvvm.view.fragment;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.msx.tyb.TybTestSupport.account;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.signIn;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.activity.FaceManagerActivity;
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity;
import com.torderix.msx.tyb.mvvm.view.activity.RealNameActivity;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The tyb app's ride-code tab (the main page opens on it) against the stand-in: sign-in first, then
 * real name and opening the service, the code drawn from the stand-in's signed content and fetched
 * again when it runs out, on a bright, secure screen; and the face ride switch it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeFragmentTest {

    @Rule
    public final TestRule app = TybTestSupport.app();

    @Test
    public void signedOutTheTabAsksToSignIn() {
        // Logged out, the tab shows its tips text and a dialog whose button leads to the login
        // screen.
        UserManager.getInstance().logout();
        MainActivity main = startMain();
        HomeViews.waitFor(main.findViewById(R.id.tv_error_tips), "登录后使用乘车码");
        shown("登录后即可使用乘车码").findViewById(R.id.tv_button).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void rideCodeAfterRealNameAndOpening() throws Exception {
        String phone = signIn();
        // The userId comes from the backend's account record; each decoded code must carry it.
        String userId = account(phone).get("userId").getAsString();
        SpManager.Companion.getInstance().setAgreementAccepted();
        // The activity is built through a controller here, rather than with startMain, so the test
        // can drive pause, resume and destroy itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager banners = main.findViewById(R.id.banner_qr_code);
        // The banner pager having four pages, within 5000 ms, is the sign that the tab has
        // finished loading.
        idleUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4, 5000);

        shown("完成实名认证后即可乘车").findViewById(R.id.tv_button).performClick();
        RealNameActivity realName = next(RealNameActivity.class);
        ((EditText) realName.findViewById(R.id.et_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        realName.findViewById(R.id.btn_submit).performClick();
        // The real-name page finishing within 5000 ms shows the submission was accepted.
        idleUntil(realName::isFinishing, 5000);

        // Pausing and resuming makes the tab read the account again, so it now reports the service
        // as not opened.
        controller.pause().resume();
        HomeViews.waitFor(main.findViewById(R.id.tv_error_tips), "您尚未开通乘车码");
        main.findViewById(R.id.tv_btn_qr_code).performClick();
        ImageView code = main.findViewById(R.id.iv_qr_code);
        // decode returns null until the picture holds a readable code, so the test polls until it
        // does.
        idleUntil(() -> RideCodeTabTest.decode(code) != null, 5000);
        String first = RideCodeTabTest.decode(code);
        // The decoded text is passed as the failure message. The code must begin with "TYB1|",
        // then the userId, then "|".
        assertTrue(first, first.startsWith("TYB1|" + userId + "|"));
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, main.getWindow().getAttributes().screenBrightness, 0f);

        // Both real time (1100 ms) and the scheduler clock (30 000 ms) move on, so the check below
        // passes only once a different code has been drawn.
        Thread.sleep(1100);
        HomeViews.advance(30_000);
        HomeViews.until(() -> RideCodeTabTest.decode(code) != null && !first.equals(RideCodeTabTest.decode(code)),
                () -> "the code was not fetched again");
        assertTrue(RideCodeTabTest.decode(code).startsWith("TYB1|" + userId + "|"));

        // Leaving for the home tab must set brightness back to BRIGHTNESS_OVERRIDE_NONE.
        main.findViewById(R.id.vm_tab_home).performClick();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.getWindow().getAttributes().screenBrightness, 0f);
        // The hand-built activity is torn down here, so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void faceRideSwitchedFromTheTab() {
        String phone = signIn();
        MainActivity main = startMain();
        main.findViewById(R.id.tv_scan_ride).performClick();
        FaceManagerActivity face = next(FaceManagerActivity.class);
        HomeViews.waitFor(face.findViewById(R.id.tv_face_status), "刷脸乘车未开通");

        face.findViewById(R.id.btn_face).performClick();
        HomeViews.waitFor(face.getWindow().getDecorView(), "刷脸乘车已开通", "关闭刷脸乘车");
        // Switching face ride on must be stored on the backend as tyb_face "1".
        assertEquals("1", account(phone).get("tyb_face").getAsString());
    }
}
