package com.torderix.metro.homepage.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torderix.metro.homepage.common.api.data.BwtHomePageSpUtil;

/**
 * Floating button the user can drag. On release it snaps to the nearer side edge and remembers the
 * side and its top, which the home page reads back to place it next time. A touch that moves less
 * than the touch slop stays a click.
 */
public class DragFloatActionButton extends FloatingActionButton {

    private float mDownRawX;
    private float mDownRawY;
    private float mStartTranslationX;
    private float mStartTranslationY;
    private boolean mDragging;
    private final int mTouchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.floatingActionButtonStyle);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    setTranslationX(mStartTranslationX + dx);
                    setTranslationY(mStartTranslationY + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    dropAtEdge();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the dragged top inside the parent, puts the button against the nearer side and saves
     * both.
     */
    private void dropAtEdge() {
        View parent = (View) getParent();
        int parentWidth = parent != null ? parent.getWidth() : 0;
        int parentHeight = parent != null ? parent.getHeight() : 0;
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        boolean left = centerX < parentWidth / 2f;
        int top = Math.round(getTop() + getTranslationY());
        if (parentHeight > 0) {
            top = Math.max(0, Math.min(top, parentHeight - getHeight()));
        }
        setTranslationX(0);
        setTranslationY(0);

        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(left ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = top;
            setLayoutParams(params);
        }

        BwtHomePageSpUtil.setHpWifiLocation(getContext(), left);
        BwtHomePageSpUtil.setHpWifiY(getContext(), top);
    }
}
