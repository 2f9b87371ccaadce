/*
 * Stand-in for the Baidu map SDK, which is not served: a filled circle with an outline, its radius
 * in metres.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    LatLng mCenter;
    int mRadius;
    int mFillColor = 0xFF000000;
    Stroke mStroke;

    public CircleOptions center(LatLng center) {
        if (center == null) {
            throw new IllegalArgumentException("circle center can not be null");
        }
        mCenter = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        mStroke = stroke;
        return this;
    }
}
