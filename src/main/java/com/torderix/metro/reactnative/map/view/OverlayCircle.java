/*
 * Draws a circle overlay from a centre, a radius, a fill colour and an outline. Every setter
 * redraws through update. No circle is drawn until a centre is set; the other props have defaults,
 * so a centre alone is enough.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

/**
 * A filled circle around a centre, its radius in metres.
 */
public class OverlayCircle extends BaseOverlayView {
    private LatLng mCenter;
    /**
     * In metres, used when JS sets no radius.
     */
    private int mRadius = 1400;
    private int mFillColor = 0x000000FF;
    private Stroke mStroke = new Stroke(5, 0xAA000000);

    public OverlayCircle(Context context) {
        super(context);
    }

    public void setCenter(LatLng center) {
        mCenter = center;
        update();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        update();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        update();
    }

    /**
     * The Stroke object is kept and passed to CircleOptions unchanged on each redraw.
     */
    public void setStroke(Stroke stroke) {
        mStroke = stroke;
        update();
    }

    @Override
    protected OverlayOptions getOptions() {
        if (mCenter == null) {
            return null;
        }
        return new CircleOptions().center(mCenter).radius(mRadius).fillColor(mFillColor).stroke(mStroke);
    }
}
