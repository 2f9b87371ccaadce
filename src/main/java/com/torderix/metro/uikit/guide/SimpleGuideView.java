/*
 * Paints a dark mask over the activity's window, with a rounded hole at each target, a tip bitmap
 * above or below each hole, and one dismiss bitmap beside a reference view. show() adds the view
 * to the decor view and hide() removes it. Targets may be set before or after showing, because
 * each draw locates every view again. onDraw records where the dismiss bitmap landed, and
 * onTouchEvent tests releases against that rectangle, so a tap only counts once a draw has placed
 * it.
 */
package com.torderix.metro.uikit.guide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单引导蒙层：遮罩上把目标视图挖空高亮，并在其上方或下方画提示图；另有一张“关闭”图
 * （如“我知道了”），点它时通知 {@link OnDismissClickListener}（由调用方 {@link #hide()}）。
 * Every other touch is swallowed while the guide shows.
 */
public class SimpleGuideView extends View {

    /** 提示图相对目标的位置 */
    public enum TargetGravity {
        TOP,
        BOTTOM
    }

    /** 高亮区域的形状 */
    public enum TargetShape {
        /**
         * This is the only shape onDraw cuts a hole for; a target with a null shape still gets its
         * tip bitmap but no hole.
         */
        RECTANGLE_ROUND
    }

    public interface OnDismissClickListener {
        void onDismiss();
    }

    /** 一个高亮目标及其提示图 */
    public static class Target {
        private final View mView;
        private final Bitmap mBitmap;
        private final TargetGravity mGravity;
        private final TargetShape mShape;
        /**
         * Starts at 0, so without setPadding the hole matches the view's bounds exactly.
         */
        private int mPadding;

        public Target(View view, Bitmap bitmap, TargetGravity gravity, TargetShape shape) {
            mView = view;
            mBitmap = bitmap;
            mGravity = gravity;
            mShape = shape;
        }

        /** 高亮区域在目标四周多出的像素 */
        public void setPadding(int padding) {
            mPadding = padding;
        }
    }

    /** 关闭图：画在参照视图的上方或下方，点中即关闭 */
    public static class DismissTarget {
        private final View mView;
        private final Bitmap mBitmap;
        private final OnDismissClickListener mListener;
        private final TargetGravity mGravity;
        /**
         * Moves the bitmap further up for TOP and further down for BOTTOM; a negative value pulls
         * it onto the reference view.
         */
        private int mOffsetY;

        public DismissTarget(View view, Bitmap bitmap, OnDismissClickListener listener, TargetGravity gravity) {
            mView = view;
            mBitmap = bitmap;
            mListener = listener;
            mGravity = gravity;
        }

        /** 与参照视图之间的竖直距离（像素） */
        public void setOffsetY(int offsetY) {
            mOffsetY = offsetY;
        }
    }

    private static final int MASK_COLOR = 0x99000000;

    private final Activity mActivity;
    private final List<Target> mTargets = new ArrayList<>();
    private DismissTarget mDismissTarget;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Where the dismiss bitmap was last drawn, in this view's coordinates. It is empty when
     * nothing was drawn, and then no touch dismisses.
     */
    private final RectF mDismissRect = new RectF();
    private final int[] mSelfLocation = new int[2];
    private final int[] mViewLocation = new int[2];

    public SimpleGuideView(Activity activity) {
        super(activity);
        mActivity = activity;
        // A separate layer lets the CLEAR paint erase only the mask drawn by this view, leaving
        // what lies beneath visible through the holes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(MASK_COLOR);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void addTarget(Target target) {
        mTargets.add(target);
        invalidate();
    }

    public void setDismissTarget(DismissTarget dismissTarget) {
        mDismissTarget = dismissTarget;
        invalidate();
    }

    /** 盖到当前页面上 */
    public void show() {
        // A second show() while already attached does nothing, so the view is never added twice.
        if (mActivity == null || mActivity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 移除蒙层 */
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Places rect on the given view's bounds, in this view's coordinates. */
    private boolean locate(View view, int padding, RectF rect) {
        // Returns false for a missing view or one not yet laid out, so its hole and bitmap are
        // skipped in this frame.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        view.getLocationInWindow(mViewLocation);
        // Relies on mSelfLocation having been filled by onDraw first. For example, a 300 x 60 view
        // at window (40, 500), with padding 8 and this view at (0, 0), gives 32..348 across and
        // 492..568 down.
        float l = mViewLocation[0] - mSelfLocation[0] - padding;
        float t = mViewLocation[1] - mSelfLocation[1] - padding;
        rect.set(l, t, l + view.getWidth() + 2 * padding, t + view.getHeight() + 2 * padding);
        return true;
    }

    /** Places out beside the anchor (above for TOP, below for BOTTOM), centred on it. */
    private void placeBitmap(Bitmap bitmap, RectF anchor, TargetGravity gravity, int gap, RectF out) {
        float cx = anchor.centerX();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // A 120 x 40 bitmap with gap 10 above an anchor whose top is 500 gets top 450; below an
        // anchor whose bottom is 560, its top is 570.
        float top = gravity == TargetGravity.TOP ? anchor.top - gap - h : anchor.bottom + gap;
        out.set(cx - w / 2f, top, cx + w / 2f, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        getLocationInWindow(mSelfLocation);
        float corner = 8 * getResources().getDisplayMetrics().density;
        RectF tip = new RectF();
        for (Target target : mTargets) {
            if (!locate(target.mView, target.mPadding, mRect)) {
                continue;
            }
            if (target.mShape == TargetShape.RECTANGLE_ROUND) {
                canvas.drawRoundRect(mRect, corner, corner, mClearPaint);
            }
            if (target.mBitmap != null) {
                // Tip bitmaps use no gap, so they touch the edge of the hole.
                placeBitmap(target.mBitmap, mRect, target.mGravity, 0, tip);
                canvas.drawBitmap(target.mBitmap, null, tip, mBitmapPaint);
            }
        }
        // Cleared each frame, so a dismiss bitmap that could not be placed this time cannot be
        // tapped at its old spot.
        mDismissRect.setEmpty();
        if (mDismissTarget != null && mDismissTarget.mBitmap != null
                && locate(mDismissTarget.mView, 0, mRect)) {
            placeBitmap(mDismissTarget.mBitmap, mRect, mDismissTarget.mGravity, mDismissTarget.mOffsetY, mDismissRect);
            canvas.drawBitmap(mDismissTarget.mBitmap, null, mDismissRect, mBitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release inside the drawn dismiss bitmap notifies the listener. The guide is not
        // removed here; the listener has to call hide().
        if (event.getAction() == MotionEvent.ACTION_UP && mDismissTarget != null
                && mDismissRect.contains(event.getX(), event.getY())) {
            if (mDismissTarget.mListener != null) {
                mDismissTarget.mListener.onDismiss();
            }
            // performClick also runs any OnClickListener set on this view and sends the
            // accessibility click event.
            performClick();
        }
        // The guide takes every touch while it shows.
        return true;
    }
}
