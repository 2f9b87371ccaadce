/*
 * Drives the profile page of a logged-in user through the taps a user would make, then checks both
 * the page and the account record the stub backend saved. It reuses LoginTest's helpers for
 * logging in and out, clicking, typing, following the next page and reading SMS codes. Each test
 * uses its own phone numbers, so the accounts of different tests never collide.
 */
package com.torderix.metro.userinfo;

import static com.torderix.metro.testing.AppTestSupport.idleFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.openRoute;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.usermanager.LoginTest.account;
import static com.torderix.metro.usermanager.LoginTest.click;
import static com.torderix.metro.usermanager.LoginTest.ctx;
import static com.torderix.metro.usermanager.LoginTest.finished;
import static com.torderix.metro.usermanager.LoginTest.logIn;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static com.torderix.metro.usermanager.LoginTest.next;
import static com.torderix.metro.usermanager.LoginTest.sms;
import static com.torderix.metro.usermanager.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torderix.metro.ridecodebysdk.RideCodeTabTest;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.userinfo.business.views.ModifyMobileActivity;
import com.torderix.metro.userinfo.business.views.NicknameActivity;
import com.torderix.metro.userinfo.business.views.UserInfoActivity;
import com.torderix.metro.usermanager.business.mobile.views.MobileActivity;
import com.torderix.photoalbum.TorderixAlbum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The profile page (msx://m.torderix.com/user/center) of a logged-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * The profile page opened by the current test; text() reads its views.
     */
    private UserInfoActivity mProfile;

    @Before
    public void setUp() {
        startBackend();
    }

    @After
    public void tearDown() {
        // Moves the main looper's clock 61 s forward, so delayed work posted during the test runs
        // here rather than in the next test. logOut then makes the next test start logged out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        logOut();
    }

    /**
     * Logs in with a password, then opens the page the way the app does; the assignment keeps the
     * page for text().
     */
    private UserInfoActivity profile(String mobile) {
        logIn(mobile, "metro2024");
        return mProfile = openRoute("msx://m.torderix.com/user/center");
    }

    private String text(int id) {
        return ((TextView) mProfile.findViewById(id)).getText().toString();
    }

    @Test
    public void editNicknameSexBirthdayJobAndAvatar() throws Exception {
        String mobile = "13700000621";
        profile(mobile);

        click(mProfile, R.id.ll_name);
        NicknameActivity name = next(NicknameActivity.class);
        type(name, R.id.et_name, "地铁小王");
        click(name, R.id.btn_submit);
        finished(name);
        assertEquals("地铁小王", text(R.id.tv_name));

        click(mProfile, R.id.ll_sex);
        // Item 2 of the sex dialog shows userinfo_female, and the account saves it as sex "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idleUntil(() -> ctx().getString(R.string.userinfo_female).equals(text(R.id.tv_sex)), 10000);

        click(mProfile, R.id.ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in updateDate start at zero, so 4 is May, and the page shows "1992-05-20".
        date.updateDate(1992, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "1992-05-20".equals(text(R.id.tv_birthday)), 10000);

        click(mProfile, R.id.ll_job);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 of the job dialog is entry 1 of userinfo_job_list; that text is also what the
        // account saves as the profession.
        String job = ctx().getResources().getStringArray(R.array.userinfo_job_list)[1];
        idleUntil(() -> job.equals(text(R.id.tv_job)), 10000);

        // the avatar: picked in the album, uploaded through Qiniu's SDK to the stand-in's upload service
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(mProfile, R.id.ll_pic);
        // Item 1 of the avatar dialog opens the album for a result, which the next line takes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(mProfile).getNextStartedActivityForResult();
        File picture = new File(ctx().getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 64×64 PNG in the app's files directory serves as the picked picture.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No album page runs, so the picked path is set on TorderixAlbum directly.
        TorderixAlbum.setSinglePath(picture.getPath());
        // The result intent is empty: the path comes only from setSinglePath.
        shadowOf(mProfile).receiveResult(album.intent, Activity.RESULT_OK, new Intent());
        // The image path fills in once the upload is answered; up to 15 s is allowed for it.
        idleUntil(() -> !UserManager.getInstance(ctx()).getUserInfo().getImagePath().isEmpty(), 15000);

        // account(mobile, null) reads the account's record from the stub backend.
        JsonObject saved = account(mobile, null);
        assertEquals("地铁小王", saved.get("nickname").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
        assertEquals("1992-05-20", saved.get("birthday").getAsString());
        assertEquals(job, saved.get("profession").getAsString());
        assertEquals(UserManager.getInstance(ctx()).getUserInfo().getImagePath(), saved.get("avatar").getAsString());
        // the page loads the new avatar in the background: let that land in this test, not the next
        idleFor(1000);
    }

    /**
     * The personal QR code: a dialog with the nickname, the masked number and the code made from the
     * user id (native graphics: the code is drawn, saved and read back as a picture).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personalQrCode() {
        String mobile = "13700000622";
        profile(mobile);
        click(mProfile, R.id.ll_code);
        // The dialog is waited for rather than read right after the click.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(StringUtil.hideMobileWithStar(mobile), ((TextView) dialog.findViewById(R.id.userinfo_qr_tv_mobile)).getText().toString());
        assertEquals(UserManager.getInstance(ctx()).getUserInfo().getNickname(),
                ((TextView) dialog.findViewById(R.id.userinfo_qr_tv_nickname)).getText().toString());
        // The code holds the user id between two "bwt" markers, e.g. user id "42" gives
        // "bwt42bwt"; decode reads it back from the drawn picture.
        assertEquals("bwt" + account(mobile, null).get("userId").getAsString() + "bwt",
                RideCodeTabTest.decode(dialog.findViewById(R.id.userinfo_qr_iv_code)));
    }

    /** Changing the bound phone: a code to the new number, then the account, the page and the saved login number follow. */
    @Test
    public void changeBoundPhone() {
        String mobile = "13700000623";
        String newMobile = "13700000624";
        profile(mobile);
        click(mProfile, R.id.ll_phone);
        ModifyMobileActivity page = next(ModifyMobileActivity.class);
        type(page, R.id.et_phone, newMobile);
        // The code goes to the new number, and sms(newMobile) reads back the one the backend
        // issued.
        click(page, R.id.btn_get_code);
        type(page, R.id.et_code, sms(newMobile));
        click(page, R.id.btn_submit);
        finished(page);
        assertEquals(newMobile, UserManager.getInstance(ctx()).getUserInfo().getMobile());
        assertEquals(StringUtil.hideMobileWithStar(newMobile), text(R.id.tv_phone));
        // The account moves: the new number exists and the old one no longer does.
        assertTrue(account(newMobile, null).get("exists").getAsBoolean());
        assertFalse(account(mobile, null).get("exists").getAsBoolean());
        // The code-login page opens with the saved login number already filled in, and this shows
        // that number now follows the change.
        MobileActivity login = openRoute("msx://m.torderix.com/login/code");
        assertEquals(newMobile, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
    }
}
