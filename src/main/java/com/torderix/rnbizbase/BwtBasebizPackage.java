/*
 * React Native calls these two factory methods when it builds its bridge. Each call of
 * createNativeModules creates fresh instances of the three native modules, all given the same
 * application context.
 */
package com.torderix.rnbizbase;

import com.torderix.rnbizbase.api.BwtRNUpdateBizApi;
import com.torderix.rnbizbase.api.BwtRNUserBizApi;
import com.torderix.rnbizbase.network.BwtRNRequest;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * React package of the business modules: network requests, the user and app updates. It has no
 * view managers.
 */
public class BwtBasebizPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BwtRNRequest(reactContext));
        modules.add(new BwtRNUserBizApi(reactContext));
        modules.add(new BwtRNUpdateBizApi(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The package adds no native views, so it returns an empty immutable list.
        return Collections.emptyList();
    }
}
