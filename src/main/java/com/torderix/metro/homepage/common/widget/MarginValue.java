package com.torderix.metro.homepage.common.widget;

/**
 * A width and height pair for layout params, in pixels or a LayoutParams constant.
 */
public class MarginValue {
    public int paramWidth;
    public int paramHeigh;

    public MarginValue(int paramWidth, int paramHeigh) {
        this.paramWidth = paramWidth;
        this.paramHeigh = paramHeigh;
    }
}
