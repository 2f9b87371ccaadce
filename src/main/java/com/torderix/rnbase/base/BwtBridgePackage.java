/*
 * Registers the app's native bridge modules with a React Native instance and lets native code push
 * events to JS and report JS exceptions. createNativeModules builds seven modules and keeps the
 * monitor module, so sendEvent goes out through it. handleException passes the exception to the
 * listener given to setInstanceListener and drops it when none was set.
 */
package com.torderix.rnbase.base;

import com.torderix.rnbridge.api.BwtRNDeviceApi;
import com.torderix.rnbridge.api.BwtRNMonitorApi;
import com.torderix.rnbridge.api.BwtRNPageApi;
import com.torderix.rnbridge.api.BwtRNRuntimeApi;
import com.torderix.rnbridge.api.BwtRNUIApi;
import com.torderix.rnbridge.api.BwtRNUserApi;
import com.torderix.rnbridge.api.BwtRNUtilApi;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BwtBridgePackage implements ReactPackage {


    /**
     * Optional, and null until setInstanceListener is called.
     */
    private BwtReactInstanceListener instanceListener;
    public void setInstanceListener(BwtReactInstanceListener instanceListener){
        this.instanceListener=instanceListener;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Supplies no views; this package contributes native modules only.
        return Collections.emptyList();
    }
    /**
     * Set only inside createNativeModules, so sendEvent does nothing before React has built this
     * package's modules.
     */
    private BwtRNMonitorApi mNativeMonitor;
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Adds the monitor module and stores it in one step, so sendEvent can emit through the
        // same object that React registered.
        modules.add(mNativeMonitor=new BwtRNMonitorApi(reactContext));
        modules.add(new BwtRNDeviceApi(reactContext));
        modules.add(new BwtRNPageApi(reactContext));
        modules.add(new BwtRNRuntimeApi(reactContext));
        modules.add(new BwtRNUIApi(reactContext));
        modules.add(new BwtRNUserApi(reactContext));
        modules.add(new BwtRNUtilApi(reactContext));
        return modules;
    }

    /**
     * 发消息给JS
     * @param name
     * @param params
     */
    public void sendEvent(String name, WritableMap params){
        if(mNativeMonitor!=null){
            mNativeMonitor.sendEvent(name,params);
        }
    }
    public void handleException(Exception e){
        if(instanceListener!=null){
            instanceListener.handleException(e);
        }
    }
}
