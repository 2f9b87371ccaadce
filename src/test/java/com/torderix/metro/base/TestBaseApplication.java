package com.torderix.metro.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;

/**
 * Robolectric starts this in place of the manifest's BaseApplication (its "Test" + name rule). An
 * installed app always carries its signing certificate, which the ride-code SDKs read at start;
 * Robolectric's package has none, so this gives it one before BaseApplication starts the app.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{
                new Signature("metro test signing certificate".getBytes(StandardCharsets.UTF_8))};
        super.onCreate();
    }
}
