/*
 * Gives React Native this package's one native module and no view managers.
 */
package com.torderix.metro.reactnative.payment;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers the real-name and signing module.
 */
public class BwtRNPaymentPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new BwtRNPaymentModule is made for each context that React Native passes in.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BwtRNPaymentModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // There are no native views, so JS gets no components from this package.
        return Collections.emptyList();
    }
}
