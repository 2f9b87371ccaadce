package com.torderix.dysdk.qrcode.log;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the application context for the SDK and the values posted under a name (e.g. the
 * "syncRule" task registered at init).
 */
public class AppContextHolder {

    private static volatile Context appContext;

    private final Map<String, Object> posted = new ConcurrentHashMap<>();

    private AppContextHolder() {
    }

    private static final class Holder {
        private static final AppContextHolder INSTANCE = new AppContextHolder();
    }

    public static AppContextHolder getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The first non-null context wins; its application context is kept.
     */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app == null ? context : app;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    public static AppContextHolder getEventBus() {
        return getInstance();
    }

    /**
     * Stores value under key, replacing an earlier one; a null value removes the key.
     */
    public void post(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            posted.remove(key);
        } else {
            posted.put(key, value);
        }
    }
}
