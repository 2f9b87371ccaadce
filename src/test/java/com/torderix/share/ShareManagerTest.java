/*
 * Robolectric test of the share board on a web page opened with needshare=1. openBoard clicks the
 * last top-bar button and idles so the board dialog shows. share then clicks one button on that
 * dialog and checks that exactly one new record for the platform carries the page URL, the title
 * and the expected description. Each click goes to the latest dialog, so the board is reopened
 * before every button. The last step checks that the URL button copies the description with the
 * page URL appended.
 */
package com.torderix.share;

import static com.torderix.metro.base.webview.BwtWebviewActivityTest.PAGE;
import static com.torderix.metro.base.webview.BwtWebviewActivityTest.clickText;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import com.torderix.metro.base.webview.BwtWebviewActivity;
import com.torderix.metro.base.webview.BwtWebviewActivityTest;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The share board of the general web page (opened with needshare=1): each button shares the page
 * to its platform, through the share SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @After
    public void tearDown() {
        BwtWebviewActivityTest.closePages();
    }

    @Test
    public void boardSharesThePageToEachPlatform() throws Exception {
        startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        BwtWebviewActivity page = BwtWebviewActivityTest.open("msx://m.torderix.com/webview?title=%E5%8D%8F%E8%AE%AE&needshare=1&url=", PAGE);
        // The expected description is the share-content string, "@", the app name and the page
        // title. The same value is checked for each platform and as the clipboard prefix.
        String content = page.getString(R.string.webview_share_content) + "@" + ShareConstants.APP_NAME + ":协议";
        share(page, "QQ", SHARE_MEDIA.QQ, content);
        share(page, page.getString(R.string.webview_share_way_wechat), SHARE_MEDIA.WEIXIN, content);
        share(page, page.getString(R.string.webview_share_way_wechat_circle), SHARE_MEDIA.WEIXIN_CIRCLE, content);

        openBoard(page);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.webview_share_way_url));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the description followed directly by the page URL, with no separator.
        assertEquals(content + PAGE, clip.getText().toString());
    }

    private static void share(BwtWebviewActivity page, String button, SHARE_MEDIA platform, String content) {
        // Counting records first lets records pile up across calls. The record this click adds is
        // the one at index before.
        int before = UMShareAPI.get(page).getShareRecords(platform).size();
        openBoard(page);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        List<ShareContent> shares = UMShareAPI.get(page).getShareRecords(platform);
        assertEquals(before + 1, shares.size());
        assertEquals(PAGE, shares.get(before).web.toUrl());
        assertEquals("协议", shares.get(before).web.getTitle());
        assertEquals(content, shares.get(before).web.getDescription());
    }

    private static void openBoard(BwtWebviewActivity page) {
        ViewGroup menus = page.findViewById(R.id.ll_topbar_rightcontianer);
        // The share button is taken to be the last child of the top bar's right container.
        menus.getChildAt(menus.getChildCount() - 1).performClick();
        // Idling lets the board dialog show before the caller reads
        // ShadowDialog.getLatestDialog().
        BwtWebviewActivityTest.idle();
    }
}
