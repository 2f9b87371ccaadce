/*
 * Tracks whether the app is in the foreground by counting started activities, with a global
 * lifecycle callback registered once by init. Starts and stops caused by configuration changes are
 * paired off and ignored. Listeners are notified only when the count moves between 0 and 1, and
 * are held weakly by an owner object.
 */
package com.torderix.jsbridge.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 应用前后台状态：按已启动(started)的Activity数计，由0变1为回到前台，由1变0为进入后台。
 */
public class AppUtils {

    /**
     * One shared tracker instance; init registers it, and getActivityLifecycle hands it out for
     * adding listeners.
     */
    private static final ActivityLifecycleImpl ACTIVITY_LIFECYCLE = new ActivityLifecycleImpl();
    /**
     * Also serves as the init guard: once set, later init calls do nothing.
     */
    private static Application sApplication;

    /**
     * 只注册一次，重复调用无效
     */
    public static synchronized void init(Context context) {
        if (sApplication != null || context == null) {
            return;
        }
        // The application context is cast to Application to register lifecycle callbacks; a null
        // context is rejected above.
        sApplication = (Application) context.getApplicationContext();
        sApplication.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
    }

    public static ActivityLifecycleImpl getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    public static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
        /**
         * 以对象为键，对象被回收后监听随之失效
         */
        private final Map<Object, OnAppStatusChangedListener> mListeners = new WeakHashMap<>();
        /**
         * The number of activities currently started, clamped so it never drops below 0.
         */
        private int mForegroundCount = 0;
        /**
         * The number of stops caused by configuration changes that are still waiting for the
         * matching restart.
         */
        private int mConfigChangingCount = 0;

        public synchronized void addListener(Object object, OnAppStatusChangedListener listener) {
            if (object == null || listener == null) {
                return;
            }
            mListeners.put(object, listener);
        }

        public synchronized void removeListener(Object object) {
            mListeners.remove(object);
        }

        public boolean isForeground() {
            return mForegroundCount > 0;
        }

        private void postStatus(boolean isForeground) {
            ArrayList<OnAppStatusChangedListener> listeners;
            // Listeners are copied under the lock and called outside it, so a listener can add or
            // remove listeners without changing the map mid-iteration.
            synchronized (this) {
                listeners = new ArrayList<>(mListeners.values());
            }
            for (OnAppStatusChangedListener listener : listeners) {
                if (isForeground) {
                    listener.onForeground();
                } else {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // 横竖屏切换重建的Activity再次启动，不算回到前台
            if (mConfigChangingCount > 0) {
                // The restart of an activity recreated for a configuration change uses up one
                // pending stop and leaves the count unchanged.
                mConfigChangingCount--;
                return;
            }
            // Example: A starts (count 1, foreground event), B starts (2), A stops (1), B stops
            // (0, background event).
            mForegroundCount++;
            if (mForegroundCount == 1) {
                postStatus(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // 横竖屏切换重建时不算进入后台
            if (activity.isChangingConfigurations()) {
                // The matching restart in onActivityStarted cancels this out, so a rotation leaves
                // the count as it was.
                mConfigChangingCount++;
                return;
            }
            mForegroundCount--;
            // Clamping keeps a stop with no recorded start from making the count negative.
            if (mForegroundCount <= 0) {
                mForegroundCount = 0;
                postStatus(false);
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
    }
}
