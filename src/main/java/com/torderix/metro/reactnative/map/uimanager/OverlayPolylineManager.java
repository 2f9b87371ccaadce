/*
 * Turns a polyline's JS props into calls on an OverlayPolyline: points become a list of LatLng,
 * color is parsed from text by ColorUtil, and width is passed on as an int.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.ColorUtil;
import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.view.OverlayPolyline;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes OverlayPolyline to JavaScript as "BaiduMapOverlayPolyline"; like the arc, its color is a
 * string.
 */
public class OverlayPolylineManager extends SimpleViewManager<OverlayPolyline> {

    @Override
    public String getName() {
        // The name JS components use to create this view.
        return "BaiduMapOverlayPolyline";
    }

    @Override
    protected OverlayPolyline createViewInstance(ThemedReactContext context) {
        return new OverlayPolyline(context);
    }

    @ReactProp(name = "points")
    public void setPoints(OverlayPolyline view, ReadableArray points) {
        view.setPoints(LatLngUtil.fromReadableArray(points));
    }

    @ReactProp(name = "color")
    public void setColor(OverlayPolyline view, String color) {
        // "ff0000" and "#ff0000" parse to the same colour, since ColorUtil adds a missing "#".
        view.setColor(ColorUtil.fromString(color));
    }

    @ReactProp(name = "width")
    public void setWidth(OverlayPolyline view, int width) {
        // When JS removes the prop, React passes the int default, 0.
        view.setWidth(width);
    }
}
