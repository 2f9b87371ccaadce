/*
 * Shows a menu strip laid out as one or two horizontally scrolling rows or as a fixed grid, with a
 * custom scroll indicator beneath it. setData clamps the menu type and runs the list through
 * MenuTransformer. It then picks a layout manager from the type and resulting size, installs a
 * fresh BinderAdapter and decides whether the indicator is needed. A posted createNav sizes the
 * indicator against the track width recorded in onMeasure, and scroll events move it through
 * scrollNav. Until setData has run, isNeedNav stays false and scrolling leaves the indicator
 * alone.
 */
package com.torderix.msx.uiwidget.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.ItemViewBinder;
import com.torderix.msx.uiwidget.utils.MenuTransformer;

import java.util.ArrayList;
import java.util.List;

public class BwtMenuContainer extends FrameLayout {

    private RecyclerView mRecyclerView;
    /**
     * Replaced by the transformed list on each non-empty setData, with a new adapter built over it
     * each time.
     */
    private List<?> menus = new ArrayList<>();
    private BinderAdapter mAdapter;
    /**
     * Only 0, 1 and 2 reach the switch in setData; any other value is mapped to 1.
     */
    private int mMenuType = 1; // 1 ：1行。2：2行
    private boolean isNeedNav = false; //是否需要显示滚动条
    private LinearLayout mLayoutNav;
    private View mNavView;
    /**
     * Width and height of the indicator track, refreshed on every measure pass and used as the
     * scale for the indicator's length and offset.
     */
    private int mNavLayoutWidth;
    private int mNavLayoutHeight;

    public BwtMenuContainer(@NonNull Context context) {
        this(context, null);
    }

    public BwtMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //在ViewTree已经绘制，记录滚动指示条的宽度，作为可滑动区域的总宽度
        mNavLayoutWidth = mLayoutNav.getMeasuredWidth();
        mNavLayoutHeight = mLayoutNav.getMeasuredHeight();
    }

    public <T> void setData(List<T> menus, ItemViewBinder<T, ? extends RecyclerView.ViewHolder> itemViewBinder, int menuType) {
        this.menus.clear();
        if (menus == null || menus.size() < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Example: menuType 3 or -1 becomes 1, while 0 is kept and selects the fixed grid.
            mMenuType = (menuType < 0 || menuType > 2) ? 1 : menuType;
            this.menus = MenuTransformer.transform(menus, mMenuType);
            switch (mMenuType) {
                //1行滑动菜单
                case 1:
                    //序列长度大于5时，一行显示5个
                    if (this.menus.size() > 5) {
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    } else {
                        //序列长度不大于5时，只显示序列数
                        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), this.menus.size()));
                    }
                    break;
                case 2:
                    if (this.menus.size() > 5) {
                        // Two rows filled column by column that scroll sideways; 12 items make six
                        // columns of two.
                        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
                    } else {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), this.menus.size()));
                    }
                    break;
                case 0:
                    // Fixed grid of at most five columns, with a count of 0 falling back to one
                    // span; 3 items give 3 columns, 8 items give 5 columns over two rows.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), this.menus.size() > 5 ? 5 : (this.menus.size() == 0 ? 1 : this.menus.size())));
                    break;

            }
            // The adapter is built over this.menus after reassignment, so it holds the transformed
            // list rather than the caller's.
            mAdapter = new BinderAdapter(this.menus, itemViewBinder);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // isNeedNav must be settled here, before the posted createNav reads it.
            needNav();
            //在ViewTree绘制完成后，计算滚动指示条的位置
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    createNav();
                }
            });
        }
    }

    private void init(Context context) {
        // Inflated without a parent, so the root is attached by the explicit addView at the end of
        // init.
        View view = LayoutInflater.from(context).inflate(R.layout.uibiz_menu_container, null);
        mRecyclerView = view.findViewById(R.id.rv_container);
        mLayoutNav = view.findViewById(R.id.ll_nav);
        mNavView = view.findViewById(R.id.nav);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //移动Nav滚动指示条
                scrollNav();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
        this.addView(view);
    }

    /**
     * 是否需要展示滚动指示条
     */
    private void needNav() {
        if (menus == null) {
            isNeedNav = false;
            return;
        }
        // && binds tighter than ||, so this reads as one row with more than five items, or two
        // rows with more than ten; type 0 never needs the indicator.
        if (mMenuType == 1 && menus.size() > 5
                || mMenuType == 2 && menus.size() > 10) {
            isNeedNav = true;
        } else {
            isNeedNav = false;
        }
    }

    /**
     * 滚动时移动Nav滚动指示条
     */
    private void scrollNav() {
        // Does nothing unless needNav judged the list long enough to scroll.
        if (!isNeedNav) return;
        //可滑动区域的总长度
        int scrollXDistance = mRecyclerView.computeHorizontalScrollRange();
        //RecyclerView的横向偏移量
        int curXDistance = mRecyclerView.computeHorizontalScrollOffset();

        // A zero range means nothing is laid out yet, and returning avoids dividing by zero.
        // Example for the step below: range 2000, offset 500 and a 100 px track move the indicator
        // 25 px.
        if (scrollXDistance == 0) return;

        //按偏移量占总长度的比例计算指示条的位移
        int moveX = (curXDistance * mNavLayoutWidth) / scrollXDistance;
        //滚动Nav滚动指示条
        mNavView.setTranslationX(moveX);
    }

    /**
     * 绘制Nav滚动指示条的位置
     */
    private void createNav() {
        if (isNeedNav) {
            mLayoutNav.setVisibility(VISIBLE);
            //可滑动区域的总长度
            int scrollXDistance = mRecyclerView.computeHorizontalScrollRange();
            //可见区域的长度
            int visibleXDistance = mRecyclerView.computeHorizontalScrollExtent();

            if (scrollXDistance == 0) return;

            // Indicator length is the visible share of the track: extent 1000 over range 2000 on a
            // 100 px track gives 50 px, truncated by integer division.
            int navLength = (visibleXDistance * mNavLayoutWidth) / scrollXDistance;
            //计算Nav滚动指示条长度比例，设置长度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    navLength, mNavLayoutHeight);
            mNavView.setLayoutParams(layoutParams);
            mNavView.requestLayout();
        } else {
            // INVISIBLE rather than GONE keeps the track's space in the layout.
            mLayoutNav.setVisibility(INVISIBLE);
        }
    }
}
