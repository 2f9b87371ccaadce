/*
 * Turns a polygon's JS props into calls on an OverlayPolygon: points, an array of {latitude,
 * longitude} maps, become a list of LatLng, fillColor is passed on as an int, and stroke is
 * converted by StrokeUtil.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.util.StrokeUtil;
import com.torderix.metro.reactnative.map.view.OverlayPolygon;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes OverlayPolygon to JavaScript as "BaiduMapOverlayPolygon"; like the circle, its fill
 * colour is an int and its stroke a map.
 */
public class OverlayPolygonManager extends SimpleViewManager<OverlayPolygon> {

    @Override
    public String getName() {
        // The name JS components use to create this view.
        return "BaiduMapOverlayPolygon";
    }

    @Override
    protected OverlayPolygon createViewInstance(ThemedReactContext context) {
        return new OverlayPolygon(context);
    }

    @ReactProp(name = "points")
    public void setPoints(OverlayPolygon view, ReadableArray points) {
        // Each entry of the array must be a point map; an empty array gives an empty list.
        view.setPoints(LatLngUtil.fromReadableArray(points));
    }

    @ReactProp(name = "fillColor")
    public void setFillColor(OverlayPolygon view, int fillColor) {
        // The int reaches the view unchanged; when JS removes the prop, React passes the int
        // default, 0.
        view.setFillColor(fillColor);
    }

    @ReactProp(name = "stroke")
    public void setStroke(OverlayPolygon view, ReadableMap strokeMap) {
        view.setStroke(StrokeUtil.fromReadableMap(strokeMap));
    }
}
