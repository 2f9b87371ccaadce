/*
 * Stand-in for the Baidu map SDK, which is not served: the map view. It shows a plain surface (no
 * tiles are served) and holds its BaiduMap; after onDestroy the map is cleared.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onDestroy() {
        mMap.clear();
    }
}
