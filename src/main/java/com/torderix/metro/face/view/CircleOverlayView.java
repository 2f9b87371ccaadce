package com.torderix.metro.face.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * The overlay of the face check: a circle of 70% of the view's width, centred across and with
 * its centre at 40% of the height.
 */
public class CircleOverlayView extends AbstractOverlayView {

    private final Rect mMaskBounds = new Rect();

    public CircleOverlayView(Context context) {
        super(context);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Rect getMaskBounds() {
        int width = getWidth();
        int height = getHeight();
        int radius = (int) (Math.min(width, height) * 0.35f);
        int centerX = width / 2;
        int centerY = (int) (height * 0.4f);
        mMaskBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        return mMaskBounds;
    }
}
