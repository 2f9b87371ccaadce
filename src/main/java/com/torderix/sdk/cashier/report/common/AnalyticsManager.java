/*
 * Keeps the application context for the SDK and turns activity start and stop callbacks into
 * app-wide foreground and background events. init stores the context once and registers the
 * lifecycle callbacks with the Application. The callbacks count started activities, and on the
 * transitions from zero and to zero post calls every named and owned listener. Listeners may be
 * added before or after init.
 */
package com.torderix.sdk.cashier.report.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 收银台SDK的应用上下文与前后台状态：按已启动(started)的Activity数计，由0变1为回到前台，由1变0为进入后台，
 * 并通知登记的监听。
 */
public class AnalyticsManager {

    /**
     * 应用前后台变化
     */
    public interface AppLifecycleListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Written once under the class lock in init and read without locking by getContext, hence
     * volatile.
     */
    private static volatile Context sContext;

    /** 以名称登记的监听(如日志上传)，一直有效 */
    private final Map<String, AppLifecycleListener> namedListeners = new ConcurrentHashMap<>();
    /** 以对象登记的监听(如页面控制器)，对象被回收后随之失效 */
    private final Map<Object, AppLifecycleListener> ownedListeners = new WeakHashMap<>();

    /**
     * Touched only from the activity lifecycle callbacks, which the framework delivers on the main
     * thread.
     */
    private int startedCount = 0;
    /**
     * Number of activities stopped for a configuration change whose restart is still pending.
     */
    private int configChangingCount = 0;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 只在第一次调用时生效
     */
    public static synchronized void init(Context context) {
        if (sContext != null || context == null) {
            return;
        }
        sContext = context.getApplicationContext();
        // Lifecycle callbacks can only be registered on an Application; for any other application
        // context the listeners never fire.
        if (sContext instanceof Application) {
            ((Application) sContext).registerActivityLifecycleCallbacks(getInstance().callbacks);
        }
    }

    /**
     * 应用上下文，init之前为null
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 以名称登记，同名再登记时以新监听为准
     */
    public void register(String name, AppLifecycleListener listener) {
        if (name != null && listener != null) {
            namedListeners.put(name, listener);
        }
    }

    /**
     * 以对象登记，同一对象再登记时以新监听为准
     */
    public synchronized void addListener(Object owner, AppLifecycleListener listener) {
        if (owner != null && listener != null) {
            ownedListeners.put(owner, listener);
        }
    }

    private void post(boolean foreground) {
        // Listeners are copied out first and called without holding the lock, so a listener may
        // register others without deadlocking or disturbing the iteration.
        List<AppLifecycleListener> listeners = new ArrayList<>(namedListeners.values());
        synchronized (this) {
            listeners.addAll(ownedListeners.values());
        }
        for (AppLifecycleListener listener : listeners) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // an activity recreated by a configuration change starting again is no return to the foreground
            if (configChangingCount > 0) {
                configChangingCount--;
                return;
            }
            startedCount++;
            if (startedCount == 1) {
                post(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: rotating the only activity stops it with a pending change
            // (configChangingCount 1, startedCount stays 1), and its replacement's start uses up
            // that count, so no event is posted.
            if (activity.isChangingConfigurations()) {
                configChangingCount++;
                return;
            }
            startedCount--;
            // With activities A and B started the count is 2; stopping A gives 1 and stopping B
            // gives 0, posting background once. Clamping keeps an unmatched stop from leaving the
            // count negative.
            if (startedCount <= 0) {
                startedCount = 0;
                post(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private static class Holder {
        private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    }
}
