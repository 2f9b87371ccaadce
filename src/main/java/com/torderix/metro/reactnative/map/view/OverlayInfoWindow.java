/*
 * Shows a title in a padded text bubble as the map's info window at a location. Setting the
 * location or the title rebuilds the window and shows it through update, which also records this
 * view in sShown as the window shown on its map. removeFromMap reads that record, so only the view
 * currently shown hides the window. Nothing happens until addTopMap gives the view a map.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.torderix.metro.reactnative.map.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A window with a title above a point. A map shows one window at a time, so the last one added
 * or changed is the one shown.
 */
public class OverlayInfoWindow extends View implements OverlayView {
    /**
     * Keys are held weakly by the WeakHashMap and values through WeakReference, so this record
     * keeps neither a map nor a removed view alive.
     */
    private static final Map<BaiduMap, WeakReference<OverlayInfoWindow>> sShown = new WeakHashMap<>();
    private BaiduMap mBaiduMap;
    private LatLng mLocation;
    private String mTitle;

    public OverlayInfoWindow(Context context) {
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

    private void update() {
        if (mBaiduMap == null) {
            return;
        }
        if (mLocation == null) {
            mBaiduMap.hideInfoWindow();
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setText(mTitle);
        textView.setBackgroundResource(R.drawable.rn_map_info_window_bg);
        // 8 dp in pixels, for example 16 at density 2; the y offset below is then -96 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        mBaiduMap.showInfoWindow(new InfoWindow(textView, mLocation, -padding * 6));
        sShown.put(mBaiduMap, new WeakReference<>(this));
    }

    @Override
    public void addTopMap(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        update();
    }

    @Override
    public void removeFromMap(BaiduMap baiduMap) {
        WeakReference<OverlayInfoWindow> shown = sShown.get(baiduMap);
        if (shown != null && shown.get() == this) {
            baiduMap.hideInfoWindow();
            sShown.remove(baiduMap);
        }
        mBaiduMap = null;
    }
}
