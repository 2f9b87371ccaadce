/*
 * Stand-in for the Baidu map SDK, which is not served: what an overlay is made from. The stand-in
 * map draws no tiles; it keeps its overlays as data.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /**
     * The overlay these options make (a Marker for MarkerOptions).
     */
    Overlay newOverlay() {
        return new Overlay();
    }
}
