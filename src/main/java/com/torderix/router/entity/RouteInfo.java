package com.torderix.router.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.metro.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A resolved route: the URI asked for, the route file entry it matched (null when none) and the
 * extras to send. navigation() starts the entry's Activity with the URI's query parameters and the
 * with*() values (which win) as extras.
 */
public class RouteInfo {
    private static final String TAG = "Router";

    private final Uri mUri;
    private final RouteClassInfo mRouteClass;
    private final Context mAppContext;
    // String extras, in the order given; the caller may add to it directly
    private final Map<String, String> mBundleMaps = new LinkedHashMap<>();
    // Extras of other types
    private final Bundle mBundle = new Bundle();
    private int mEnterAnim = -1;
    private int mExitAnim = -1;

    public RouteInfo(Uri uri, RouteClassInfo routeClass, Context appContext) {
        mUri = uri;
        mRouteClass = routeClass;
        mAppContext = appContext;
    }

    public Uri getUri() {
        return mUri;
    }

    public RouteClassInfo getRouteClass() {
        return mRouteClass;
    }

    /**
     * The string extras given so far (live: entries put here are sent too).
     */
    public Map<String, String> getBundleMaps() {
        return mBundleMaps;
    }

    public RouteInfo withString(String key, String value) {
        mBundleMaps.put(key, value);
        return this;
    }

    public RouteInfo withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public RouteInfo withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public RouteInfo withBundle(String key, Bundle value) {
        mBundle.putBundle(key, value);
        return this;
    }

    /**
     * Activity transition used when navigation is given an Activity.
     */
    public RouteInfo withTransition(int enterAnim, int exitAnim) {
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        return this;
    }

    /**
     * Starts the page from the application (as a new task).
     */
    public void navigation() {
        navigation(null, -1);
    }

    public void navigation(Context context) {
        navigation(context, -1);
    }

    /**
     * Starts the page; with an Activity and requestCode >= 0 for a result. A route that matched no
     * entry, or whose class is missing or no Activity, starts nothing.
     */
    public void navigation(Context context, int requestCode) {
        if (mRouteClass == null || TextUtils.isEmpty(mRouteClass.activityClass)) {
            Logger.w(TAG, RouteInfo.class.getName(), "navigation", "no route for " + mUri);
            return;
        }
        Context ctx = context != null ? context : mAppContext;
        if (ctx == null) {
            Logger.w(TAG, RouteInfo.class.getName(), "navigation", "Router.init was not called: " + mUri);
            return;
        }
        Class<?> cls;
        try {
            cls = Class.forName(mRouteClass.activityClass);
        } catch (ClassNotFoundException e) {
            Logger.w(TAG, RouteInfo.class.getName(), "navigation", "class not found: " + mRouteClass.activityClass);
            return;
        }
        if (!Activity.class.isAssignableFrom(cls)) {
            Logger.w(TAG, RouteInfo.class.getName(), "navigation", "not an activity: " + mRouteClass.activityClass);
            return;
        }
        Intent intent = new Intent(ctx, cls);
        intent.putExtras(buildExtras());
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (ctx instanceof Activity && requestCode >= 0) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
        if (ctx instanceof Activity && mEnterAnim != -1) {
            ((Activity) ctx).overridePendingTransition(mEnterAnim, mExitAnim);
        }
    }

    private Bundle buildExtras() {
        Bundle extras = new Bundle();
        // A web link's own query belongs to the page it loads (it goes as the "url" extra).
        if (mUri != null && mUri.isHierarchical() && !"http".equalsIgnoreCase(mUri.getScheme())
                && !"https".equalsIgnoreCase(mUri.getScheme())) {
            for (String name : mUri.getQueryParameterNames()) {
                extras.putString(name, mUri.getQueryParameter(name));
            }
        }
        for (Map.Entry<String, String> e : mBundleMaps.entrySet()) {
            extras.putString(e.getKey(), e.getValue());
        }
        extras.putAll(mBundle);
        return extras;
    }
}
