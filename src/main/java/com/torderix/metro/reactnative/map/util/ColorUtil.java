package com.torderix.metro.reactnative.map.util;

import android.graphics.Color;

/**
 * Colours as JS gives them: "#RRGGBB" or "#AARRGGBB", the "#" optional.
 */
public class ColorUtil {

    /**
     * Throws IllegalArgumentException for text that is no such colour.
     */
    public static int fromString(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
