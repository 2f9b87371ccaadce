package com.torderix.metro.homepage.common.widget;

/**
 * Four paddings in dp, converted by the caller.
 */
public class PaddingValue {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public PaddingValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
