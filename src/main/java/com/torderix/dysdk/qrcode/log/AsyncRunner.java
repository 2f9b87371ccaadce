package com.torderix.dysdk.qrcode.log;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread: WebView calls and UI callbacks must run there.
 */
public class AsyncRunner {

    private static volatile Handler mainHandler;

    private static Handler handler() {
        if (mainHandler == null) {
            synchronized (AsyncRunner.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Always queued, so it runs after the caller returns.
     */
    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler().post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        post(runnable);
    }

    /**
     * Runs at once on the main thread, otherwise queued for it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    public static void run(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
