/*
 * Registers the JS component BaiduMapOverlayCircle and passes its props to an OverlayCircle view.
 * The location map becomes the center, the stroke map is converted by StrokeUtil, and radius and
 * fillColor are passed through as integers.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.util.StrokeUtil;
import com.torderix.metro.reactnative.map.view.OverlayCircle;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class OverlayCircleManager extends SimpleViewManager<OverlayCircle> {
    @Override
    public String getName() {
        return "BaiduMapOverlayCircle";
    }

    @Override
    protected OverlayCircle createViewInstance(ThemedReactContext context) {
        return new OverlayCircle(context);
    }

    @ReactProp(name = "radius")
    public void setRadius(OverlayCircle view, int radius) {
        view.setRadius(radius);
    }

    @ReactProp(name = "location")
    public void setLocation(OverlayCircle view, ReadableMap location) {
        view.setCenter(LatLngUtil.fromReadableMap(location));
    }

    /**
     * The fill color is already an int here, unlike the arc's color string, which goes through
     * ColorUtil.
     */
    @ReactProp(name = "fillColor")
    public void setFillColor(OverlayCircle view, int fillColor) {
        view.setFillColor(fillColor);
    }

    @ReactProp(name = "stroke")
    public void setStroke(OverlayCircle view, ReadableMap strokeMap) {
        view.setStroke(StrokeUtil.fromReadableMap(strokeMap));
    }
}
