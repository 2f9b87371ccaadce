package com.torderix.rnbase.utils;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

/**
 * Loads a module's bundle into an instance that already runs the common bundle.
 */
public class ScriptLoadUtil {

    private static final String ASSETS_PREFIX = "assets://";

    /**
     * Null until the instance's React context exists.
     */
    public static CatalystInstance getCatalystInstance(ReactInstanceManager instanceManager) {
        if (instanceManager == null) {
            return null;
        }
        ReactContext reactContext = instanceManager.getCurrentReactContext();
        if (reactContext == null) {
            return null;
        }
        return reactContext.getCatalystInstance();
    }

    /**
     * scriptPath is a bundle in the APK's assets ("assets://name.bundle", what CodePush gives
     * before any update) or a file on disk (a downloaded update).
     */
    public static void loadScript(Context context, CatalystInstance instance, String scriptPath, boolean loadSynchronously) {
        if (scriptPath.startsWith(ASSETS_PREFIX)) {
            instance.loadScriptFromAssets(context.getAssets(), scriptPath, loadSynchronously);
        } else {
            instance.loadScriptFromFile(scriptPath, scriptPath, loadSynchronously);
        }
    }
}
