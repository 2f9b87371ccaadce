/*
 * Draws a polyline in one colour and width through a list of points, redrawn by update whenever a
 * setter is called.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A line through two or more points.
 */
public class OverlayPolyline extends BaseOverlayView {
    private List<LatLng> mPoints;
    private int mColor = 0xAAFF0000;
    private int mWidth = 4;

    public OverlayPolyline(Context context) {
        super(context);
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setPoints(List<LatLng> points) {
        mPoints = points;
        update();
    }

    public void setColor(int color) {
        mColor = color;
        update();
    }

    public void setWidth(int width) {
        mWidth = width;
        update();
    }

    @Override
    protected OverlayOptions getOptions() {
        // With one point, or none, getOptions returns null, so update removes the old line and
        // draws nothing.
        if (mPoints == null || mPoints.size() < 2) {
            return null;
        }
        return new PolylineOptions().points(mPoints).color(mColor).width(mWidth);
    }
}
