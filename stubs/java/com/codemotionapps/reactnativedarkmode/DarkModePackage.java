/*
 * Stand-in for react-native-dark-mode's React package, which is not served (it ships through npm,
 * not Maven): a React package that registers no native modules and no view managers, so the app's
 * package list builds; JS that needs its components finds none.
 */
package com.codemotionapps.reactnativedarkmode;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class DarkModePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
