/*
 * Draws a filled polygon with an outline through a list of points, redrawn by update whenever a
 * setter is called. With fewer than three points, or none, nothing is drawn and any polygon
 * already shown is removed.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A filled shape through three or more points.
 */
public class OverlayPolygon extends BaseOverlayView {
    private List<LatLng> mPoints;
    private int mFillColor = 0xAAFFFF00;
    private Stroke mStroke = new Stroke(5, 0xAA00FF00);

    public OverlayPolygon(Context context) {
        super(context);
    }

    /**
     * The list is kept by reference, so later changes to it are drawn only at the next update.
     */
    public void setPoints(List<LatLng> points) {
        mPoints = points;
        update();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        update();
    }

    public void setStroke(Stroke stroke) {
        mStroke = stroke;
        update();
    }

    @Override
    protected OverlayOptions getOptions() {
        if (mPoints == null || mPoints.size() < 3) {
            return null;
        }
        return new PolygonOptions().points(mPoints).fillColor(mFillColor).stroke(mStroke);
    }
}
