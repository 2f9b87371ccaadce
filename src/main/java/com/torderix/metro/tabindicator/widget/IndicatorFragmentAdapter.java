/*
 * Supplies pager pages from a fragment list, with the page count taken from a parallel TabBean
 * list. Titles are cached from each entry's router name. Every data change also rebuilds the tab
 * indicator. notifyDataSetChanged and getItemPosition share a countdown that makes the pager drop
 * and recreate the pages it currently holds.
 */
package com.torderix.metro.tabindicator.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torderix.metro.tabindicator.TabBean;

import java.util.List;

public class IndicatorFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public PageIndicator mPageIndicator;
    private FragmentManager mFm;

    private List<TabBean> mTabObject;
    private String[] mTitles;

    private int mChildCount = 0;
    private int mLastCount = 0;


    public IndicatorFragmentAdapter(FragmentManager fm, List<TabBean> tabObjects, PageIndicator indicator, List<Fragment> fragments) {
        // With this behaviour, only the current fragment reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFm = fm;
        this.mFragments = fragments;
        this.mPageIndicator = indicator;
        this.mTabObject = tabObjects;
        init();
        // Keeps the starting page count as the baseline for the first data change.
        mLastCount = getCount();
    }

    public void setTabObject(List<TabBean> object) {
        this.mTabObject = object;
        init();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every current page reports POSITION_NONE once, so all fragments are recreated.
        mChildCount = Math.max(getCount(), mLastCount);
        // For example, going from 5 tabs to 3 sets the countdown to 5, so up to five page checks
        // answer POSITION_NONE. The baseline then becomes 3.
        mLastCount = getCount();
        super.notifyDataSetChanged();
        // The indicator is rebuilt after the pager, so the tabs match the new count.
        mPageIndicator.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one unit of the countdown. Once it reaches zero, the default answer
        // from the superclass applies again.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Replaces both lists together. getItem reads fragments by page position, so the fragment list
     * must be at least as long as the tab list.
     */
    public void setTabEntity(List<TabBean> objects, List<Fragment> fragments) {
        mTabObject = objects;
        mFragments = fragments;
        init();
        notifyDataSetChanged();
    }

    private void init() {
        mTitles = new String[mTabObject.size()];
        for (int i = 0; i < mTabObject.size(); i++) {
            mTitles[i] = mTabObject.get(i).getRouterName();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabObject.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position wraps around the title count. For example, position 7 with 5 titles gives
        // the title at index 2.
        return mTitles[position % mTitles.length];
    }
}
