/*
 * Turns a text label's JS props into calls on an OverlayText: location goes through LatLngUtil,
 * text and fontSize are passed on, and fontColor is parsed from text by ColorUtil.
 */
package com.torderix.metro.reactnative.map.uimanager;

import com.torderix.metro.reactnative.map.util.ColorUtil;
import com.torderix.metro.reactnative.map.util.LatLngUtil;
import com.torderix.metro.reactnative.map.view.OverlayText;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Exposes OverlayText to JavaScript as "BaiduMapOverlayText".
 */
public class OverlayTextManager extends SimpleViewManager<OverlayText> {

    @Override
    public String getName() {
        // The name JS components use to create this view.
        return "BaiduMapOverlayText";
    }

    @Override
    protected OverlayText createViewInstance(ThemedReactContext context) {
        return new OverlayText(context);
    }

    @ReactProp(name = "location")
    public void setLocation(OverlayText view, ReadableMap location) {
        view.setLocation(LatLngUtil.fromReadableMap(location));
    }

    @ReactProp(name = "text")
    public void setText(OverlayText view, String text) {
        view.setText(text);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(OverlayText view, int fontSize) {
        // When JS removes the prop, React passes the int default, 0.
        view.setFontSize(fontSize);
    }

    @ReactProp(name = "fontColor")
    public void setFontColor(OverlayText view, String fontColor) {
        // Eight hex digits carry alpha first, so "#80000000" is black at about half opacity.
        view.setFontColor(ColorUtil.fromString(fontColor));
    }
}
