/*
 * Registers the Baidu map integration with React Native. It supplies two native modules, for
 * geolocation and map apps, plus a view manager for the map and one for each overlay type. The map
 * SDK is initialized with the application context when the view managers are created, before any
 * of them is constructed.
 */
package com.torderix.metro.reactnative.map;

import com.baidu.mapapi.SDKInitializer;
import com.torderix.metro.reactnative.map.module.GeolocationModule;
import com.torderix.metro.reactnative.map.module.MapAppModule;
import com.torderix.metro.reactnative.map.uimanager.BaiduMapViewManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayArcManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayCircleManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayMarkerManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayOverlayInfoWindowManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayPolygonManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayPolylineManager;
import com.torderix.metro.reactnative.map.uimanager.OverlayTextManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Both modules share the same React context.
        modules.add(new GeolocationModule(reactContext));
        modules.add(new MapAppModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Runs before the managers are built so the SDK is set up ahead of them; each call to
        // createViewManagers initializes the SDK again.
        init(reactContext);
        List<ViewManager> viewManagerList = new ArrayList<>();
        viewManagerList.add(new BaiduMapViewManager());
        viewManagerList.add(new OverlayMarkerManager());
        viewManagerList.add( new OverlayOverlayInfoWindowManager());
        viewManagerList.add( new OverlayArcManager());
        viewManagerList.add( new OverlayCircleManager());
        viewManagerList.add( new OverlayPolygonManager());
        viewManagerList.add( new OverlayPolylineManager());
        viewManagerList.add(new OverlayTextManager());
        return viewManagerList;
    }

    /**
     * Protected, so a subclass may override how the SDK is set up; the SDK gets the application
     * context rather than the React context itself.
     */
    protected void init(ReactApplicationContext reactContext){
        SDKInitializer.initialize(reactContext.getApplicationContext());
    }
}
