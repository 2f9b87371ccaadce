/*
 * Turns a marker's JS props into calls on an OverlayMarker: location, a {latitude, longitude} map,
 * goes through LatLngUtil, and title is passed on as it is.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.view.OverlayMarker;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes OverlayMarker to JavaScript as "BaiduMapOverlayMarker".
 */
public class OverlayMarkerManager extends SimpleViewManager<OverlayMarker> {

    @Override
    public String getName() {
        // The name JS components use to create this view.
        return "BaiduMapOverlayMarker";
    }

    @Override
    protected OverlayMarker createViewInstance(ThemedReactContext context) {
        return new OverlayMarker(context);
    }

    @ReactProp(name = "location")
    public void setLocation(OverlayMarker view, ReadableMap location) {
        // The map must hold both latitude and longitude.
        view.setLocation(LatLngUtil.fromReadableMap(location));
    }

    @ReactProp(name = "title")
    public void setTitle(OverlayMarker view, String title) {
        view.setTitle(title);
    }
}
