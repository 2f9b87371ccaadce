/*
 * Stand-in for the Baidu map SDK, which is not served: a line through points.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    final List<LatLng> mPoints = new ArrayList<>();
    int mColor = 0xFF000000;
    int mWidth = 5;

    /**
     * A line needs at least two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("points count can not less than 2");
        }
        mPoints.clear();
        mPoints.addAll(points);
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions width(int width) {
        if (width > 0) {
            mWidth = width;
        }
        return this;
    }
}
