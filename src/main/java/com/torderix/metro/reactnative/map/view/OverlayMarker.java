/*
 * Draws a marker with a fixed icon and a title at a location. Each setter redraws through update.
 * No marker is drawn until a location is set, while a null title is still passed on.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torderix.metro.reactnative.map.R;

/**
 * A marker at a point, with a title.
 */
public class OverlayMarker extends BaseOverlayView {
    private LatLng mLocation;
    private String mTitle;

    public OverlayMarker(Context context) {
        super(context);
    }

    public void setLocation(LatLng location) {
        mLocation = location;
        update();
    }

    public void setTitle(String title) {
        mTitle = title;
        update();
    }

    @Override
    protected OverlayOptions getOptions() {
        if (mLocation == null) {
            return null;
        }
        // The icon is loaded from the resource again on every redraw.
        return new MarkerOptions().position(mLocation).title(mTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka));
    }
}
