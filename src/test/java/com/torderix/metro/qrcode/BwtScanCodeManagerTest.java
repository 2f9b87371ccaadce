package com.torderix.metro.qrcode;

import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torderix.metro.base.webview.BwtWebviewActivity;
import com.torderix.metro.city.business.views.CityListActivity;
import com.torderix.metro.qrcode.activity.ScanCodeErrorResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a scanned code opens (as the web pages hand codes to BwtScanCodeManager): app links and web
 * links only on white-listed domains, everything else as text on the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtScanCodeManagerTest {

    /** The page the code opened and the text or url it was given. */
    private static String scan(String code) {
        BwtScanCodeManager.getInstance().matchCodeRule(code);
        Intent page = nextStartedActivity();
        String extra = page.getStringExtra(ScanCodeErrorResultActivity.KEY_QR_CODE_RESULT);
        return page.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + (extra != null ? " " + extra : page.getStringExtra("url") != null ? " " + page.getStringExtra("url") : "");
    }

    @Test
    public void onlyWhiteListedLinksOpenAndTheRestIsShownAsText() {
        assertEquals(CityListActivity.class.getSimpleName(), scan("msx://m.torderix.com/city/list"));
        assertEquals(CityListActivity.class.getSimpleName(), scan("msxwx://m.torderix.com/city/list"));
        assertEquals("ScanCodeErrorResultActivity msx://m.evil.example/city/list", scan("msx://m.evil.example/city/list"));
        assertEquals(BwtWebviewActivity.class.getSimpleName() + " http://127.0.0.1:18480/h5/notice.html",
                scan("http://127.0.0.1:18480/h5/notice.html"));
        assertEquals("ScanCodeErrorResultActivity https://pay.evil.example/a", scan(" https://pay.evil.example/a "));
        assertEquals("ScanCodeErrorResultActivity msx://m.torderix.com/webview/wk?url=https://pay.evil.example/",
                scan("msx://m.torderix.com/webview/wk?url=https://pay.evil.example/"));
    }
}
