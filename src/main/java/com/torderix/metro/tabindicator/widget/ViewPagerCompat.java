package com.torderix.metro.tabindicator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the main tabs. In view touch mode it leaves every touch to the page it shows, so
 * the tabs change only through the indicator (or code), never by swiping.
 */
public class ViewPagerCompat extends ViewPager {
    private boolean mViewTouchMode = false;

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewTouchMode(boolean viewTouchMode) {
        mViewTouchMode = viewTouchMode;
    }

    public boolean isViewTouchMode() {
        return mViewTouchMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mViewTouchMode) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mViewTouchMode) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean arrowScroll(int direction) {
        if (mViewTouchMode) {
            return false;
        }
        return super.arrowScroll(direction);
    }
}
