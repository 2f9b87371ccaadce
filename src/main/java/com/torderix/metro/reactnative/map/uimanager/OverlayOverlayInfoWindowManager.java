/*
 * Turns an info window's JS props into calls on an OverlayInfoWindow: location, a {latitude,
 * longitude} map, goes through LatLngUtil, and title is passed on as it is.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.view.OverlayInfoWindow;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes OverlayInfoWindow to JavaScript as "BaiduMapOverlayInfoWindow".
 */
public class OverlayOverlayInfoWindowManager extends SimpleViewManager<OverlayInfoWindow> {

    @Override
    public String getName() {
        // The name JS components use to create this view.
        return "BaiduMapOverlayInfoWindow";
    }

    @Override
    protected OverlayInfoWindow createViewInstance(ThemedReactContext context) {
        return new OverlayInfoWindow(context);
    }

    @ReactProp(name = "location")
    public void setLocation(OverlayInfoWindow view, ReadableMap location) {
        // The map must hold both latitude and longitude.
        view.setLocation(LatLngUtil.fromReadableMap(location));
    }

    @ReactProp(name = "title")
    public void setTitle(OverlayInfoWindow view, String title) {
        view.setTitle(title);
    }
}
