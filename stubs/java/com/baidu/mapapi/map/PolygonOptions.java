/*
 * Stand-in for the Baidu map SDK, which is not served: a filled shape with an outline.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions extends OverlayOptions {
    final List<LatLng> mPoints = new ArrayList<>();
    int mFillColor = 0xFF000000;
    Stroke mStroke = new Stroke(5, 0xFF000000);

    /**
     * A shape needs at least three points.
     */
    public PolygonOptions points(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            throw new IllegalArgumentException("points count can not less than 3");
        }
        mPoints.clear();
        mPoints.addAll(points);
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        mStroke = stroke;
        return this;
    }
}
