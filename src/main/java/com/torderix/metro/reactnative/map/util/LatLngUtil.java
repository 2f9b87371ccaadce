/*
 * Converts between JS points, maps with latitude and longitude keys, and the map SDK's LatLng, one
 * point at a time or as an array of points.
 */
package com.torderix.metro.reactnative.map.util;

import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A point between JS ({latitude, longitude}) and the map SDK.
 */
public class LatLngUtil {

    public static LatLng fromReadableMap(ReadableMap map) {
        // Latitude comes first in the LatLng constructor, so swapping the keys would mirror the
        // point.
        return new LatLng(map.getDouble("latitude"), map.getDouble("longitude"));
    }

    /**
     * Every entry of the array is a point map.
     */
    public static List<LatLng> fromReadableArray(ReadableArray array) {
        // Points keep the array's order; an empty array gives an empty list.
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            points.add(fromReadableMap(array.getMap(i)));
        }
        return points;
    }

    /**
     * The inverse of fromReadableMap, building a new map on each call, for handing a point back to
     * JS.
     */
    public static WritableMap convertToWritableMap(LatLng latLng) {
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", latLng.latitude);
        map.putDouble("longitude", latLng.longitude);
        return map;
    }
}
