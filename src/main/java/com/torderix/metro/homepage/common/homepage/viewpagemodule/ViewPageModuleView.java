/*
 * Lays out home-page modules as a ViewPager whose pages are each a four-column RecyclerView grid
 * of ModuleView tiles, with a row of dot indicators under it. showViewPageModule splits the list
 * into pages of perPageNum, caps them at five, and sizes the pager from the item count and
 * per-city heights. It then either builds a new pager adapter or swaps the views into the existing
 * one. The page-change listener keeps mCurrentPosition and the dots in step. setModuleShowRedDot
 * passes a module code to every page's adapter, which remembers it for later binds and updates
 * tiles that are already bound.
 */
package com.torderix.metro.homepage.common.homepage.viewpagemodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.homepage.common.widget.PaddingValue;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPageModuleView extends LinearLayout implements ViewPageModuleContract.View {

    private Context mContext;



    // 模块样式
    private int MODULE_VIEW_HEIGHT_ONE_FLOORS = 85;
    /**
     * Keeps the non-city one-floor height, so showViewPageModule can restore it after a
     * city-specific value has overwritten the field; blowUp raises it from 85 to 90.
     */
    private int mDefaultOneFloorsHeight = 85;
    /**
     * These two heights belong to this instance. blowUp and showViewPageModule write them.
     */
    private int MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR = 90;
    /**
     * Two-row pager heights in dp: 175 leaves room for the dots, and 160 is used when there is
     * only one page and so no dots.
     */
    private static final int MODULE_VIEW_HEIGHT_TWO_FLOORS = 175;
    private static final int MODULE_VIEW_HEIGHT_TWO_FLOORS_NO_INDICATOR = 160;
    
    /**
     * Icon size in dp applied to every tile when it is bound; blowUp raises it to 40.
     */
    private int mIconHeight = 30;


    /**
     * 主页模块VIEWPAGE
     */
    private ViewPager mModulePager = null;    //ViewPager


    private RecyclerViewViewPagerAdapter mViewPagerAdapter;//适配器
    private ImageView[] mIndicators = null;//循环点
    private LinearLayout mGroup;//圆点容器
    /**
     * Index into mIndicators; reset to 0 whenever a new pager adapter is set.
     */
    private int mCurrentPosition = 0;//当前显示的位置
    private ViewPageModuleContract.Presenter mPresenter;

    /**
     * One adapter per page, rebuilt on every showViewPageModule call; setModuleShowRedDot walks
     * this list.
     */
    private List<RecyclerViewAdapter> moduleViewAdapters = new ArrayList<>();

    public ViewPageModuleView(Context context) {
        this(context, null);
    }


    public ViewPageModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.hp_viewpage_module_view, this);
        mModulePager = findViewById(R.id.module_pager);
        mModulePager.addOnPageChangeListener(new ViewPageChangeListener());
        mGroup = findViewById(R.id.viewGroup);
        // The presenter is created once for each view; onDetachedFromWindow detaches it and drops
        // the reference.
        mPresenter = new ViewPageModulePresenter(mContext);
        mPresenter.attachView(this);

    }


    /**
     * Only changes fields. The heights are read in the next showViewPageModule and mIconHeight
     * when tiles are bound, so this must run before those to have an effect.
     */
    public void blowUp() {
        MODULE_VIEW_HEIGHT_ONE_FLOORS = 90;
        mDefaultOneFloorsHeight = 90;
        mIconHeight = 40;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Guards a second detach after the presenter has already been dropped.
        if (mPresenter == null) {
            return;
        }

        mPresenter.detachView();
        mPresenter = null;
    }


    public void showViewPageModule(boolean isNotifyData, List<ModuleInfo> moduleInfos, int perPageNum) {
        // A null list leaves the current pages and dots as they are; an empty list instead
        // collapses the pager further down.
        if (moduleInfos == null) {
            return;
        }
        // Old dots are removed before they are rebuilt for the new page count.
        mGroup.removeAllViews();

        // Heights are set per city id. Any other city gets the default heights.
        if (3202 == CityManager.getCurrCityId()) {
            MODULE_VIEW_HEIGHT_ONE_FLOORS = 85;
            MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR = 90;
        } else if (3501 == CityManager.getCurrCityId()) {
            MODULE_VIEW_HEIGHT_ONE_FLOORS = 64;
            MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR = 78;
        } else if (5301 == CityManager.getCurrCityId()) {
            MODULE_VIEW_HEIGHT_ONE_FLOORS = 80;
            MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR = 90;
        } else {
            MODULE_VIEW_HEIGHT_ONE_FLOORS = mDefaultOneFloorsHeight;
            MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR = 90;
        } 



        //生成ViewPager的View列表
        int pageCount = moduleInfos.size() / perPageNum;
        if (moduleInfos.size() % perPageNum != 0) {
            pageCount++;
        }
        // Caps the pager at five pages by cutting the list. 50 items at 8 per page would make 7
        // pages; the list is cut to its first 40 items and pageCount becomes 5.
        if (pageCount > 5) {
            moduleInfos = moduleInfos.subList(0, 5 * perPageNum);
            pageCount = 5;
        }
        mIndicators = new ImageView[pageCount];

        // Dots are only created when there is more than one page; with a single page the group
        // stays empty but is still made visible below.
        if (pageCount > 1) {


            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(mContext);
                LayoutParams mParams = new LayoutParams(DensityUtil.dp2px(mContext, 8), DensityUtil.dp2px(mContext, 8));
                mParams.setMargins(DensityUtil.dp2px(mContext, 4), 0, DensityUtil.dp2px(mContext, 4), 0);
                imageView.setLayoutParams(mParams);
                mIndicators[i] = imageView;
                // Highlights the last selected page. When a new adapter is created,
                // setIndicator(0) re-highlights the first dot.
                if (i == mCurrentPosition) {
                    mIndicators[i].setBackgroundResource(R.drawable.hp_ic_lens_blue);
                } else {
                    mIndicators[i].setBackgroundResource(R.drawable.hp_ic_lens_gray);
                }
                mGroup.addView(mIndicators[i]);
            }
        }
        mGroup.setVisibility(View.VISIBLE);
        // More than four items need two rows: 175 dp with dots, or 160 dp when there is only one
        // page. When perPageNum is four or less a page holds a single row, so the
        // one-floor-with-indicator height wins. For example, 6 items at 4 per page gives 2 pages
        // and 90 dp, or 78 dp in city 3501.
        if (moduleInfos.size() > 4) {

            int moduleViewHeight;
            if (pageCount == 1) {
                moduleViewHeight = MODULE_VIEW_HEIGHT_TWO_FLOORS_NO_INDICATOR;
            } else {
                moduleViewHeight = MODULE_VIEW_HEIGHT_TWO_FLOORS;
            }
            if (perPageNum <= 4) {
                moduleViewHeight = MODULE_VIEW_HEIGHT_ONE_FLOORS_WITH_INDICATOR;
            }
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), moduleViewHeight));
            mModulePager.setLayoutParams(mParams);
        } else if (moduleInfos.size() != 0) {
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), MODULE_VIEW_HEIGHT_ONE_FLOORS));
            mModulePager.setLayoutParams(mParams);
        } else {
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 0));
            mModulePager.setLayoutParams(mParams);
            mGroup.setVisibility(View.GONE);
        }


        List<View> pageViews = new ArrayList<>();
        // New adapters start with an empty red-dot code, so setModuleShowRedDot has to be called
        // again after a refresh for dots to show.
        moduleViewAdapters = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {

            RecyclerView recyclerView = new RecyclerView(mContext);
            // Always four columns, whatever perPageNum is.
            GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 4);
            //不滚动
            recyclerView.setLayoutManager(gridlayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // This padding is in raw pixels, not dp.
            recyclerView.setPadding(0,10,0,0);

            
            // The last page takes whatever is left over: with 10 items at 8 per page, page 1 gets
            // items 8 and 9.
            if (i == pageCount - 1) {
                List<ModuleInfo> endModuleInfos = moduleInfos.subList(perPageNum * i, moduleInfos.size());
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(endModuleInfos);
                recyclerView.setAdapter(adapter);
                moduleViewAdapters.add(adapter);

            } else {
                List<ModuleInfo> subModuleInfos = moduleInfos.subList(perPageNum * i, perPageNum * (i + 1));
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(subModuleInfos);
                recyclerView.setAdapter(adapter);
                moduleViewAdapters.add(adapter);
            }

            pageViews.add(recyclerView);
        }


        // A new adapter is built the first time, or whenever isNotifyData is true; it returns to
        // page 0. Otherwise the page views are swapped in place and the current page is kept.
        if (mViewPagerAdapter == null || isNotifyData) {
            mViewPagerAdapter = new RecyclerViewViewPagerAdapter(mContext, pageViews);
            mModulePager.setAdapter(mViewPagerAdapter);
            mCurrentPosition = 0;
            setIndicator(0);
        } else {
            mViewPagerAdapter.setViews(pageViews);
        }
    }

    public void setModuleShowRedDot(String moduleCode, boolean isShow) {
        // An empty code is ignored, so it never matches tiles.
        if (StringUtil.isEmpty(moduleCode)) {
            return;
        }

        for (int i = 0; i < moduleViewAdapters.size(); i++) {
            moduleViewAdapters.get(i).setModuleViewRedStatus(moduleCode, isShow);
        }


    }


    /**
     * 设置当前的引导页
     */
    private void setIndicator(int position) {
        // 循环圆点
        if (mIndicators == null) {
            return;
        }
        // Stops at the first null slot; otherwise it colours the dot at position blue and all the
        // others grey. With a single page the array has one slot and no dot was created, so the
        // loop returns at once.
        for (int i = 0; i < mIndicators.length; i++) {
            if (mIndicators[i] == null) {
                return;
            }
            if (position == i) {
                mIndicators[i].setBackgroundResource(R.drawable.hp_ic_lens_blue);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.hp_ic_lens_gray);
            }
        }
    }

    /**
     * 指引页面更改事件监听器
     */
    private class ViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            setIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * PagerAdapter over a list of ready-made page views. Each page view is added to the container
     * when instantiated and removed when destroyed, and the view itself serves as the key object.
     */
    private class RecyclerViewViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<View> views = new ArrayList<>();
        /**
         * How many existing pages are still to be reported as POSITION_NONE after a notify, so
         * that every page is rebuilt from the new list.
         */
        private int mChildCount = 0;


        public RecyclerViewViewPagerAdapter(Context context, List<View> views) {
            this.mContext = context;
            this.views = views;
        }

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super, because super makes the ViewPager ask getItemPosition about each
            // page it currently holds.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create that page. Once the count
            // runs out, the default POSITION_UNCHANGED from PagerAdapter applies.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Binds one page's ModuleInfo items into ModuleView tiles. It keeps the bound tiles indexed by
     * data position, so red-dot changes can reach visible tiles without a rebind.
     */
    public class RecyclerViewAdapter extends BaseQuickAdapter<ModuleInfo, BaseViewHolder> {

        /**
         * The last code and state from setModuleViewRedStatus; convert applies them again, so a
         * tile bound later still gets the right dot.
         */
        private String moduleCode = "";
        private boolean isShow = false;

        private List<ModuleView> moduleViews = new ArrayList<>();


        /**
         * Padding in dp for each city, keyed by city id.
         */
        private Map<Integer, PaddingValue> paddingValueMap = new HashMap<>();


        public RecyclerViewAdapter(List<ModuleInfo> data) {
            super(R.layout.hp_item_viewpage_module_recyclerview, data);

            initPreValue();
        }

        private void initPreValue() {
            if (paddingValueMap.size() == 0) {

                // Key 0 is the default padding
                paddingValueMap.put(0, new PaddingValue(0, 10, 0, 8));
                // Keys are the ids returned by CityManager.getCurrCityId; an id not in the map
                // falls back to key 0 in convert.
                paddingValueMap.put(3202, new PaddingValue(0, 10, 0, 8));
                paddingValueMap.put(3501, new PaddingValue(0, 4, 0, 0));
                paddingValueMap.put(5301, new PaddingValue(0, 6, 0, 0));

            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ModuleInfo item) {
            ModuleView moduleView = helper.getView(R.id.moduleview);
            moduleView.displayModuleInfo(item);

            moduleView.setBackgroundResource(R.drawable.hp_module_bg);

            moduleView.setIconWidthHeight(mIconHeight);
            // showRedDot is only called for the tile whose code matches the stored one; other
            // tiles keep whatever dot state their ModuleView already has.
            if (moduleView != null && item != null && moduleCode.equals(item.getModule_code())) {
                moduleView.showRedDot(isShow);
            }


            // For example, city 3501 gets 4 dp top and 0 bottom, while an id missing from the map
            // uses key 0 and gets 10 dp top and 8 dp bottom.
            PaddingValue paddingValue = paddingValueMap.get(CityManager.getCurrCityId());
            if (paddingValue == null) {
                paddingValue = paddingValueMap.get(0);
            }

            if (paddingValue != null) {
                moduleView.setPadding(DensityUtil.dp2px(mContext, paddingValue.left), DensityUtil.dp2px(mContext, paddingValue.top), DensityUtil.dp2px(mContext, paddingValue.right), DensityUtil.dp2px(mContext, paddingValue.bottom));
            }

            // Stored at the item's position. setModuleViewRedStatus pairs entry i with data item i.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // Pads the list with nulls up to the position, so set works even when positions are
            // bound out of order; a negative position is skipped.
            while (moduleViews.size() <= position) {
                moduleViews.add(null);
            }
            if (position >= 0) {
                moduleViews.set(position, moduleView);
            }
        }

        public void setModuleViewRedStatus(String moduleCode, boolean isShow) {
            this.moduleCode = moduleCode;
            this.isShow = isShow;

            // Walks the bound tiles by index alongside getData(). The indexes line up because
            // convert stores each tile at its data position, and slots never bound are null and
            // skipped.
            for (int i = 0; i < moduleViews.size(); i++) {

                ModuleInfo moduleInfo = getData().get(i);
                String currModeCode = moduleInfo.getModule_code();

                if (currModeCode.equals(moduleCode) && moduleViews.get(i) != null) {
                    moduleViews.get(i).showRedDot(isShow);
                }
            }
        }
    }
}
