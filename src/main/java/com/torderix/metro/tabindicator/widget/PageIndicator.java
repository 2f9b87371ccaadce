/*
 * The contract between a ViewPager and a tab indicator. Because it extends OnPageChangeListener,
 * an indicator can be registered on the pager directly while it binds, selects, rebuilds and
 * exposes its tab views.
 */
package com.torderix.metro.tabindicator.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.tabindicator.TabBean;

import java.util.List;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setTabObjects(List<TabBean> bean);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    View getTabContentView(int index);

    void notifyDataSetChanged();
}
