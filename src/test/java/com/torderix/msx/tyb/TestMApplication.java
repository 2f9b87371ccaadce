package com.torderix.msx.tyb;

import com.torderix.msx.tyb.bus.LiveDataBus;
import com.torderix.msx.tyb.db.AppDatabase;
import com.torderix.msx.tyb.manager.DialogQueueManager;
import com.torderix.msx.tyb.manager.Observable;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.util.SpManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.jpush.android.api.JPushInterface;
import stub.backend.BackendServer;

/**
 * Robolectric starts this in place of the manifest's MApplication (its "Test" + name rule). The tests
 * of one JVM share the app's singletons, which a new process has fresh: each start renews them (the
 * signed-in user's cache, the settings kept from the last test's app, the dialog queue, app-wide
 * states and events), drops the last app's database and the push stand-in's state, then
 * MApplication starts the app as on a device.
 * The app's servers are up before it starts, as on a device: the backend stand-in starts first, so
 * the start's own requests and its pages (articles, notices, ads) reach it.
 */
public class TestMApplication extends MApplication {

    @Override
    public void onCreate() {
        BackendServer.start();
        try {
            for (Object singleton : new Object[]{UserManager.getInstance(), SpManager.Companion.getInstance(),
                    DialogQueueManager.Companion.getInstance(), Observable.instance, LiveDataBus.Companion.get()}) {
                renew(singleton);
            }
            AppDatabase db = (AppDatabase) set(AppDatabase.class, "instance", null);
            if (db != null) {
                db.close();
            }
            set(JPushInterface.class, "sInited", false);
            set(JPushInterface.class, "sAlias", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Gives the singleton the fields of a new one of its class. */
    private static void renew(Object singleton) throws ReflectiveOperationException {
        Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        Object fresh = constructor.newInstance();
        for (Field f : singleton.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(singleton, f.get(fresh));
            }
        }
    }

    /** Sets a static field; its last value. */
    private static Object set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        Object last = f.get(null);
        f.set(null, value);
        return last;
    }
}
