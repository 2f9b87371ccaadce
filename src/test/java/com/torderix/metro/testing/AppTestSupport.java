package com.torderix.metro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.utils.UserHelper;
import com.torderix.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in, waiting for the app's background work while the
 * main looper runs, the stand-in's "__stub/..." test controls, and opening a page the way the app
 * does (a route URL through the Router).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in on 127.0.0.1:18480 (once per JVM). The apps' starts
     * (TestBaseApplication, TestMApplication) have started it already; a test calls this to set the
     * stand-in up before that start (@BeforeClass).
     */
    public static void startBackend() {
        BackendServer.start();
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads), or fails. */
    public static void idleUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, letting background work and its answers through. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain call to the stand-in (its "__stub/..." controls); the answer's body. */
    public static String stub(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.ROOT_URL + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            return buf.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError("stand-in call " + path + " failed", e);
        }
    }

    /** The next activity the app started (from anywhere), or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a page the way the app does, through the Router, and returns the activity it started. */
    public static <T extends Activity> T openRoute(String url) {
        Router.getInstance().buildWithUrl(url).navigation();
        Intent started = nextStartedActivity();
        if (started == null) {
            throw new AssertionError("the route " + url + " started no page");
        }
        return launch(started);
    }

    /**
     * Logs in a new account of the stand-in as the login page leaves it after the server's answer
     * (user saved, token and login state set); the user id.
     */
    public static String logIn(String mobile) {
        JsonObject o = JsonParser.parseString(stub("POST", "__stub/user", "{\"mobile\":\"" + mobile + "\"}")).getAsJsonObject();
        String token = o.get("token").getAsString();
        String userId = o.get("userId").getAsString();
        LoginEntity e = new Gson().fromJson("{\"user_token\":\"" + token + "\",\"user\":{\"user_id\":\"" + userId
                + "\",\"mobile_phone\":\"" + mobile + "\",\"auth_status\":1,\"obtain_code_status\":1}}", LoginEntity.class);
        Context ctx = RuntimeEnvironment.getApplication();
        UserHelper.saveUserInfo(ctx, e);
        UserManager.getInstance(ctx).setTokenAndLoginStatus(token, true);
        HttpReqManager.getInstance().setToken(token);
        HttpReqManager.getInstance().setUserId(userId);
        return userId;
    }
}
