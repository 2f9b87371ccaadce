package com.torderix.msx.tyb.liveeventbus.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread and tells whether the caller is on it.
 */
public final class MainThreadExecutor {

    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
