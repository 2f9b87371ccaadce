/*
 * Draws a rounded-corner image behind this layout's children, taken from a drawable resource. On
 * measure, the drawable is decoded and scaled once so that its width matches the measured width.
 * On draw, that scaled bitmap is cropped to the current width and height, given 8dp rounded
 * corners, cached for that size and painted at the origin. Each size is cropped only once.
 */
package com.torderix.msx.uiwidget.components.station;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.utils.BitmapUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义布局，用来实现views的背景
 *
 */
public class BwtConstraintLayout extends ConstraintLayout {
    /**
     * Resource id of the background drawable; set from the layout attribute, falling back to the
     * default drawable when no attribute or no attributes are supplied.
     */
    private int mBackgroundResource = R.drawable.uibiz_station_custom_bg;
    /**
     * Set only in onMeasure while it is still null, so later width changes reuse the scaling from
     * the first non-zero measure.
     */
    private Bitmap mBackgroundBitmap;
    private Paint mPaint;
    /**
     * Last measured size, used for the first scaling and as the crop size and cache key when
     * drawing.
     */
    private int mWidth, mHeight;
    /**
     * Keyed by "width*height", e.g. "1080*400". Entries are never removed, so each distinct size
     * keeps its own cropped bitmap.
     */
    private Map<String, Bitmap> mCachedBitmap;

    public BwtConstraintLayout(Context context) {
        this(context, null);
    }

    public BwtConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BwtConstraintLayout);
            mBackgroundResource = typedArray.getResourceId(R.styleable.BwtConstraintLayout_uibiz_bwtconstraint_background, R.drawable.uibiz_station_custom_bg);
            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mCachedBitmap = new HashMap<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // 调整背景图片的大小
        if (mBackgroundBitmap == null && mWidth > 0) {
            Bitmap resource = BitmapFactory.decodeResource(getResources(), mBackgroundResource);
            float ratio = (float) mWidth / (float) resource.getWidth();
            mBackgroundBitmap = BitmapUtil.scaleBitmap(resource, ratio);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view's own content is drawn first and the background over it. Children are drawn
        // afterwards by dispatchDraw, so the background stays beneath them.
        super.onDraw(canvas);
        drawBackground(canvas);
    }

    /**
     * 按width和height缓存裁剪并圆角处理后的背景bitmap，再绘制到画布上
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // A width of 1080 and a height of 400 give the key "1080*400". A size seen before reuses
        // its cropped, rounded bitmap instead of cropping again.
        String key = mWidth + "*" + mHeight;
        if (!mCachedBitmap.containsKey(key)) {
            Bitmap cropBitmap = BitmapUtil.cropBitmap(mBackgroundBitmap, mWidth, mHeight);
            cropBitmap = BitmapUtil.toRoundCorner(cropBitmap, DensityUtil.dp2px(getContext(), 8f), mPaint);
            mCachedBitmap.put(key, cropBitmap);
        }
        Paint paint = new Paint();
        canvas.drawBitmap(mCachedBitmap.get(key), 0, 0, paint);
    }
}
