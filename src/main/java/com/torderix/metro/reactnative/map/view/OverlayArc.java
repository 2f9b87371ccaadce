/*
 * Draws an arc overlay through a start, middle and end point in a set colour and width. Each
 * setter stores its prop and calls update from BaseOverlayView, which removes the current arc and
 * adds a new one built by getOptions. Until points are set, nothing is drawn.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;

import com.baidu.mapapi.map.ArcOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * An arc through three points.
 */
public class OverlayArc extends BaseOverlayView {

    /**
     * The start, middle and end of an arc.
     */
    public static class Points {
        /**
         * Final, so the points of an arc change only when a new Points is passed to setPoints.
         */
        private final LatLng mStart;
        private final LatLng mMiddle;
        private final LatLng mEnd;

        public Points(LatLng start, LatLng middle, LatLng end) {
            mStart = start;
            mMiddle = middle;
            mEnd = end;
        }
    }

    private Points mPoints;
    private int mColor = 0xAA00FF00;
    private int mWidth = 4;

    public OverlayArc(Context context) {
        super(context);
    }

    public void setPoints(Points points) {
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
        if (mPoints == null) {
            return null;
        }
        return new ArcOptions().points(mPoints.mStart, mPoints.mMiddle, mPoints.mEnd).color(mColor).width(mWidth);
    }
}
