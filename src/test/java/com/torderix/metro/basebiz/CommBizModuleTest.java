package com.torderix.metro.basebiz;

import static com.torderix.metro.testing.AppTestSupport.idleFor;
import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.openRoute;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.language.LanguageActivity;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * The module's start downloads the route file that the stand-in publishes, and the Router takes it;
 * the daily log upload: when the app goes to the background the day's log files (warnings and errors
 * in a release build) go zipped to the log upload stand-in (signed, with their MD5), once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class CommBizModuleTest {

    /** A route that the shipped assets/bwtrouter.json lacks: only the published route file holds it. */
    private static final String PUBLISHED_ROUTE = "msx://m.torderix.com/published/language";
    private static String sRouteMd5;

    /** Before the app starts: the stand-in publishes a route file for the app's package, the shipped one and a new route. */
    @BeforeClass
    public static void publishRouteFile() throws Exception {
        startBackend();
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/bwtrouter.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray group = JsonParser.parseString("[{\"url\":\"" + PUBLISHED_ROUTE + "\",\"activityClass\":\""
                + LanguageActivity.class.getName() + "\"}]").getAsJsonArray();
        file.getAsJsonObject("routes").add("published", group);
        sRouteMd5 = JsonParser.parseString(stub("POST", "__stub/publish?module=BWTRouter-com.torderix.metro&version=2", file.toString()))
                .getAsJsonObject().get("md5").getAsString();
    }

    /**
     * The start's route query reaches the stand-in: the app asks Android's DownloadManager for the
     * published file. The test does the download service's part (Robolectric's downloads nothing): the
     * file fetched to the request's destination, then the completion broadcast; the app then keeps the
     * file's MD5 as its route version and the file's new route opens its page.
     */
    @Test
    public void routeFilePublishedBeforeTheStartIsTakenAtStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        idleUntil(() -> downloads.getRequestCount() > 0, 5000);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // not kept before the file is there, or a failed download is never tried again
        assertEquals("", app.getSharedPreferences(CommBizManager.SP_FILE_NAME, Context.MODE_PRIVATE)
                .getString(CommBizManager.SP_ROUTE_KEY, ""));
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, Paths.get(request.getDestination().getPath()));
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idleUntil(() -> sRouteMd5.equals(app.getSharedPreferences(CommBizManager.SP_FILE_NAME, Context.MODE_PRIVATE)
                .getString(CommBizManager.SP_ROUTE_KEY, "")), 5000);
        assertTrue(openRoute(PUBLISHED_ROUTE) instanceof LanguageActivity);
    }

    private static int uploadedLogs() {
        String logs = stub("GET", "__stub/logs", null);
        return logs.split("\"name\"", -1).length - 1;
    }

    /** A new process: the manager has not uploaded in it yet (the day is kept in preferences). */
    private static void newProcess() throws Exception {
        for (String name : new String[]{"uploadLogTime", "mUploading"}) {
            Field f = CommBizManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(CommBizManager.getInstance(), name.equals("mUploading") ? (Object) false : (Object) 0L);
        }
    }

    /** Stops the page while no process of the app is in front, as when the user leaves the app. */
    private static void leaveApp(ActivityController<?> page) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.emptyList());
        page.pause().stop();
    }

    @Test
    public void logsAreUploadedWhenTheAppGoesToTheBackgroundOnceADay() throws Exception {
        startBackend();
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        int before = uploadedLogs();
        // release builds keep warnings and errors in the day's log
        String error = "页面加载失败 " + System.nanoTime();
        Logger.e("e", CommBizModuleTest.class.getName(), "test", error);
        File dir = new File(app.getFilesDir(), "applog");
        idleUntil(() -> dir.list() != null && dir.list().length > 0, 5000);
        ActivityController<LanguageActivity> page = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class)).setup();
        assertTrue(CommBizManager.getInstance().checkIsNeedUploadLog(app));
        leaveApp(page);
        idleUntil(() -> uploadedLogs() > before, 10000);
        String logs = stub("GET", "__stub/logs", null);
        assertTrue(logs, logs.contains(error));
        // sent for the signed-in user, or the anonymous one
        String user = UserManager.getInstance(app).getUserInfo().getUserId();
        assertTrue(logs, logs.contains("\"userId\":\"" + (user == null || user.isEmpty() ? "000000" : user) + "\""));
        idleFor(300);

        // back again and out again the same day: nothing more is sent
        page.start().resume();
        assertFalse(CommBizManager.getInstance().checkIsNeedUploadLog(app));
        int after = uploadedLogs();
        leaveApp(page);
        idleFor(500);
        assertEquals(after, uploadedLogs());
        page.destroy();
    }
}
