/*
 * Adapts ViewPager page callbacks to a single OnTabSelectedListener. Only onPageSelected is passed
 * on, with the new page index; scroll offsets and scroll-state changes are dropped.
 */
package com.torderix.metro.tabindicator.business;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener of the main tab pager that only reports the selected tab.
 */
public class TabChangeListener implements ViewPager.OnPageChangeListener {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final OnTabSelectedListener mListener;

    public TabChangeListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A null listener is allowed, and selections are then ignored.
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
