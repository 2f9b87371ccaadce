/*
 * Decides, gesture by gesture, whether the refresh layout may take the touch. A gesture that moves
 * past the touch slop and further sideways than vertically is left to the children until it ends.
 * Any other gesture goes through the normal SwipeRefreshLayout interception. The start point and
 * the horizontal flag are reset on each press.
 */
package com.torderix.metro.mine.common.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that only takes vertical drags, so a horizontal list inside it can still be
 * swiped sideways.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set once a gesture has moved further sideways than down; cleared on the next press.
     */
    private boolean mHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is in pixels scaled for the screen density, and a sideways move smaller than
        // this never counts as horizontal.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays with the child, even if it later
                // turns vertical.
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // For example, with a slop of 24, dx 30 and dy 10 mark the gesture horizontal.
                // With dx 20 and dy 5 it stays undecided, because dx is under the slop.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        // ACTION_DOWN must reach the parent too, so that its own pull tracking starts from the
        // press.
        return super.onInterceptTouchEvent(ev);
    }
}
