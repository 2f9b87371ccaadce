package com.torderix.metro.testing;

import android.os.FileObserver;

import java.io.File;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own FileObserver shadow opens an inotify instance for each observer and never gives
 * it back. Sentry makes one at every app start, so a run of many tests reaches the user's inotify
 * limit. No test watches files: this shadow (robolectric.properties) watches nothing.
 */
@Implements(FileObserver.class)
public class ShadowQuietFileObserver {

    @Implementation
    protected void __constructor__(String path, int mask) {
    }

    @Implementation
    protected void __constructor__(List<File> files, int mask) {
    }

    @Implementation
    protected void startWatching() {
    }

    @Implementation
    protected void stopWatching() {
    }
}
