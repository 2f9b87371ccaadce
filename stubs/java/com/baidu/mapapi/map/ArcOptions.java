/*
 * Stand-in for the Baidu map SDK, which is not served: an arc through a start, a middle and an end
 * point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class ArcOptions extends OverlayOptions {
    LatLng mStart;
    LatLng mMiddle;
    LatLng mEnd;
    int mColor = 0xFF000000;
    int mWidth = 5;

    public ArcOptions points(LatLng start, LatLng middle, LatLng end) {
        if (start == null || middle == null || end == null) {
            throw new IllegalArgumentException("start and middle and end points can not be null");
        }
        mStart = start;
        mMiddle = middle;
        mEnd = end;
        return this;
    }

    public ArcOptions color(int color) {
        mColor = color;
        return this;
    }

    public ArcOptions width(int width) {
        if (width > 0) {
            mWidth = width;
        }
        return this;
    }
}
