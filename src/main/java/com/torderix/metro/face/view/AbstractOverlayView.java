/*
 * Subclasses supply only the mask bounds. Each draw builds an even-odd path of the whole view plus
 * the oval, so filling it dims everything except the oval, and then the oval is stroked as the
 * rim. Both paints are configured once in init(), which every constructor calls.
 */
package com.torderix.metro.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torderix.metro.face.R;

/**
 * Layer over the camera preview: it dims everything outside the mask (the oval inside
 * getMaskBounds()) and rims the mask. The face check only reads the picture inside the mask.
 */
public abstract class AbstractOverlayView extends View {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every draw and reset each time.
     */
    private final Path mPath = new Path();

    public AbstractOverlayView(Context context) {
        super(context);
        init();
    }

    public AbstractOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(getResources().getColor(R.color.face_mask));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels, for example 6 px at density 2.
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(getResources().getColor(R.color.face_mask_border));
    }

    /**
     * The mask's bounds in this view's coordinates.
     */
    public abstract Rect getMaskBounds();

    @Override
    protected void onDraw(Canvas canvas) {
        Rect bounds = getMaskBounds();
        // Empty bounds, as before layout, draw nothing at all, not even the dimming.
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        RectF oval = new RectF(bounds);
        mPath.reset();
        // With even-odd filling, the area covered by both the rectangle and the oval is left
        // unfilled, which cuts the oval hole.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addOval(oval, Path.Direction.CW);
        canvas.drawPath(mPath, mMaskPaint);
        canvas.drawOval(oval, mBorderPaint);
    }
}
