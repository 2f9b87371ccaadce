package com.torderix.router;

import static com.torderix.metro.testing.AppTestSupport.launch;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.torderix.metro.lanuch.LanuchActivity;
import com.torderix.metro.mine.common.business.views.SettingActivity;
import com.torderix.metro.tabindicator.business.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A msx:// link from outside, as Android delivers it to RouteDispatchActivity. */
@RunWith(RobolectricTestRunner.class)
public class RouteDispatchActivityTest {

    private static Intent open(String link) {
        Robolectric.buildActivity(RouteDispatchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return nextStartedActivity();
    }

    /** A whitelisted link goes through the main tab, which opens its page with the link's query. */
    @Test
    public void whitelistedLinkOpensItsPageThroughTheMainTab() {
        startBackend();
        String link = "msx://m.torderix.com/mine/setting?from=push";
        Intent main = open(link);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(link, main.getStringExtra("url"));

        launch(main);
        Intent page = nextStartedActivity();
        while (page != null && (page.getComponent() == null
                || !SettingActivity.class.getName().equals(page.getComponent().getClassName()))) {
            page = nextStartedActivity(); // the main tab also asks for a city and for permissions
        }
        assertNotNull("the setting page did not open", page);
        assertEquals("push", page.getStringExtra("from"));
    }

    /** A link to a host off the whitelist is refused: the app opens at its launcher instead. */
    @Test
    public void linkOffTheWhitelistOpensTheLauncher() {
        Intent started = open("msx://m.torderix.com.evil.example/mine/setting");
        assertEquals(LanuchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, started.getStringExtra("url"));
    }
}
