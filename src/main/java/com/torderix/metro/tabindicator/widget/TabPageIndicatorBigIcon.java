/*
 * Shows a horizontally scrolling row of tabs tied to a ViewPager. Each TabBean becomes one tab
 * that is screen width divided by the bean count wide, with an icon over a title and a hidden dot
 * badge. Tapping a tab moves the pager, and the pager's page callbacks come back through
 * setCurrentItem, which switches every tab's icon and text color between its selected and
 * unselected forms. Call setTabObjects before setViewPager, because binding rebuilds the tabs from
 * the stored list and the tab width needs the bean count. This view registers itself on the pager,
 * so an outside listener set through setOnPageChangeListener gets the forwarded callbacks.
 */
package com.torderix.metro.tabindicator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.R;
import com.torderix.metro.tabindicator.TabBean;
import com.torderix.metro.tabindicator.util.ImageFileUtil;
import com.torderix.metro.tabindicator.util.Utils;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.StringUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航指示器，带图标样式
 */
public class TabPageIndicatorBigIcon extends HorizontalScrollView
        implements PageIndicator {

    /**
     * Used in place of an empty router name so every tab title gets the same empty text.
     */
    private static final String EMPTY_TITLE = "";
    /**
     * Only TabContentView instances get this listener, so the cast holds. Setting the pager item
     * leads to onPageSelected when the page changes. A tap on the current tab only fires the
     * reselect callback.
     */
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            TabContentView tabView = (TabContentView) view;
            // Read before setCurrentItem, because afterwards the current item already equals
            // newSelected and a reselect could not be told apart from a switch.
            final int oldSelected = mViewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            mViewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                mTabReselectedListener.onTabReselected(newSelected);
            }
        }
    };
    private Context mContext;
    /**
     * Holds the tab views in the order of the bean list. It is created once in the constructor and
     * reused across rebuilds.
     */
    private final IcsRelativeLayout mTabLayout;
    /**
     * Pending scroll runnable, kept in a field so it can be cancelled on detach and posted again
     * on attach.
     */
    private Runnable mTabSelector;
    private ViewPager mViewPager;
    /**
     * Receives the callbacks this view forwards from the pager it is registered on.
     */
    private ViewPager.OnPageChangeListener mListener;

    /**
     * Set in onMeasure and read by TabView.onMeasure as a width cap. The value -1 means no cap.
     */
    private int mMaxTabWidth;
    /**
     * Last index passed to setCurrentItem. It is clamped on rebuild and reapplied when the
     * measured width changes.
     */
    private int mSelectedTabIndex;

    private OnTabReselectedListener mTabReselectedListener;
    /**
     * Shared by all tabs. setFailureImage changes the builder itself, so each build carries the
     * failure image that was set just before it.
     */
    private GenericDraweeHierarchyBuilder mBuilder;
    /**
     * 屏幕宽度
     */
    private int mWdith;
    /**
     * 底部Tab个数
     */
    private int mCount;
    private int mDiffValue = 27;
    /**
     * Starts empty so notifyDataSetChanged does nothing until a list is supplied.
     */
    private List<TabBean> mTabObjects = new ArrayList<>();

    RelativeLayout.LayoutParams mParamsTextView;
    /**
     * Reassigned by every tab's addHot, so it ends up holding the dot params of the last tab
     * built.
     */
    RelativeLayout.LayoutParams mParamsImageView;

    @Override
    public void setTabObjects(List<TabBean> tabObjects){
        // The list is stored even when it is null or empty, which makes notifyDataSetChanged skip
        // the rebuild.
        mTabObjects = tabObjects;
        // A null or empty list is stored but mCount and the text layout params keep their old values.
        // notifyDataSetChanged then builds no tabs.
        if(null == tabObjects || tabObjects.isEmpty())
            return;
        // The guard above keeps mCount above zero here. Tab width uses integer division, so a 1080
        // px screen with 7 tabs gives 154 px each, and 1078 px in total are used.
        mCount = tabObjects.size();
        mParamsTextView = new RelativeLayout.LayoutParams(mWdith / mCount, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mParamsTextView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public TabPageIndicatorBigIcon(Context context) {
        this(context, null);
    }

    public TabPageIndicatorBigIcon(Context context, AttributeSet attrs) {
        // The screen width is read once here, so tab widths do not follow later size changes.
        super(context, attrs);
        /* Screen width  */
        mWdith = Utils.getWidth(context);
        mContext = context;
        // Tabs always fill the width, so a scroll bar would add nothing.
        setHorizontalScrollBarEnabled(false);
        mBuilder = new GenericDraweeHierarchyBuilder(getResources());
        mTabLayout = new IcsRelativeLayout(context);
        // Matches the scroll view's width and wraps the height of the tabs.
        mTabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mTabLayout);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY width turns on fillViewport, so the tab layout stretches to the full width of
        // this view.
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);
        final int childCount = mTabLayout.getChildViewCount();
        // Caps tab width only when there are at least two tabs and the width is bounded. With
        // three or more tabs on a 1080 px spec the cap is 432 px (40%), with two it is 540 px, and
        // otherwise it is -1.
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }

        } else {
            mMaxTabWidth = -1;
        }
        // The width before and after super.onMeasure is compared to detect a resize.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // setCurrentItem only reapplies the selection and moves the pager, and it throws if no
        // pager is bound yet.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    private void animateToTab(final int position) {
        // The view is captured now, but its position is read only when the posted runnable runs,
        // after layout has given it real bounds.
        final View tabView = mTabLayout.getChildViewAt(position);
        // Cancels an earlier scroll that has not run yet, so only the latest target wins.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                // Centers the tab. A tab with left 540 and width 270 in a 1080 px view scrolls to
                // 540 - (1080 - 270) / 2 = 135.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                // Cleared after running so onAttachedToWindow does not replay a finished scroll.
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A scroll that was cancelled by detaching runs once the view is attached again.
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is left set on purpose, so onAttachedToWindow can post the same runnable
        // again.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    private void addTab(int index, CharSequence text, String unselectRemoteUrl, String selectRemoteUrl,
                        String unSelectColor, String selectColor) {
        // The three overloads differ only in which fields they copy onto the tab, and
        // notifyDataSetChanged calls the last one. The fields must be set before initTab, which
        // copies them into the icon view.
        final TabContentView tabContentView = new TabContentView(getContext());
        tabContentView.mIndex = index;
        tabContentView.mSelectColor = selectColor;
        tabContentView.mUnSelectColor = unSelectColor;
        tabContentView.mSelectPic = selectRemoteUrl;
        tabContentView.mUnSelectPic = unselectRemoteUrl;
        tabContentView.title = text;
        tabContentView.setOnClickListener(mTabClickListener);
        tabContentView.initTab();
        // Each tab is given an equal share of the screen width.
        mTabLayout.addChildView(tabContentView, mWdith / mCount, false);
    }

    private void addTab(int index, CharSequence text, String unselectRemoteUrl, String selectRemoteUrl,
                        String unSelectColor, String selectColor,
                        boolean isBig) {
        final TabContentView tabContentView = new TabContentView(getContext());
        tabContentView.mIndex = index;
        tabContentView.mSelectColor = selectColor;
        tabContentView.mUnSelectColor = unSelectColor;
        tabContentView.mSelectPic = selectRemoteUrl;
        tabContentView.mUnSelectPic = unselectRemoteUrl;
        tabContentView.title = text;
        tabContentView.mIsBig = isBig;
        tabContentView.setOnClickListener(mTabClickListener);
        tabContentView.initTab();
        mTabLayout.addChildView(tabContentView, mWdith / mCount, isBig);
    }

    private void addTab(int index, CharSequence text, String unselectRemoteUrl, String selectRemoteUrl,
                        int unDefaultRes, int selectDefaultRes,
                        String unSelectColor, String selectColor,
                        boolean isBig) {
        final TabContentView tabContentView = new TabContentView(getContext());
        tabContentView.mIndex = index;
        tabContentView.mSelectColor = selectColor;
        tabContentView.mUnSelectColor = unSelectColor;
        tabContentView.mSelectPic = selectRemoteUrl;
        tabContentView.mUnSelectPic = unselectRemoteUrl;
        tabContentView.title = text;
        tabContentView.mIsBig = isBig;
        tabContentView.mUnSelectPicDefault = unDefaultRes;
        tabContentView.mSelectPicDefault = selectDefaultRes;
        tabContentView.setOnClickListener(mTabClickListener);
        tabContentView.initTab();
        mTabLayout.addChildView(tabContentView, mWdith / mCount, isBig);
    }


    /**
     * 显示底部红色Dot
     *
     * @param isVisible
     * @param current
     */
    public void showOrHideDot(boolean isVisible, int current) {
        // Index is the tab position in the layout. Nothing happens if the layout returns no child
        // for it.
        TabContentView tabContentView = (TabContentView) mTabLayout.getChildViewAt(current);
        if (tabContentView != null) {
            tabContentView.showOrHideDot(isVisible);
        }
    }

    @Override
    public View getTabContentView(int index) {
        // Returns the tab at this layout position, which is the container holding the icon view
        // and the dot.
        return mTabLayout.getChildViewAt(index);
    }

    /**
     * 直接实现ViewPager.OnPageChangeListener的方法，统一在这里处理ViewPager滑动时的一些监听事件
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // This view is the pager's registered listener, so outside listeners only see these events
        // through this forwarding.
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
        // Selection on the tabs is updated before the outside listener is told, so the listener
        // sees tabs that already match the page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, which avoids registering this listener twice.
        if (mViewPager == view) {
            return;
        }
        // Unregisters from the old pager so it stops driving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        final PagerAdapter adapter = view.getAdapter();
        // Checked before any field changes, so a pager without an adapter leaves the old binding
        // in place.
        if (adapter == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        view.addOnPageChangeListener(this);
        // Builds the tabs right away from the list already set through setTabObjects.
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds only when a pager is bound and the list is non-empty. Otherwise the existing
        // tabs stay as they are.
        if (mTabLayout == null)
            return;
        if (mViewPager == null)
            return;
        if (null == mTabObjects || mTabObjects.isEmpty())
            return;
        mTabLayout.removeAllChildView();
        // The count includes null beans. They are skipped in the loop, but the loop index is still
        // passed as the tab index, so tab indices stay equal to list positions and to pager pages.
        int count = mTabObjects.size();
        for (int i = 0; i < count; i++) {
            TabBean tabBean = mTabObjects.get(i);
            if (tabBean == null) {
                continue;
            }

            CharSequence title = tabBean.getRouterName();
            if (TextUtils.isEmpty(title)) {
                title = EMPTY_TITLE;
            }
            String remoteUnSelected = tabBean.getIconUnsel();
            String remoteSelected = tabBean.getIconSel();
            String unSelectedColor = tabBean.getColorUnsel();
            String selectedColor = tabBean.getColorSel();

            // A value of 0 means no failure image. TabIconView.setSelect then keeps the hierarchy
            // it already has.
            int selectDefaultRes = tabBean.getDefaultIconSel();
            int unSelectDefaultRes = tabBean.getDefaultIconUnsel();
            addTab(i, title, remoteUnSelected, remoteSelected, unSelectDefaultRes, selectDefaultRes, unSelectedColor, selectedColor, tabBean.isBig());
        }
        // Keeps the selection in range when the list shrinks. For example, index 4 with 3 beans
        // becomes 2.
        if (mSelectedTabIndex >= count) {
            mSelectedTabIndex = count - 1;
        }
        // Applies the selected state to the newly built tabs, which start with no state set.
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The tabs are built first, so the initial position can be applied to them.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Matches tabs by their stored index rather than by child position, so skipped null beans
        // do not shift the selection. An item that matches no tab leaves every tab unselected.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildViewCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildViewAt(i);
            // The cast holds because only TabContentView instances are added to the layout.
            final boolean isSelected = (((TabContentView) child).getIndex() == item);
            child.setSelected(isSelected);
            TabContentView contentView = (TabContentView) child;
            if (isSelected) {
                //选中的Tab显示选中状态的图标和颜色
                contentView.setSelect(true);

            } else {
                contentView.setSelect(false);
            }

        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * 呈现TAB内容的View 包含一个消息Dot Tab View
     */
    private class TabContentView extends RelativeLayout {
        private Context mContext;
        private TabIconView tabView;
        private CharSequence title;
        /**
         * 索引值
         */
        private int mIndex;
        /**
         * 是否大图标
         */
        private Boolean mIsBig;
        private String mSelectColor;
        private String mUnSelectColor;
        private String mSelectPic;
        private String mUnSelectPic;

        /**
         * Drawable resource ids used as failure images. The value 0 means none.
         */
        private int mSelectPicDefault;
        private int mUnSelectPicDefault;

        public int getIndex() {
            return mIndex;
        }
        /**
         * Dot消息提醒View
         */
        private ImageView dotView;

        public TabContentView(Context context) {
            super(context);
            mContext = context;
        }

        /**
         * 初始化Tab视图
         */
        public void initTab() {

            // Fields set by addTab are copied into the icon view, so they must be assigned before
            // this call.
            tabView = new TabIconView(mContext);
            tabView.mSelectColor = this.mSelectColor;
            tabView.mUnSelectColor = this.mUnSelectColor;
            tabView.mSelectPic = this.mSelectPic;
            tabView.mUnSelectPic = this.mUnSelectPic;
            tabView.mIsBig = this.mIsBig;
            tabView.mUnSelectPicDefault = this.mUnSelectPicDefault;
            tabView.mSelectPicDefault = this.mSelectPicDefault;
            // Must come before setText, because initIconView creates the title view that setText
            // writes to.
            tabView.initIconView();
            tabView.setFocusable(true);
            tabView.setText(title);
            RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(mWdith / mCount, LayoutParams.WRAP_CONTENT);
            paramsTextView.addRule(ALIGN_PARENT_BOTTOM);
            tabView.setLayoutParams(paramsTextView);
            this.addView(tabView);
            // The dot is added after the icon view so it is drawn over it.
            addHot();
        }

        /**
         * 红点
         */
        private void addHot() {
            // Starts INVISIBLE, which keeps its layout space, so showing it later does not move
            // the other views.
            dotView = new ImageView(mContext);
            dotView.setImageResource(R.mipmap.tab_ic_bottom_dot);
            dotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            dotView.setPadding(Utils.dip2px(mContext, 20), 0, 0, 0);
            dotView.setVisibility(INVISIBLE);
            mParamsImageView = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mParamsImageView.addRule(ALIGN_PARENT_BOTTOM);
            // For a normal tab on a 1080 px screen with 4 tabs, the left margin is 135 px, so the
            // dot starts at the tab's center, shifted by a further 20 dp of padding. A big tab
            // uses fixed offsets of 44 dp from the left and 50 dp from the bottom.
            int margin = mIsBig ? (DensityUtil.dp2px(mContext, 44)) : (mWdith / mCount) / 2;
            int bottom = mIsBig ? (DensityUtil.dp2px(mContext, 19 + 31)) : (DensityUtil.dp2px(mContext, 15 + 17));
            mParamsImageView.setMargins(margin, 0, 0, bottom);
            addView(dotView, mParamsImageView);
        }

        public void setSelect(boolean isSelect) {
            if (tabView != null) {
                tabView.setSelect(isSelect);
            }
        }

        /**
         * 是否显示消息Dot
         *
         * @param visbleOrGone
         */
        public void showOrHideDot(boolean visbleOrGone) {
            // Returns without effect until initTab has created the dot.
            if (dotView == null) {
                return;
            }
            if (visbleOrGone) {
                dotView.setVisibility(VISIBLE);
            } else {
                dotView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * A text-based tab that draws its icon as a top compound drawable from a cached bitmap and
     * obeys mMaxTabWidth.
     */
    private class TabView extends AppCompatTextView {
        private Context mContext;
        private String mSelectColor;
        private String mUnSelectColor;
        private String mSelectPic;
        private String mUnSelectPic;
        /**
         * 是否大图标
         */
        private boolean mIsBig;

        public TabView(Context context) {
            // Takes default styling from the indicator's theme attribute, then sets its own text
            // size and centering.
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            mContext = context;
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            setGravity(Gravity.CENTER);
        }

        public void setSelect(boolean isSelect) {
            // A color is only applied when its string is non-empty, so the text keeps its previous
            // color otherwise.
            if (isSelect) {
                if (!StringUtil.isEmpty(mSelectColor))
                    setTextColor(Color.parseColor(mSelectColor));
                Bitmap cacheBitmap = ImageFileUtil.getCacheBitmap(mContext, mSelectPic);
                // Bounds must be set here because setCompoundDrawables uses a drawable's existing
                // bounds. Big icons are 46 dp square with no gap, and normal icons are 20 dp with
                // 4 dp above the text.
                Drawable drawable = new BitmapDrawable(mContext.getResources(), cacheBitmap);
                int imageSize = mIsBig ? Utils.dip2px(mContext, 44 + 2) : Utils.dip2px(mContext, 20);
                int drawableSize = mIsBig ? 0 : Utils.dip2px(mContext, 4);
                drawable.setBounds(0, 0, imageSize, imageSize);
                setCompoundDrawables(null, drawable, null, null);
                setCompoundDrawablePadding(drawableSize);
            } else {
                if (!StringUtil.isEmpty(mUnSelectColor))
                    setTextColor(Color.parseColor(mUnSelectColor));
                Bitmap cacheBitmap = ImageFileUtil.getCacheBitmap(mContext, mUnSelectPic);
                Drawable drawable = new BitmapDrawable(mContext.getResources(), cacheBitmap);
                int imageSize = mIsBig ? Utils.dip2px(mContext, 44 + 2) : Utils.dip2px(mContext, 20);
                int drawableSize = mIsBig ? 0 : Utils.dip2px(mContext, 4);
                drawable.setBounds(0, 0, imageSize, imageSize);
                setCompoundDrawables(null, drawable, null, null);
                setCompoundDrawablePadding(drawableSize);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures freely first, then measures again at exactly the cap when it is exceeded. A
            // 500 px tab with a 432 px cap is re-measured to 432 px.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Enforce a maximum width
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }
    }

    /**
     * 显示Icon
     */
    private class TabIconView extends LinearLayout {

        private SimpleDraweeView mIcon;
        private TextView mTitle;
        private Context mContext;
        /**
         * 选中和未选中图片
         */
        private String mSelectPic, mUnSelectPic, mSelectColor, mUnSelectColor;
        private int mUnSelectPicDefault, mSelectPicDefault;
        /**
         * 是否大图标
         */
        private boolean mIsBig;

        public TabIconView(Context context) {
            super(context);
            mContext = context;
        }

        public void initIconView() {

            // Creates both child views, so it must run before setText or setSelect. The id is set
            // so the icon can be found by id later.
            mIcon = new SimpleDraweeView(mContext);
            mIcon.setId(R.id.tab_tab_bottom_icon);
            mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A big tab uses a 54 dp icon with the title placed directly below it. A normal tab
            // uses a 20 dp icon with a 4 dp margin above the title.
            int widthAndHeight = mIsBig ? Utils.dip2px(mContext, 44 + 10) : Utils.dip2px(mContext, 20);
            int topPadding = mIsBig ? 0 : Utils.dip2px(mContext, 4);
            LinearLayout.LayoutParams lpSimpleDraweeView = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
            mIcon.setLayoutParams(lpSimpleDraweeView);
            mTitle = new TextView(mContext);
            LinearLayout.LayoutParams lpTextView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpTextView.setMargins(0, topPadding, 0, 0);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mTitle.setGravity(Gravity.CENTER);
            // The title is kept to one line, and its length is then limited through Utils.
            mTitle.setSingleLine(true);
            Utils.setTextViewCoustomLength(mTitle, 5);
            mTitle.setLayoutParams(lpTextView);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            addView(mIcon);
            addView(mTitle);
        }


        public void setText(CharSequence title) {
            mTitle.setText(title);
        }

        public void setSelect(boolean isSelect) {
            // Color strings must be ones Color.parseColor accepts, because it throws
            // IllegalArgumentException otherwise. There is no empty-string check here, unlike in
            // TabView.
            if (isSelect) {
                mTitle.setTextColor(Color.parseColor(mSelectColor));
                if (mSelectPicDefault != 0) {

                    // The builder is normally created in the outer constructor, so this only
                    // covers the case where it is null.
                    if (mBuilder == null) {
                        mBuilder = new GenericDraweeHierarchyBuilder(getResources());
                    }
                    // A new hierarchy with the default resource is set only when one is given.
                    // Otherwise the icon keeps its previous hierarchy and failure image, and only
                    // the image URI changes.
                    GenericDraweeHierarchy hierarchy = mBuilder.setFailureImage(mSelectPicDefault).build();
                    mIcon.setHierarchy(hierarchy);
                }
                mIcon.setImageURI(Uri.parse(mSelectPic));
            } else {
                mTitle.setTextColor(Color.parseColor(mUnSelectColor));
                if (mUnSelectPicDefault != 0) {
                    if (mBuilder == null) {
                        mBuilder = new GenericDraweeHierarchyBuilder(getResources());
                    }
                    GenericDraweeHierarchy hierarchy = mBuilder.setFailureImage(mUnSelectPicDefault).build();
                    mIcon.setHierarchy(hierarchy);
                }
                mIcon.setImageURI(Uri.parse(mUnSelectPic));
            }
        }
    }

}
