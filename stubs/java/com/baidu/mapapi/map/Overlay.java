/*
 * Stand-in for the Baidu map SDK, which is not served: an overlay placed on a map, made from its
 * options.
 */
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap mMap;
    OverlayOptions mOptions;

    Overlay() {
    }

    /**
     * Takes the overlay off its map; a second call does nothing.
     */
    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }
}
