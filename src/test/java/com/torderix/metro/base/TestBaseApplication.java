package com.torderix.metro.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.facebook.soloader.SoLoader;
import com.torderix.maplocation.TorderixLocation;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.sp.SharePreference;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import stub.backend.BackendServer;

/**
 * Robolectric starts this in place of the manifest's BaseApplication (its "Test" + name rule). An
 * installed app always carries its signing certificate, which the ride-code SDKs read at start;
 * Robolectric's package has none, so this gives it one before BaseApplication starts the app.
 * React Native's native libraries (Android builds) can't load on the JVM: SoLoader's own test mode
 * lets their loads pass and robolectric.properties instruments RN's classes (their native methods
 * answer nothing), so the start builds the pre-warmed RN instance and its bridge as on a device;
 * the bundles' JS runs nothing.
 * A new process starts with the platform's uncaught-exception handler: each start here begins with
 * one that prints, as the crash reporters that the app chains in front of it end the JVM when the
 * handler below them is their own kind (the last test's app's).
 * The app's servers are up before it starts, as on a device: the backend stand-in starts first, so
 * the start's own requests (crash report, hot-update check, route file) reach it.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        BackendServer.start();
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{
                new Signature("metro test signing certificate".getBytes(StandardCharsets.UTF_8))};
        SoLoader.setInTestMode();
        fresh(EventBus.class, "defaultInstance");
        fresh(SharePreference.class, "sInstance");
        fresh(UserManager.class, "sInstance");
        fresh(TorderixLocation.class, "instance");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace(System.out));
        super.onCreate();
    }

    /**
     * A new process starts without the app's singletons. The tests of one JVM share their static
     * instances, so without this every earlier test's modules and pages stay subscribed to the
     * event bus and answer each event again (with their own, finished app), and the preferences,
     * user and location singletons keep the first test's app (its files, its location service).
     */
    private static void fresh(Class<?> owner, String field) {
        try {
            Field instance = owner.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
