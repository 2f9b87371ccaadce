/*
 * Shows a horizontally paging carousel: a RecyclerView with a PagerSnapHelper, plus a row of
 * indicator views, all inside this FrameLayout. setData installs a BannerAdapter that reports a
 * fixed 5000 items once there are two or more data items, so swiping seems endless, and
 * getCurDataIndex folds each adapter position back to a data index by modulo. A Handler task
 * advances one page per interval. Attach, detach, window visibility, touch and setData all start
 * or stop it through setPlaying. The scroll listener tracks the current and last adapter
 * positions, refreshes the indicators and passes data indices and page fractions to an external
 * listener.
 */
package com.torderix.msx.uiwidget.components.banner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class BwtCommBanner extends FrameLayout {
    private static final String TAG = "BwtCommBanner";
    /**
     * Item count the adapter reports for lists of two or more items; playback starts near its
     * middle so the user can swipe either way for about 2500 pages.
     */
    private static final int DEFAULT_MAX_SIZE = 5000;
    /**
     * Delay in milliseconds between automatic page advances.
     */
    private static final int DEFAULT_DURATION = 3000;
    /**
     * The three indicator sizes below are dp values, turned into pixels by dp2px in the field
     * initializers.
     */
    private static final int DEFAULT_INDICATOR_WIDTH = 14;
    private static final int DEFAULT_INDICATOR_HEIGHT = 4;
    private static final int DEFAULT_INDICATOR_MARGIN = 4;

    /**
     * Values of the indicatorMode attribute; setIndicatorMode accepts only 0 to 2.
     */
    private static final int INDICATOR_MODE_POINT = 0;
    private static final int INDICATOR_MODE_LINE = 1;
    private static final int INDICATOR_MODE_NONE = 2;

    /**
     * Values of the indicatorGravity attribute, mapped to bottom-aligned Gravity flags in init.
     */
    private static final int INDICATOR_GRAVITY_CENTER = 0;
    private static final int INDICATOR_GRAVITY_RIGHT = 1;
    private static final int INDICATOR_GRAVITY_LEFT = 2;

    /**
     * Current data list; it sets the number of indicator views and is the modulo base for every
     * position-to-index mapping.
     */
    private List<?> images = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private BannerAdapter mAdapter;
    private LinearLayout mLayoutIndicator;

    //用于播放轮播与取消播放
    private Handler mHandler;

    //标记当前展示的bannerView位置
    private int mCurPosition = 0;
    //上次展示的位置
    private int mLastPosition = 0;

    //指示器模式
    private @IntRange(from = 0, to = 2)
    int mIndicatorMode = INDICATOR_MODE_POINT;
    private @DrawableRes
    int mIndicatorSelectedDrawable = R.drawable.uibiz_banner_indicator_selected;
    private @DrawableRes
    int mIndicatorUnselectedDrawable = R.drawable.uibiz_banner_indicator_unselected;
    private @ColorRes
    int mIndicatorBackground = android.R.color.transparent;
    /**
     * Pixel sizes; init replaces them when the layout supplies matching attributes.
     */
    private
    int mIndicatorWidth = dp2px(DEFAULT_INDICATOR_WIDTH);
    private
    int mIndicatorHeight = dp2px(DEFAULT_INDICATOR_HEIGHT);
    private
    int mIndicatorMargin = dp2px(DEFAULT_INDICATOR_MARGIN);
    private
    int mIndicatorGravity = INDICATOR_GRAVITY_CENTER;

    //轮播间隔
    private int mPlayDuration = DEFAULT_DURATION;
    //是否自动轮播
    private boolean isAutoPlaying = true;
    //记录是否正在轮播
    private boolean isPlaying = false;

    //外部监听器
    private OnBannerScrollListener mScrollListener;

    public BwtCommBanner(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public BwtCommBanner(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtCommBanner(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Ignores out-of-range or unchanged modes; otherwise rebuilds the indicator views for the new
     * mode, then highlights the one for the current page.
     */
    public void setIndicatorMode(int mode) {
        if (mode < 0 || mode > 2 || mIndicatorMode == mode) {
            return;
        }
        mIndicatorMode = mode;
        //重新创建指示器
        createIndicators();
        //重新切换指示器
        switchIndicator();
    }

    public void setBannerScrollListener(OnBannerScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    /**
     * Gates every later setPlaying call, which returns at once while this flag is false.
     */
    public void setAutoPlaying(boolean autoPlaying) {
        //自动轮播
        isAutoPlaying = autoPlaying;
    }

    /**
     * 初始化指示器与布局参数
     */
    private void init(Context context, AttributeSet attrs) {
        // Handler for the looper of the thread running the constructor, normally the main thread,
        // so playTask runs there.
        mHandler = new Handler();
        if (attrs != null) {
            // Attributes are read only when a layout supplies them; otherwise the field defaults
            // stay.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BwtCommBanner);
            //指示器模式
            mIndicatorMode = typedArray.getInteger(R.styleable.BwtCommBanner_indicatorMode, INDICATOR_MODE_POINT);

            mIndicatorSelectedDrawable = typedArray.getResourceId(R.styleable.BwtCommBanner_indicatorSelectedDrawable, R.drawable.uibiz_banner_indicator_selected);
            mIndicatorUnselectedDrawable = typedArray.getResourceId(R.styleable.BwtCommBanner_indicatorUnselectedDrawable, R.drawable.uibiz_banner_indicator_unselected);
            mIndicatorBackground = typedArray.getResourceId(R.styleable.BwtCommBanner_indicatorBackground, android.R.color.transparent);

            //指示器宽高与间隔
            mIndicatorWidth = (int) typedArray.getDimension(R.styleable.BwtCommBanner_indicatorWidth, dp2px(DEFAULT_INDICATOR_WIDTH));
            mIndicatorHeight = (int) typedArray.getDimension(R.styleable.BwtCommBanner_indicatorHeight, dp2px(DEFAULT_INDICATOR_HEIGHT));
            mIndicatorMargin = (int) typedArray.getDimension(R.styleable.BwtCommBanner_indicatorMargin, dp2px(DEFAULT_INDICATOR_MARGIN));

            // Gravity must be read here, before the indicator layout params are set below.
            mIndicatorGravity = typedArray.getInteger(R.styleable.BwtCommBanner_indicatorGravity, INDICATOR_GRAVITY_CENTER);

            mPlayDuration = typedArray.getInteger(R.styleable.BwtCommBanner_playDuration, DEFAULT_DURATION);

            isAutoPlaying = typedArray.getBoolean(R.styleable.BwtCommBanner_autoPlaying, true);

            // Recycle only after all reads, as TypedArray requires.
            typedArray.recycle();
        }
        //加载布局
        View bannerLayout = LayoutInflater.from(context).inflate(R.layout.uibiz_common_banner, null);
        //指示器
        mLayoutIndicator = bannerLayout.findViewById(R.id.ll_indicator);
        // The cast throws unless ll_indicator's params are FrameLayout params.
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) mLayoutIndicator.getLayoutParams();
        //设置指示器位置
        switch (mIndicatorGravity) {
            case INDICATOR_GRAVITY_CENTER:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
            case INDICATOR_GRAVITY_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case INDICATOR_GRAVITY_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
        }
        int marginDp = 10;
        int margin = DensityUtil.dp2px(getContext(), marginDp);
        // Horizontal margins are doubled by the shift: at density 2.0 the 10dp gives 20px top and
        // bottom and 40px left and right.
        params.setMargins(margin << 1, margin, margin << 1, margin);
        mLayoutIndicator.setLayoutParams(params);
        mLayoutIndicator.setBackgroundResource(mIndicatorBackground);

        //轮播区域
        mRecyclerView = bannerLayout.findViewById(R.id.rv_banner);
        // Horizontal, not reversed, so a higher adapter position lies to the right.
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Makes each fling settle on exactly one full page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态变化时回调
                mCurPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (mCurPosition != mLastPosition) {
                    if (mScrollListener != null) {
                        // Reports data indices, not adapter positions: with 3 items, moving from
                        // 2499 to 2500 reports 0 then 1.
                        mScrollListener.onScrollChange(getCurDataIndex(mLastPosition, images), getCurDataIndex(mCurPosition, images));
                    }
                    mLastPosition = mCurPosition;
                    switchIndicator();
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动过程中回调
                int scrollOffset = recyclerView.computeHorizontalScrollOffset() - mCurPosition * recyclerView.computeHorizontalScrollExtent();
                float absOffset = (float) Math.abs(scrollOffset) / recyclerView.computeHorizontalScrollExtent();
                // Caps the fraction at 1 when the scroll has gone past a whole page.
                if (absOffset > 1.0f) {
                    absOffset = 1.0f;
                }
                // A zero offset reports direction -1.
                BwtCommBanner.this.onScrolled(scrollOffset > 0 ? 1 : -1, absOffset);
            }
        });
        addView(bannerLayout);
        //创建指示器
        createIndicators();
    }

    /**
     * 滚动回调
     *
     * @param direction    滚动方向，1 向后，-1 向前
     * @param scrollOffset 相对当前页的滚动比例，最大为 1
     */
    private void onScrolled(int direction, float scrollOffset) {
        if (mScrollListener != null) {
            // Adds the current data index so listeners need no mapping of their own.
            mScrollListener.onScrolled(direction, scrollOffset, getCurDataIndex(mCurPosition, images));
        }
    }

    /**
     * 设置轮播数据源
     *
     * @param data        轮播列表
     * @param viewBinders 条目绑定器
     */
    public <T> void setData(List<T> data, ItemViewBinder<T, ? extends RecyclerView.ViewHolder> viewBinders) {
        // Stops playback before the adapter is swapped. Null or empty data then returns, keeping
        // the old adapter and list but leaving playback stopped.
        setPlaying(false);
        if (data == null || data.size() < 1) {
            return;
        }

        images = data;
        mAdapter = new BannerAdapter(data, viewBinders);
        mRecyclerView.setAdapter(mAdapter);
        if (images.size() > 1) {
            //如果只有一张图片就无需轮播
            int initPos = DEFAULT_MAX_SIZE / 2 - DEFAULT_MAX_SIZE / 2 % images.size();
            mCurPosition = initPos;
            mLastPosition = initPos;
            mRecyclerView.scrollToPosition(initPos);
            //轮播首次滚动回调
            if (mScrollListener != null) {
                // Both indices are 0 because the start position maps to the first item.
                mScrollListener.onScrollChange(0, 0);
            }
            // Rebuilds one indicator per item with the first selected, matching data index 0.
            createIndicators();
            setPlaying(true);
        } else {
            // A single item gets no indicators and never auto-plays, since its adapter count of 1
            // fails the check in setPlaying.
            if (mLayoutIndicator != null) {
                mLayoutIndicator.removeAllViews();
            }
            mCurPosition = 0;
            mLastPosition = 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing until an adapter exists or while already playing.
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Only VISIBLE resumes; INVISIBLE and GONE stop the loop, and any other value is ignored.
        switch (visibility) {
            case View.VISIBLE:
                //当前bannerView可见--->恢复轮播
                setPlaying(true);
                break;
            case View.INVISIBLE:
            case View.GONE:
                //不可见--->移除轮播任务
                setPlaying(false);
                break;
            default:
                break;
        }

        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * 手指Touch事件回调，按下时暂停轮播，抬起或取消时恢复轮播
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses while a finger is down and resumes on release or cancel. Resuming posts a fresh
        // full delay, and the event still goes to super so the RecyclerView can handle the drag.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setPlaying(false);
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            setPlaying(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * isPlaying keeps playTask from being posted twice. Playback starts only when the adapter has
     * more than two items, which rules out the one-item case. Stopping clears every callback and
     * message on mHandler, playTask included.
     */
    public synchronized void setPlaying(boolean playing) {
        if (!isAutoPlaying) {
            return;
        }

        if (!isPlaying && playing && mAdapter != null && mAdapter.getItemCount() > 2) {
            //当前还没有播放并且传入的是播放指令就开始播放
            mHandler.postDelayed(playTask, mPlayDuration);
            isPlaying = true;
        } else if (isPlaying && !playing) {
            //当前正在播放并且传入的是停止播放才停止
            mHandler.removeCallbacksAndMessages(null);
            isPlaying = false;
        }
    }

    /**
     * 轮播task
     */
    private Runnable playTask = new Runnable() {
        // Smoothly scrolls to the next adapter position; mCurPosition itself is updated later by
        // the scroll listener. The task then reposts itself, so the loop runs until
        // setPlaying(false) removes it.
        @Override
        public void run() {
            //手动滚向下一页
            mRecyclerView.smoothScrollToPosition(mCurPosition + 1);
            switchIndicator();
            //循环播放
            mHandler.postDelayed(this, mPlayDuration);
        }
    };

    /**
     * 动态创建指示器
     */
    private void createIndicators() {
        //清除指示器
        mLayoutIndicator.removeAllViews();
        // In NONE mode the container is left empty.
        if (mIndicatorMode == INDICATOR_MODE_NONE) {
            return;
        }
        //给指示器设置样式
        for (int i = 0; i < images.size(); i++) {
            View indicator = new View(getContext());
            // Every indicator starts with the selected drawable. POINT mode then swaps in the
            // unselected one, while LINE mode keeps it and shows only the first view.
            indicator.setBackgroundResource(mIndicatorSelectedDrawable);
            LinearLayout.LayoutParams indiParams = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight);
            indiParams.setMargins(mIndicatorMargin, mIndicatorMargin, mIndicatorMargin, mIndicatorMargin);
            //设置默认指示器资源
            if (mIndicatorMode == INDICATOR_MODE_POINT) {
                indicator.setBackgroundResource(i == 0 ? mIndicatorSelectedDrawable : mIndicatorUnselectedDrawable);
            } else if (mIndicatorMode == INDICATOR_MODE_LINE) {
                indicator.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            }
            mLayoutIndicator.addView(indicator, indiParams);
        }
    }

    /**
     * 切换对应指示器
     */
    private void switchIndicator() {
        if (mIndicatorMode == INDICATOR_MODE_NONE) {
            return;
        }
        // Nothing to switch when no indicators exist, e.g. for a single item.
        if (mLayoutIndicator == null || mLayoutIndicator.getChildCount() <= 0) {
            return;
        }
        // Child i is highlighted when i equals the data index of mCurPosition, e.g. adapter
        // position 2501 with 3 items selects child 2.
        for (int i = 0; i < mLayoutIndicator.getChildCount(); i++) {
            if (mIndicatorMode == INDICATOR_MODE_POINT) {
                //点模式切换样式
                mLayoutIndicator.getChildAt(i).setBackgroundResource(
                        i == getCurDataIndex(mCurPosition, images) ?
                                mIndicatorSelectedDrawable : mIndicatorUnselectedDrawable
                );
            } else if (mIndicatorMode == INDICATOR_MODE_LINE) {
                //线模式切换显示
                mLayoutIndicator.getChildAt(i).setVisibility(
                        i == getCurDataIndex(mCurPosition, images) ?
                                VISIBLE : INVISIBLE
                );
            }
        }
    }

    //轮播适配器
    static class BannerAdapter extends RecyclerView.Adapter {
        //轮播数据源
        private final List<?> data;
        /**
         * Raw type so one adapter can serve any element type T.
         */
        private final ItemViewBinder itemViewBinder;

        BannerAdapter(List<?> images, ItemViewBinder itemViewBinder) {
            this.data = images;
            this.itemViewBinder = itemViewBinder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType is not overridden, so viewType is the adapter default of 0. It is
            // still folded through the same modulo before reaching the binder.
            int itemType = getCurDataIndex(viewType, data);
            return itemViewBinder.createViewHolder(LayoutInflater.from(parent.getContext()), parent, itemType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int realPosition = getCurDataIndex(position, data);
            // The binder receives the item, its data index and the list size, never the inflated
            // adapter position.
            itemViewBinder.bind(data.get(realPosition), holder, realPosition, data.size());
        }

        @Override
        public int getItemCount() {
            if (data == null) return 0;
            // Lists under two items report their real size (0 or 1); larger lists report the fixed
            // looping count.
            return data.size() < 2 ? data.size() : DEFAULT_MAX_SIZE;
        }
    }

    /**
     * 根据当前RecyclerView展示的position转换成real数据集position
     *
     * @param position 在RecyclerView展示的position
     * @param data     数据集
     * @return 转换成real数据集position
     */
    private static int getCurDataIndex(int position, List data) {
        // Null data or a negative position gives 0; otherwise the position wraps by list size, so
        // 7 with 3 items gives 1.
        if (data == null || position < 0) {
            position = 0;
        } else {
            position = position % data.size();
        }
        return position;
    }

    /**
     * dp 转 px
     *
     * @param dp
     * @return px
     */
    private static int dp2px(int dp) {
        // Uses the system display metrics, not this view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 对外提供RecyclerView滚动信息的回调
     */
    public interface OnBannerScrollListener {
        /**
         * Callbacks for page changes, given as previous and new data indices, and for in-page
         * scrolling, given as direction ±1 and a 0 to 1 fraction.
         */
        void onScrollChange(int lastDataIndex, int curDataIndex);

        void onScrolled(int direction, float scrollOffset, int curDataIndex);
    }
}
