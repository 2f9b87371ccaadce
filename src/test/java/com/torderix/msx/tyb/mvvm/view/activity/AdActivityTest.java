package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.service.AdDownloadService;
import com.torderix.msx.tyb.util.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.backend.BackendServer;

/**
 * The splash ad: the main page fetches the stand-in's ad and AdDownloadService stores it with its
 * image; the next start opens it on the ad page, which counts down to the main page, skips to it,
 * and opens the ad's link over it. Once the server withdraws it, the stored ad goes when a main page
 * has fetched and found none, and the start after that opens the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @After
    public void noAd() {
        stub("POST", "__stub/tyb/ad", "{}");
    }

    @Test
    public void theStoredAdOpensOnTheNextStart() {
        String link = BackendServer.ROOT_URL + "h5/tyb/ad/spring";
        stub("POST", "__stub/tyb/ad", "{\"title\":\"春季出行\",\"linkType\":2,\"linkUrl\":\"" + link + "\",\"openSecond\":3}");
        SpManager.Companion.getInstance().setAgreementAccepted();
        start();
        runAdDownload();

        AdActivity ad = start();
        Intent adIntent = ad.getIntent();
        idleUntil(() -> ((ImageView) ad.findViewById(R.id.iv_ad)).getDrawable() != null, 5000);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.cs_see_detail).getVisibility());
        ad.findViewById(R.id.cs_see_detail).performClick();
        assertEquals(link, nextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        AdActivity counting = launch(adIntent);
        TextView skip = counting.findViewById(R.id.tv_skip);
        assertEquals("跳过 3", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(counting.isFinishing());

        AdActivity skipped = launch(adIntent);
        skipped.findViewById(R.id.tv_skip).performClick();
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        // the server withdraws its ad: the main page's fetch drops the stored one, the next start opens the main page
        stub("POST", "__stub/tyb/ad", "{}");
        launch(main);
        runAdDownload();
        assertTrue(start() instanceof MainActivity);
    }

    /** 5 seconds after the main page AdDownloadService runs with its ad for the next start. */
    private static void runAdDownload() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(download);
        AdDownloadService service = Robolectric.buildService(AdDownloadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        idleUntil(() -> shadowOf(service).isStoppedBySelf(), 5000);
    }
}
