package com.torderix.metro.reactnative.map.uimanager;

import android.view.View;

import com.baidu.mapapi.map.TextureMapView;
import com.torderix.metro.reactnative.map.view.OverlayView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Exposes the Baidu map view to JavaScript as "BaiduMapView". Overlay components placed inside it
 * draw on its map; the map is released when React drops the view.
 */
public class MapViewManager extends ViewGroupManager<TextureMapView> {

    @Override
    public String getName() {
        return "BaiduMapView";
    }

    @Override
    protected TextureMapView createViewInstance(ThemedReactContext reactContext) {
        return new TextureMapView(reactContext);
    }

    @Override
    public void addView(TextureMapView parent, View child, int index) {
        super.addView(parent, child, index);
        if (child instanceof OverlayView) {
            ((OverlayView) child).addTopMap(parent.getMap());
        }
    }

    @Override
    public void removeViewAt(TextureMapView parent, int index) {
        View child = parent.getChildAt(index);
        if (child instanceof OverlayView) {
            ((OverlayView) child).removeFromMap(parent.getMap());
        }
        super.removeViewAt(parent, index);
    }

    @Override
    public void onDropViewInstance(TextureMapView view) {
        super.onDropViewInstance(view);
        view.onDestroy();
    }
}
