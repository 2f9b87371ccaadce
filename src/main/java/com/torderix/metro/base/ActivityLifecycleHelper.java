package com.torderix.metro.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, oldest first, so that pages can be closed by count or all at once.
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /** Closes the page on top. */
    public void finishCurrentActivity() {
        if (!mActivities.isEmpty()) {
            mActivities.get(mActivities.size() - 1).finish();
        }
    }

    /** Closes the top {@code count} pages. */
    public void removeActivitysByCount(int count) {
        for (int i = mActivities.size() - 1; i >= 0 && count > 0; i--, count--) {
            mActivities.get(i).finish();
        }
    }

    /** Closes every page: the app ends. */
    public void exit() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            mActivities.get(i).finish();
        }
    }
}
