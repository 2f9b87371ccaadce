package com.torderix.metro.reactnative.map.util;

import com.baidu.mapapi.map.Stroke;
import com.facebook.react.bridge.ReadableMap;

/**
 * An outline as JS gives it: {width (pixels), color (a colour string)}.
 */
public class StrokeUtil {

    public static Stroke fromReadableMap(ReadableMap map) {
        return new Stroke(map.getInt("width"), ColorUtil.fromString(map.getString("color")));
    }
}
