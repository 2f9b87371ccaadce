/*
 * Stand-in for react-native-code-push (the multi-bundle build the app uses), which is not served
 * (it ships through npm, not Maven). It never talks to an update server: it answers where each
 * bundle's JS lives and can roll an installed update back. An update, when one has been put in
 * place, lies at <files>/CodePush/<deployment key>/<bundle file>; without one the bundle is the
 * one shipped in the APK's assets ("assets://<bundle file>"). The React package registers no
 * native module, so JS finds no CodePush API.
 */
package com.microsoft.codepush.react;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {

    private static final String ASSETS_PREFIX = "assets://";
    private static final String UPDATES_FOLDER = "CodePush";

    /**
     * Tells the deployment key and file extension of each bundle, by the bundle's name without
     * its extension.
     */
    public interface CodePushListener {
        String getDeploymentKey(String bundleName);

        String getBundleExtensionName(String bundleName);
    }

    private static Context sContext;
    private static CodePushListener sListener;

    /**
     * isDebugMode and serverUrl are taken as the real library takes them; no server is asked.
     */
    public CodePush(Context context, CodePushListener listener, boolean isDebugMode, String serverUrl) {
        sContext = context.getApplicationContext();
        sListener = listener;
    }

    /**
     * The installed update of bundleFileName (e.g. "account.bundle"), or the copy in the APK's
     * assets when there is none or no CodePush has been made yet.
     */
    public static String getJSBundleFile(String bundleFileName) {
        File update = updateFile(bundleFileName);
        if (update != null && update.isFile()) {
            return update.getAbsolutePath();
        }
        return ASSETS_PREFIX + bundleFileName;
    }

    /**
     * Removes the update installed under deploymentKey; its bundle then runs from the assets.
     */
    public static void rollbackPackage(String deploymentKey) {
        if (sContext == null || TextUtils.isEmpty(deploymentKey)) {
            return;
        }
        delete(new File(new File(sContext.getFilesDir(), UPDATES_FOLDER), deploymentKey));
    }

    private static File updateFile(String bundleFileName) {
        if (sContext == null || sListener == null || TextUtils.isEmpty(bundleFileName)) {
            return null;
        }
        String bundleName = bundleFileName;
        String extension = sListener.getBundleExtensionName(bundleFileName);
        if (!TextUtils.isEmpty(extension) && bundleName.endsWith(extension)) {
            bundleName = bundleName.substring(0, bundleName.length() - extension.length());
        }
        String key = sListener.getDeploymentKey(bundleName);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return new File(new File(new File(sContext.getFilesDir(), UPDATES_FOLDER), key), bundleFileName);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
