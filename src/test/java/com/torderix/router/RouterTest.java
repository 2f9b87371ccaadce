package com.torderix.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.router.entity.RouteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** How the shipped route file resolves what the app opens. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private static String target(RouteInfo info) {
        return info.getRouteClass() == null ? null : info.getRouteClass().activityClass;
    }

    @Test
    public void queriesNamesAndWebLinksPickTheirPage() {
        Router router = Router.getInstance();
        // a query picks among the entries of one path; an unknown query falls back to the plain entry
        assertEquals("msx://m.torderix.com/login/fingerprint?showfingerprint=1",
                router.buildWithUrl("msx://m.torderix.com/login/fingerprint?showfingerprint=1&x=2").getRouteClass().url);
        assertEquals("msx://m.torderix.com/home/index",
                router.buildWithUrl("msx://m.torderix.com/home/index?city=nowhere").getRouteClass().url);
        // by full uri (the home tab) only the same query matches
        assertNull(router.buildWithUrlByFullUri("msx://m.torderix.com/home/index?city=nowhere").getRouteClass());
        assertEquals("com.torderix.metro.homepage.newui.ContainerFragment",
                target(router.buildWithUrlByFullUri("msx://m.torderix.com/home/index?city=foshan")));
        // names, and the path's trailing slash and the host's case
        assertEquals("com.torderix.metro.city.business.views.CityListActivity", target(router.buildWithName("BWTSelectCityPage")));
        assertEquals(target(router.buildWithUrl("msx://m.torderix.com/city/list")), target(router.buildWithUrl("msx://M.Torderix.com/city/list/")));
        assertNull(router.buildWithName("NoSuchPage").getRouteClass());
        // a web link opens the web page with the link as its "url"
        RouteInfo web = router.buildWithUrl("https://m.torderix.com/news?id=7");
        assertEquals("com.torderix.metro.base.webview.BwtWebviewActivity", target(web));
        assertEquals("https://m.torderix.com/news?id=7", web.getBundleMaps().get("url"));
    }

    /** Each entry and name of the shipped route file opens a page (or tab) that the app holds. */
    @Test
    public void everyRouteNamesAPageOfTheApp() throws Exception {
        Router router = Router.getInstance();
        JsonObject file;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("bwtrouter.json")) {
            file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Map<String, RouteInfo> routes = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> group : file.getAsJsonObject("routes").entrySet()) {
            for (JsonElement entry : group.getValue().getAsJsonArray()) {
                String url = entry.getAsJsonObject().get("url").getAsString();
                routes.put(url, router.buildWithUrlByFullUri(url));
            }
        }
        for (String name : file.getAsJsonObject("names").keySet()) {
            routes.put(name, router.buildWithName(name));
        }
        for (Map.Entry<String, RouteInfo> route : routes.entrySet()) {
            assertNotNull(route.getKey(), target(route.getValue()));
            Class.forName(target(route.getValue()));
        }
    }

    @Test
    public void whiteListTrustsItsDomainsAndTheirSubdomainsOnly() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertTrue(Utils.isInWhiteList(app, Uri.parse("msx://m.torderix.com/mine/setting")));
        assertFalse(Utils.isInWhiteList(app, Uri.parse("msx://badtorderix.com/mine/setting")));
        assertFalse(Utils.isInWhiteList(app, Uri.parse("msx://m.torderix.com.evil.example/mine/setting")));
        // a whitelisted link may not carry a web page from elsewhere
        assertTrue(Utils.isInWhiteList(app, Uri.parse("msx://m.torderix.com/webview?url=" + Uri.encode("https://h5.torderix.com/a"))));
        assertFalse(Utils.isInWhiteList(app, Uri.parse("msx://m.torderix.com/webview?url=" + Uri.encode("https://evil.example/a"))));
    }
}
