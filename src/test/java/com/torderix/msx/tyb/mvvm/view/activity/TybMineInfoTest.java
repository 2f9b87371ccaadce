/*
 * Checks the mine tab's pages against the stub backend, each test first signing a rider in through
 * TybTestSupport. Data the app only reads is seeded with stub POSTs keyed by the rider's phone
 * before the page opens, so the page's first load already returns it. The tests move between pages
 * as a rider does, taking each newly started activity from next, and wait with waitFor or
 * idleUntil on text, toasts or page state that network answers change later.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.texts;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.mineTab;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The tyb app's pages behind the mine tab's entries, against the stand-in: messages by type and
 * read all, the rider's collections, and help and feedback with a photo, its records and reply.
 */
@RunWith(RobolectricTestRunner.class)
public class TybMineInfoTest extends TybPageTest {

    @Test
    public void messagesShowByTypeAndAreAllMarkedRead() {
        String phone = TybTestSupport.signIn();
        // Two messages of different types: type 3 is listed on the message centre itself, type 1
        // only under announcements, as the asserts below check.
        stub("POST", "__stub/tyb/message", "{\"phone\":\"" + phone + "\",\"type\":\"3\",\"title\":\"行程扣费通知\",\"content\":\"您的行程已扣费2元\"}");
        stub("POST", "__stub/tyb/message", "{\"phone\":\"" + phone + "\",\"type\":\"1\",\"title\":\"运营时间调整\",\"content\":\"清明节延长运营一小时\"}");

        mineTab().findViewById(R.id.tv_message).performClick();
        MessageActivity center = next(MessageActivity.class);
        waitFor(root(center), "行程扣费通知", "您的行程已扣费2元");
        // Checked after waitFor, so the list has loaded when the announcement is found absent.
        assertFalse(texts(root(center)).contains("运营时间调整"));

        center.findViewById(R.id.tv_announcement).performClick();
        MessageTypeActivity announcements = next(MessageTypeActivity.class);
        waitFor(root(announcements), "公告", "运营时间调整");
        tap(root(announcements), "运营时间调整");
        // Tapping an announcement shows its content in a dialog.
        shown("清明节延长运营一小时");

        // The right button marks everything read; pressed again it finds nothing unread, and the
        // different toast shows the first press changed the state the second one reads.
        center.getRightButtonTitle().performClick();
        idleUntil(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()), 5000);
        center.getRightButtonTitle().performClick();
        idleUntil(() -> "暂无未读消息".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void collectedStationsAndLinesAreListedAndAStationIsRemoved() {
        String phone = TybTestSupport.signIn();
        // The line is collected through the backend while the station is collected through its
        // page below, so the collections page is checked with one entry of each kind.
        stub("POST", "__stub/tyb/line/collect", "{\"phone\":\"" + phone + "\",\"lineNo\":\"2\"}");
        StationInfoActivity station = stationFromList("大同路");
        waitFor(root(station), "2号线");
        station.findViewById(R.id.favorite_button).performClick();
        // Polled because the click's effect arrives asynchronously.
        idleUntil(station::isFavorite, 5000);

        mineTab().findViewById(R.id.tv_my_collect).performClick();
        MyCollectActivity collect = next(MyCollectActivity.class);
        // Lines are the tab shown first; a line's text pairs its two end stations.
        waitFor(root(collect), "2号线", "尖草坪 - 大南门");
        ((View) HomeViews.find(root(collect), "站点").getParent()).performClick(); // the tab
        waitFor(root(collect), "大同路");
        tap(root(collect), "大同路");
        StationInfoActivity again = next(StationInfoActivity.class);
        waitFor(root(again), "2号线", "3路");
        // Reopened from the collections, the station page must load its collected state itself;
        // clicking again then removes it.
        idleUntil(again::isFavorite, 5000);
        again.findViewById(R.id.favorite_button).performClick();
        idleUntil(() -> !again.isFavorite(), 5000);
    }

    @Test
    public void feedbackWithAPhotoIsKeptAndShowsItsReply() throws Exception {
        TybTestSupport.signIn();
        mineTab().findViewById(R.id.tv_help).performClick();
        HelpAndFeedbackActivity help = next(HelpAndFeedbackActivity.class);
        help.findViewById(R.id.feedback_entry).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);

        EditText advice = feedback.findViewById(R.id.et_advice);
        advice.setText("太暗了");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Three characters fall short of the five the toast asks for, so nothing is submitted.
        assertEquals("请至少输入5个字", ShadowToast.getTextOfLatestToast());

        // Granted before the picture button, so choosing from the album goes straight to the
        // ACTION_PICK intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback.findViewById(R.id.iv_choose_picture).performClick();
        shown("从相册选择").findViewById(R.id.tv_choose_photo).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 60x40 PNG in the cache directory gives the page an image to read; its file URI is
        // returned as the result of the exact intent that was started.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "platform.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One item in the picture list confirms the result was taken in before the text is
        // submitted.
        idleUntil(() -> ((RecyclerView) feedback.findViewById(R.id.rv_picture)).getAdapter().getItemCount() == 1, 5000);

        // Ten characters with the comma, enough to pass the minimum.
        advice.setText("站台照明太暗，请检修");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The page finishes on a successful submit, and only then is its toast checked.
        idleUntil(feedback::isFinishing, 5000);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        help.findViewById(R.id.feedback_entry).performClick();
        // Records are reached through the feedback page's title-bar right button.
        next(FeedbackActivity.class).getRootBar().rightBtnTitle.performClick();
        AdviceRecordActivity records = next(AdviceRecordActivity.class);
        waitFor(root(records), "站台照明太暗，请检修");
        tap(root(records), "站台照明太暗，请检修");
        Intent detail = nextStartedActivity();
        // The reply is seeded once the detail intent is known, because it is keyed by the
        // advice_id that intent carries (0 if missing), and before the detail page starts, so its
        // first load includes it.
        stub("POST", "__stub/tyb/feedback/reply", "{\"id\":\"" + detail.getLongExtra("advice_id", 0) + "\",\"content\":\"已安排检修\"}");
        AdviceDetailActivity shownDetail = HomeViews.start(detail);
        waitFor(root(shownDetail), "站台照明太暗，请检修", "已安排检修");
        // One image view for the single photo attached above.
        assertEquals(1, ((LinearLayout) shownDetail.findViewById(R.id.ll_images)).getChildCount());
    }
}
