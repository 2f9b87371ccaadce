/*
 * Stand-in for the Baidu map SDK, which is not served (the route overlay helper that ships with
 * its samples): puts one public transport route on a map, a marker at its start, its end and each
 * step's entrance, and a line along each step's points. Subclasses choose the start and end icons;
 * a null icon leaves the map's default. The stand-in map has no camera, so zoomToSpan does
 * nothing.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private static final int LINE_COLOR = 0xB00DA0FF;

    private final BaiduMap mBaiduMap;
    private TransitRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();
    /** The markers of the steps' entrances, by step index. */
    private final List<Marker> mStepMarkers = new ArrayList<>();

    public TransitRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(TransitRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Told the index of the step whose entrance marker was clicked.
     *
     * @return true when handled
     */
    public boolean onRouteNodeClick(int index) {
        return false;
    }

    /**
     * Puts the route on the map, after taking off what an earlier call put there.
     */
    public final void addToMap() {
        removeFromMap();
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        List<TransitRouteLine.TransitStep> steps = mRouteLine.getAllStep();
        for (TransitRouteLine.TransitStep step : steps) {
            RouteNode entrance = step.getEntrance();
            Marker marker = null;
            if (entrance != null && entrance.getLocation() != null) {
                marker = (Marker) add(new MarkerOptions().position(entrance.getLocation()).title(step.getInstructions()));
            }
            mStepMarkers.add(marker);
            if (step.getWayPoints().size() >= 2) {
                add(new PolylineOptions().points(step.getWayPoints()).color(LINE_COLOR).width(10));
            }
        }
        RouteNode starting = mRouteLine.getStarting();
        if (starting != null && starting.getLocation() != null) {
            add(new MarkerOptions().position(starting.getLocation()).icon(getStartMarker()).title(starting.getTitle()));
        }
        RouteNode terminal = mRouteLine.getTerminal();
        if (terminal != null && terminal.getLocation() != null) {
            add(new MarkerOptions().position(terminal.getLocation()).icon(getTerminalMarker()).title(terminal.getTitle()));
        }
    }

    private void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
        mStepMarkers.clear();
    }

    /**
     * Moves the camera to show the whole route; the stand-in map has no camera.
     */
    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = mStepMarkers.indexOf(marker);
        return index >= 0 && onRouteNodeClick(index);
    }

    private Overlay add(OverlayOptions options) {
        Overlay overlay = mBaiduMap.addOverlay(options);
        mOverlays.add(overlay);
        return overlay;
    }
}
