package com.torderix.metro.reactnative.map.view;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

/**
 * An overlay view made from one set of options. Its overlay is put on the map when the view is
 * added to a map view and replaced whenever a prop changes; until the props are complete
 * (getOptions gives null) nothing is drawn.
 */
public abstract class BaseOverlayView extends View implements OverlayView {
    private BaiduMap mBaiduMap;
    private Overlay mOverlay;

    public BaseOverlayView(Context context) {
        super(context);
    }

    /**
     * The options of the overlay as the props stand, or null while they are incomplete.
     */
    protected abstract OverlayOptions getOptions();

    protected void update() {
        if (mOverlay != null) {
            mOverlay.remove();
            mOverlay = null;
        }
        if (mBaiduMap == null) {
            return;
        }
        OverlayOptions options = getOptions();
        if (options != null) {
            mOverlay = mBaiduMap.addOverlay(options);
        }
    }

    @Override
    public void addTopMap(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        update();
    }

    @Override
    public void removeFromMap(BaiduMap baiduMap) {
        mBaiduMap = null;
        update();
    }
}
