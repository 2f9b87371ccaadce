/*
 * Stand-in for the Baidu map SDK, which is not served: a text label at a point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Keeps only position, text, font size and colours; the Baidu SDK's TextOptions can also set
 * alignment, typeface and rotation.
 */
public class TextOptions extends OverlayOptions {
    LatLng mPosition;
    String mText;
    int mFontSize = 12;
    int mFontColor = 0xFF000000;
    int mBgColor;

    public TextOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("position can not be null");
        }
        mPosition = position;
        return this;
    }

    public TextOptions text(String text) {
        if (text == null || text.length() == 0) {
            throw new IllegalArgumentException("text can not be null or empty");
        }
        mText = text;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        mFontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        mFontColor = fontColor;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }
}
