/*
 * Keeps a bottom tab bar in step with a ViewPager. It turns a TabBean list into TabContentView
 * children of a CustomIcsRelativeLayout and forwards pager callbacks to an optional listener.
 * Callers pass the list with setTabObjects, then bind a pager that has an adapter; binding calls
 * notifyDataSetChanged, which builds the tabs. A tab click moves the pager. The pager's
 * onPageSelected then calls setCurrentItem, which loads the selected or unselected icon for each
 * tab through Glide. The width measured here (mParentWidth) and the entry count (mCount) are
 * shared with the inner views, which use them to split the width and to place the dot.
 */
package com.torderix.metro.tabindicator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torderix.metro.R;
import com.torderix.metro.tabindicator.TabBean;
import com.torderix.metro.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTabPageIndicator extends LinearLayout implements PageIndicator {

    private static final String EMPTY_TITLE = "";

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Set to null by setTabObjects(null); notifyDataSetChanged then builds no tabs.
     */
    private List<TabBean> mTabObjects = new ArrayList<>();

    private final CustomIcsRelativeLayout mTabLayout;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    private Runnable mTabSelector;
    private Context mContext;
    private int mMaxTabWidth;
    private int mSelectedTabIndex;

    private OnTabReselectedListener mTabReselectedListener;

    private int mParentWidth;
    /**
     * Counts every list entry, null entries included, and each tab's width is divided by it.
     */
    private int mCount;

    public CustomTabPageIndicator(Context context) {
        this(context, null);
    }

    public CustomTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new CustomIcsRelativeLayout(context);
        mTabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mTabLayout);
    }

    @Override
    public void setTabObjects(List<TabBean> bean) {
        mTabObjects = bean;
        if (bean == null) {
            // A null list leaves mCount at its previous value.
            return;
        }
        mCount = bean.size();
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        final int childCount = mTabLayout.getChildViewCount();
        // With a width limit and at least two tabs, the limit is 40% of the width for three or
        // more tabs and half of it for two. For example, 1080px with 3 tabs gives 432px. Otherwise
        // it is -1.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the measured width so the inner tab views can size themselves from it during
        // their own measure pass.
        final int newWidth = mParentWidth = getMeasuredWidth();

        // When the exact width changes, the current selection is applied again. A pager must be
        // bound, because setCurrentItem throws without one.
        if (lockedExpanded && oldWidth != newWidth && mViewPager != null) {
            // Reapply the selection after the width has changed.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    private final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast holds because addTab gives this listener only to the TabContentView
            // instances it creates.
            TabContentView tabContentView = (TabContentView) view;
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabContentView.getIndex();
            mViewPager.setCurrentItem(newSelected);
            // The reselect callback fires only when the tapped tab is already the pager's current
            // page.
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                mTabReselectedListener.onTabReselected(newSelected);
            }
        }
    };

    /**
     * Copies the tab settings into the new view before initTab runs, because initTab passes them
     * on to the inner TabView when it builds it.
     */
    private void addTab(int index, CharSequence text, String unSelectPic, String selectPic, int unSelectPicDefault, int selectPicDefault, String unSelectColor, String selectColor, boolean isBig) {
        final TabContentView tabView = new TabContentView(getContext());
        tabView.mIndex = index;
        tabView.mSelectColor = selectColor;
        tabView.mUnSelectColor = unSelectColor;
        tabView.mSelectPic = selectPic;
        tabView.mUnSelectPic = unSelectPic;
        tabView.title = text;
        tabView.mIsBig = isBig;
        tabView.mUnSelectPicDefault = unSelectPicDefault;
        tabView.mSelectPicDefault = selectPicDefault;
        tabView.setOnClickListener(mTabClickListener);
        tabView.initTab();
        mTabLayout.addChildView(tabView, isBig);
    }

    public void showOrHideDot(boolean isShow, int index) {
        // Looks the tab up by its position in the row. A null result means there is no tab there,
        // and the call is ignored.
        TabContentView tabView = (TabContentView) mTabLayout.getChildViewAt(index);
        if (tabView == null) {
            return;
        }
        tabView.showOrHideDot(isShow);
    }

    @Override
    public View getTabContentView(int index) {
        return mTabLayout.getChildViewAt(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Updates the tab icons first, then hands the event to the outside listener.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }

    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is ignored, so this indicator is not registered as its listener
        // twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        view.addOnPageChangeListener(this);
        // Builds the tabs now that a pager is bound.
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Returns without change until a pager is bound and a non-empty list has been supplied.
        if (mTabLayout == null || mViewPager == null) {
            return;
        }
        if (mTabObjects == null || mTabObjects.isEmpty()) {
            return;
        }
        // Rebuilds every tab from scratch. Null entries are skipped, but each tab still stores its
        // list position i as its index, so tab indices follow pager pages.
        mTabLayout.removeAllChildView();
        final int count = mTabObjects.size();
        for (int i = 0; i < count; i++) {
            final TabBean object = mTabObjects.get(i);
            if (object == null) {
                continue;
            }
            CharSequence title = object.getRouterName();
            if (TextUtils.isEmpty(title)) {
                title = EMPTY_TITLE;
            }
            String unSelectPic = object.getIconUnsel();
            String selectPic = object.getIconSel();
            String unSelectColor = object.getColorUnsel();
            String selectColor = object.getColorSel();
            int selDefaultImg = object.getDefaultIconSel();
            int unSelDefaultImg = object.getDefaultIconUnsel();
            boolean isBig = object.isBig();
            addTab(i, title, unSelectPic, selectPic, unSelDefaultImg, selDefaultImg, unSelectColor, selectColor, isBig);
        }
        // Clamps the selection when the list shrinks. For example, index 4 with 3 entries becomes
        // 2.
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The pager is bound and the tabs are built first, then the starting position is selected.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // Moves the pager as well, so a call from code and a tab click end in the same state.
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);
        final int tabCount = mTabLayout.getChildViewCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildViewAt(i);
            // Compares the tab's stored list index, not its position in the row, with the selected
            // page.
            final boolean isSelected = (((TabContentView) child).getIndex() == item);
            child.setSelected(isSelected);
            TabContentView contentView = (TabContentView) child;
            contentView.setSelect(isSelected);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Holds a tab's icon and sizes itself to an equal share of the indicator width.
     */
    private class TabView extends LinearLayout {

        private AppCompatImageView mIcon;

        private String mSelectPic;

        private String mUnSelectPic;

        private boolean mIsBig;
        private int mUnSelectPicDefault; // 未选中的图片资源
        private int mSelectPicDefault; // 选中的图片资源

        public TabView(Context context) {
            super(context);
        }

        private void initTabView() {
            mIcon = new AppCompatImageView(mContext);
            mIcon.setId(R.id.tab_tab_bottom_icon);
            mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Big tabs get a 50dp square icon; regular tabs get 22dp.
            int width = mIsBig ? DensityUtil.dp2px(mContext, 50) : DensityUtil.dp2px(mContext, 22);
            int height = mIsBig ? DensityUtil.dp2px(mContext, 50) : DensityUtil.dp2px(mContext, 22);
            LayoutParams params = new LayoutParams(width, height);
            mIcon.setLayoutParams(params);
            setGravity(Gravity.CENTER);
            addView(mIcon);
        }

        public void setSelect(boolean isSelect) {
            if (isSelect) {
                // A default resource of 0 means no placeholder, so Glide loads the image address
                // alone.
                if (mSelectPicDefault != 0) {
                    Glide.with(mContext).load(mSelectPic).placeholder(mSelectPicDefault).into(mIcon);
                } else {
                    Glide.with(mContext).load(mSelectPic).into(mIcon);
                }
            } else {
                if (mUnSelectPicDefault != 0) {
                    Glide.with(mContext).load(mUnSelectPic).placeholder(mUnSelectPicDefault).into(mIcon);
                } else {
                    Glide.with(mContext).load(mUnSelectPic).into(mIcon);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Forces each tab to exactly mParentWidth / mCount pixels, whatever its parent
            // offered. For example, 1080 / 5 gives 216px per tab.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mParentWidth / mCount, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Wraps a TabView and a small dot image layered in one RelativeLayout. It keeps the tab's
     * pager index and passes selection on to the icon.
     */
    private class TabContentView extends RelativeLayout {

        private int mIndex;
        private CharSequence title;

        private ImageView dotView;

        /**
         * This value is a boxed Boolean. It is unboxed when copied into the TabView and when the
         * dot is placed.
         */
        private Boolean mIsBig;

        private String mSelectPic;

        private String mUnSelectPic;

        private String mSelectColor;

        private String mUnSelectColor;
        private int mUnSelectPicDefault; // 未选中的图片资源
        private int mSelectPicDefault; // 选中的图片资源
        private TabView tabView;
        private Context mContext;

        public int getIndex() {
            return mIndex;
        }

        public TabContentView(Context context) {
            super(context);
            this.mContext = context;
        }

        /**
         * Must run after the owner has set the fields, since it copies them into the new TabView.
         * The dot is added last, so it draws above the icon.
         */
        public void initTab() {
            tabView = new TabView(mContext);
            tabView.mSelectPic = mSelectPic;
            tabView.mUnSelectPic = mUnSelectPic;
            tabView.mIsBig = mIsBig;
            tabView.mUnSelectPicDefault = mUnSelectPicDefault;
            tabView.mSelectPicDefault = mSelectPicDefault;
            tabView.initTabView();
            tabView.setFocusable(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            tabView.setLayoutParams(params);
            addView(tabView);
            addHot();
        }

        private void addHot() {
            dotView = new ImageView(mContext);
            dotView.setImageResource(R.mipmap.tab_ic_bottom_dot);
            dotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The dot starts out hidden. INVISIBLE keeps it in layout, so showOrHideDot only
            // switches its visibility.
            dotView.setVisibility(INVISIBLE);
            addView(dotView);
        }

        public void setSelect(boolean isSelect) {
            if (tabView != null) {
                tabView.setSelect(isSelect);
            }
        }

        public void showOrHideDot(boolean isShow) {
            if (dotView != null) {
                dotView.setVisibility(isShow ? VISIBLE : INVISIBLE);
            }
        }

        private void restHot() {
            // Big tabs put the dot 64dp from the left. Regular tabs use half the tab width plus
            // 20px; for example, 1080 / 5 / 2 + 20 gives 128px. The top margin is a fixed 20px.
            int leftBounds = mIsBig ? DensityUtil.dp2px(mContext, 64) : mParentWidth / mCount / 2 + 20;
            ((LayoutParams) dotView.getLayoutParams()).leftMargin = leftBounds;
            ((LayoutParams) dotView.getLayoutParams()).topMargin = 20;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Sets the dot's margins again on every measure, so they follow the latest
            // mParentWidth.
            restHot();
        }
    }
}
