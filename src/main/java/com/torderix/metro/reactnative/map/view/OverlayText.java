/*
 * Draws a text label at a location with a font size and colour, redrawn by update whenever a
 * setter is called.
 */
package com.torderix.metro.reactnative.map.view;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * A text label at a point.
 */
public class OverlayText extends BaseOverlayView {
    private LatLng mLocation;
    private String mText;
    /**
     * Default size, used when JS sets none.
     */
    private int mFontSize = 12;
    private int mFontColor = 0xFFFF00FF;

    public OverlayText(Context context) {
        super(context);
    }

    public void setLocation(LatLng location) {
        mLocation = location;
        update();
    }

    public void setText(String text) {
        mText = text;
        update();
    }

    public void setFontSize(int fontSize) {
        mFontSize = fontSize;
        update();
    }

    public void setFontColor(int fontColor) {
        mFontColor = fontColor;
        update();
    }

    @Override
    protected OverlayOptions getOptions() {
        // TextUtils.isEmpty is true for both null and "", so a label needs a location and at least
        // one character; clearing the text removes the label drawn before.
        if (mLocation == null || TextUtils.isEmpty(mText)) {
            return null;
        }
        return new TextOptions().position(mLocation).text(mText).fontSize(mFontSize).fontColor(mFontColor);
    }
}
