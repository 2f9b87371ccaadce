package com.torderix.metro.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main-thread handler and a shared cached thread pool for background work.
 */
public class ThreadUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sCachedPool = Executors.newCachedThreadPool();

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    /**
     * Runs on the main thread after delayMillis milliseconds.
     */
    public static void runOnUiThread(Runnable runnable, int delayMillis) {
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnCachedThread(Runnable runnable) {
        sCachedPool.execute(runnable);
    }
}
