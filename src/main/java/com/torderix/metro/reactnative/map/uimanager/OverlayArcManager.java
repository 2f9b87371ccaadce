/*
 * Registers the JS component BaiduMapOverlayArc and passes its props to an OverlayArc view. The
 * color prop arrives as a string and is parsed, points become three coordinates, and width is
 * passed through unchanged.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.ColorUtil;
import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.view.OverlayArc;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class OverlayArcManager extends SimpleViewManager<OverlayArc> {

    @Override
    public String getName() {
        return "BaiduMapOverlayArc";
    }

    @Override
    protected OverlayArc createViewInstance(ThemedReactContext context) {
        return new OverlayArc(context);
    }

    @ReactProp(name = "color")
    public void setColor(OverlayArc view, String color) {
        view.setColor(ColorUtil.fromString(color));
    }

    @ReactProp(name = "points")
    public void setPoints(OverlayArc view, ReadableArray points) {
        // Needs at least three point maps, read in order as the arc's start, middle and end.
        // Entries after the third are ignored.
        view.setPoints(new OverlayArc.Points(
                LatLngUtil.fromReadableMap(points.getMap(0)),
                LatLngUtil.fromReadableMap(points.getMap(1)),
                LatLngUtil.fromReadableMap(points.getMap(2))
        ));
    }

    @ReactProp(name = "width")
    public void setWidth(OverlayArc view, int width) {
        view.setWidth(width);
    }
}
