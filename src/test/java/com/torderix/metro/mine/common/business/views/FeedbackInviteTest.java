/*
 * Drives the feedback and invite pages, each opened by its msx link through HomeViews.open. Before
 * that, each test starts the stub backend, sets city 3201 and logs a test user in, and tearDown
 * closes the pages and logs out. The feedback test adds a photo through a faked camera result. It
 * then walks the form's checks in the order the page applies them and reads the sent feedback back
 * from the backend's __stub/home/feedback record. The invite test compares the link in the share
 * SDK's WeChat records with the clipboard, then fetches that link from the backend.
 */
package com.torderix.metro.mine.common.business.views;

import static com.torderix.metro.homepage.HomeViews.advance;
import static com.torderix.metro.homepage.HomeViews.closeAll;
import static com.torderix.metro.homepage.HomeViews.open;
import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.until;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.metro.usermanager.LoginTest.logIn;
import static com.torderix.metro.usermanager.LoginTest.logOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.R;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.photoalbum.TorderixAlbum;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.List;

import stub.backend.BackendServer;

/** Feedback (msx://m.torderix.com/mine/feedback) and the invite page (mine/invite) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackInviteTest {


    @After
    public void tearDown() {
        closeAll();
        logOut();
    }

    /** A feedback of a type with a date and a photo taken: the photo is uploaded, then the feedback names it. */
    @Test
    public void feedbackWithDateAndPhotoReachesStandIn() throws Exception {
        startBackend();
        useCity(3201, "南京");
        logIn("13900000705", "metro2024");
        // The type given as suggestiontype=2 is the one sent back as "2" and checked to need a
        // date; the title parameter becomes the page title.
        FeedbackActivity page = open("msx://m.torderix.com/mine/feedback?suggestiontype=2&title=%E4%B9%98%E8%BD%A6%E9%97%AE%E9%A2%98");
        assertEquals("乘车问题", page.getPageTitle());

        // a photo: the add cell, "拍照", the camera writes the file and answers OK
        GridView grid = page.findViewById(R.id.gv_choosepic);
        // getView builds position 0 of the grid outside layout, so the test can fire that cell's
        // click directly.
        grid.getAdapter().getView(0, null, grid).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BwtAlertDialog, 5000);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button)).getChildAt(0).performClick();
        // The dialog's first button started the camera; the test writes a 40x30 JPEG to the file
        // the album handed it, then answers RESULT_OK to that started intent, as a camera app
        // would.
        try (FileOutputStream out = new FileOutputStream(TorderixAlbum.getmOutFile())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Two cells once the photo is in.
        assertEquals(2, grid.getAdapter().getCount());

        // too short a text is refused before anything is sent
        ((EditText) page.findViewById(R.id.et_content)).setText(" 太冷 ");
        // " 太冷 " is refused with the length-limit toast before anything is sent.
        page.findViewById(R.id.bt_confrim).performClick();
        toasted(page.getString(R.string.mine_suggestion_submit_edit_limit));
        ((EditText) page.findViewById(R.id.et_content)).setText("站台空调温度太低了");
        // a type other than 0 needs its date
        page.findViewById(R.id.bt_confrim).performClick();
        // With a longer text the length check passes, but type 2 without a date is refused;
        // opening the date row and confirming its dialog fills tv_choosedate.
        toasted(page.getString(R.string.mine_suggestion_submit_need_time));
        page.findViewById(R.id.ll_choosedate).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Lets the dialog's confirmation reach the page before the date text is read.
        advance(100);
        String date = ((TextView) page.findViewById(R.id.tv_choosedate)).getText().toString();
        // The date shows as yyyy-MM-dd HH:mm, and that exact text is what the backend receives as
        // time.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        page.findViewById(R.id.bt_confrim).performClick();
        // A successful send finishes the page; if it fails, the message carries the latest toast.
        until(page::isFinishing, () -> "not sent; toast: " + ShadowToast.getTextOfLatestToast());
        // The backend's record of the last feedback received.
        JsonObject fb = JsonParser.parseString(stub("GET", "__stub/home/feedback", null)).getAsJsonObject();
        assertEquals(UserManager.getInstance(page).getUserInfo().getUserId(), fb.get("userId").getAsString());
        assertEquals("2", fb.get("type").getAsString());
        assertEquals(date, fb.get("time").getAsString());
        assertEquals("站台空调温度太低了", fb.get("content").getAsString());
        assertEquals(1, fb.getAsJsonArray("pictures").size());
        assertTrue(fb.getAsJsonArray("pictures").get(0).getAsJsonObject().get("size").getAsInt() > 0);
    }

    /** The invite page shares the user's invite link (to WeChat) and copies it; the link opens their invite page. */
    @Test
    public void invitePageSharesItsLink() throws Exception {
        startBackend();
        useCity(3201, "南京");
        logIn("13900000706", "metro2024");
        // the share id comes with the user info that the app refreshes after the login
        idleUntil(() -> UserManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getShareId() != null, 10000);
        InviteActivity page = open("msx://m.torderix.com/mine/invite");
        // Records are counted before and after the click, so records left by earlier tests don't
        // matter; the newest one is this click's.
        List<ShareContent> before = UMShareAPI.get(page).getShareRecords(SHARE_MEDIA.WEIXIN);
        page.findViewById(R.id.mine_invite_wechat).performClick();
        List<ShareContent> after = UMShareAPI.get(page).getShareRecords(SHARE_MEDIA.WEIXIN);
        assertEquals(before.size() + 1, after.size());
        String link = after.get(after.size() - 1).web.toUrl();
        String shareId = UserManager.getInstance(page).getUserInfo().getShareId();
        // The link sits on the backend's root URL and carries the share id and city 3201 as query
        // parameters.
        assertTrue(link, link.startsWith(BackendServer.ROOT_URL) && link.contains("shareid=" + shareId + "&cityId=3201"));
        assertEquals(page.getString(R.string.mine_invite_share_title), after.get(after.size() - 1).web.getTitle());

        page.findViewById(R.id.mine_invite_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share-content string followed by the same link.
        assertEquals(page.getString(R.string.mine_invite_share_content) + link, clip.getText().toString());

        // Fetching the link over HTTP from the backend returns the invite page.
        String html = new String(new URL(link).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("邀请您乘地铁"));
    }

    private static void toasted(String text) {
        // Waits up to 5 seconds, letting the page's checks run, until the latest toast is exactly
        // text.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private static void useCity(int id, String name) {
        // Both the city store and the HTTP layer get the id, so pages and requests agree on the
        // city.
        CityManager.setCurrentCity(id, name);
        HttpReqManager.getInstance().setCityId(String.valueOf(id));
    }
}
