/*
 * Shows the adverts of one ad space as a banner. When the presenter sends a list it shows a
 * looping ViewPager with dot indicators, and when it sends one advert, or a default is set, it
 * shows a single image. A BannerPresenter is created during construction and again on attach. It
 * fetches adverts for the space code and calls back through showCycleView, showSingleView,
 * setCurrentItem, showCloseButton and closeBanner, and it is told to start and stop the cycle and
 * single-image timers. Shown pages report impressions and clicks back to it. Detaching releases
 * the presenter, so the setters that forward to it do nothing until the view is attached again.
 */
package com.torderix.metro.bwtadui.cycleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torderix.metro.bwtadui.R;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.business.banner.BannerContract;
import com.torderix.metro.bwtadui.business.banner.BannerPresenter;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageCycleView extends LinearLayout implements BannerContract.View {
    private Context mContext;

    //轮播banner的ViewPager
    private ViewPager mAdvPager = null;
    //图片轮播视图
    private ArrayList<View> mImageViews = new ArrayList<View>();


    //滚动图片指示视图列表
    private ImageView[] mIndicators = null;
    //已上报展示的广告
    private List<String> mOnEvent = new ArrayList<>();
    //当前轮转的广告图的位置
    private int mCurrentPosition = 0;
    //广告位的code
    private String mSpaceCode = "";
    //指示器容器
    private LinearLayout mGroup;
    //轮播图数据的集合遍历
    private List<AdvertInfo> mAdvertInfos = new ArrayList<>();
    /**
     * Copy of the adverts in their real order, without the wrap-around pages; its indexes match
     * the indicator dots and the click positions of the pager pages.
     */
    private List<AdvertInfo> mLocalInfos = new ArrayList<>();

    //单图显示
    private RelativeLayout mRlSingleLay;
    private ImageView mSdv;
    private ImageView mCloseButton;

    private BannerContract.Presenter mPresenter;

    /**
     * Set once setSpaceId has asked the presenter for data, so checkAttached does not request the
     * same space again on attach. Cleared on detach, when the presenter is released.
     */
    private boolean mGetData;
    /**
     * While false, closeBanner leaves the banner visible.
     */
    private boolean mNeedAutoClose = false;

    //线
    private View mLineView;
    /**
     * Set only by setLine with a non-zero color; while false, initLine changes no layout.
     */
    private boolean mLineShow = false;
    private int mLineHeght;
    private int mLineColor;
    //默认图
    private AdvertInfo mDefaultInfo;
    /**
     * Drawable id used as the Glide placeholder and error image for every banner image once it is
     * above 0; set only by setDefaultImage(int).
     */
    private int mDefaultId;
    /**
     * While true, a newly selected page reports no impression, and its advert stays unreported
     * until it is selected again after onResume.
     */
    private boolean mPause;
    private boolean mYuanjiao;
    /**
     * Corner radius in dp for the single image when rounded corners are on; pager pages use a
     * fixed 5 dp instead.
     */
    private int mRadius = 5;

    public ImageCycleView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Inflates into this view itself, so the views found below are children of the banner.
        LayoutInflater.from(mContext).inflate(R.layout.bwtad_cycle_view, this);
        mLineView = findViewById(R.id.v_line);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
        mAdvPager.addOnPageChangeListener(new GuidePageChangeListener());
        // Any action other than ACTION_UP or ACTION_CANCEL stops the cycle timer, and those two
        // restart it, so the banner does not advance under the finger. Returning false leaves the event to the
        // ViewPager, so swiping still works.
        mAdvPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mPresenter != null) {
                            mPresenter.startCycleTimeTask();
                        }
                        break;
                    default:
                        if (mPresenter != null) {
                            mPresenter.stopCycleTimeTask();
                        }
                        break;
                }
                return false;
            }
        });

        mGroup = (LinearLayout) findViewById(R.id.viewGroup);
        mRlSingleLay = (RelativeLayout) findViewById(R.id.rl_single_sdv);
        mSdv = (ImageView) findViewById(R.id.im_cycle);
        mCloseButton = (ImageView) findViewById(R.id.iv_banner_close);
        mGetData = false;
        // init runs before any space code can be set, so this call only creates and attaches the
        // presenter.
        checkAttached();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing the presenter and clearing mGetData lets a later attach build a fresh
        // presenter and fetch the space again.
        destory();
        mGetData = false;
    }

    public void setLine(int lineHeight, int color) {
        // A color of 0 means no line and leaves any earlier line setting in place.
        if (color == 0) {
            return;
        }
        mLineShow = true;
        mLineHeght = lineHeight;
        mLineColor = color;
    }

    public void setSpaceId(String spaceId) {
        // The code is stored even when no presenter exists, so checkAttached can fetch it on the
        // next attach.
        mSpaceCode = spaceId;
        if (null != mPresenter) {
            mGetData = true;
            // Clearing the reported ids lets every advert in the new result report its impression
            // again.
            mOnEvent.clear();
            mPresenter.getAdverts(spaceId);
        }
    }

    public void onResume() {
        mPause = false;
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }
    public void onPause() {
        mPause = true;
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void showCycleView(List<AdvertInfo> list) {
        // The same list object is kept, and setImageResources then inserts two wrap-around entries
        // into it.
        mAdvertInfos = list;
        setImageResources(list);
    }
    @Override
    public void showSingleView(final AdvertInfo info) {
        // Layout and visibility are set before the null check, so an empty advert still hides the
        // pager and shows the blank image view.
        initLine(true);
        mGroup.setVisibility(View.GONE);
        mAdvPager.setVisibility(View.GONE);
        mSdv.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        if (null == info || TextUtils.isEmpty(info.getResourceUploadPatch())) {
            return;
        }

        if (null != mPresenter) {
            mPresenter.checkNeedClose(info);
        }

        // The placeholder and error image apply only after a default resource id has been set.
        RequestOptions options = mDefaultId > 0 ? new RequestOptions().placeholder(mDefaultId).error(mDefaultId) : new RequestOptions();
        Transformation transformation;
        if (mYuanjiao) {
            // The image is center-cropped first, and then its corners are rounded by mRadius dp
            // converted to pixels.
            transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext,mRadius)));
        } else {
            transformation = new CenterCrop();
        }
        //设置圆角

        Glide.with(mContext).load(info.getResourceUploadPatch()).apply(options).transform(transformation).into(mSdv);
        if (mPresenter != null) {
            mPresenter.onShow(info);
        }

        mSdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onClick(info);
                }
            }
        });
        if (null != mPresenter) {
            mPresenter.startSingleTimeTask();
        }
    }

    /**
     * 设置提示线
     * show   true为单图，false为轮播
     */
    private void initLine(boolean show) {
        if (!mLineShow) {
            return;
        }
        // The image height comes from the layout params, so they need a fixed pixel height. For
        // example, with a height of 200 px and a 1 dp line at density 3, the image gets 197 px and
        // the line gets 3 px along the bottom.
        int lineHeight = DensityUtil.dp2px(mContext, mLineHeght);
        int height = getLayoutParams().height - lineHeight;
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
        if (show) {
            mSdv.setLayoutParams(imgParams);
        } else {
            mAdvPager.setLayoutParams(imgParams);
        }
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLineView.setLayoutParams(lineParams);
        mLineView.setBackgroundColor(mLineColor);
    }

    public void setImageResources(List<AdvertInfo> infos) {
        // Needs at least one advert, because the first one is read before any size check.
        // mAdvertInfos must also hold the same adverts in the same order, which showCycleView
        // ensures.
        initLine(false);
        // A fresh copy, so the wrap-around entries later added to mAdvertInfos never appear here.
        mLocalInfos = new ArrayList<>();
        mLocalInfos.addAll(infos);
        if (null != mPresenter) {
            // Only the first advert is checked for the close button.
            mPresenter.checkNeedClose(mLocalInfos.get(0));
        }
        mGroup.setVisibility(View.VISIBLE);
        mAdvPager.setVisibility(View.VISIBLE);
        mSdv.setVisibility(View.GONE);
        // Old dots are removed so the dot count matches the new list.
        mGroup.removeAllViews();

        final int hmSize = mLocalInfos.size();
        mIndicators = new ImageView[hmSize];
        for (int i = 0; i < hmSize; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 5));
            params.setMargins(DensityUtil.dp2px(mContext, 2), 0, DensityUtil.dp2px(mContext, 2), 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);

            mIndicators[i] = imageView;
            if (i == 0) {
                mIndicators[i].setBackgroundResource(R.mipmap.bwtad_ic_cycview_choosed);
            } else {
                mIndicators[i].setBackgroundResource(R.mipmap.bwtad_ic_cycview_unchoosed);
            }
            mGroup.addView(mIndicators[i]);
        }
        //设置填充ViewPager页面的适配器
        AdvertInfo imageFirstInfo = mAdvertInfos.get(0);
        AdvertInfo imageLastinfo = mAdvertInfos.get(hmSize - 1);

        mImageViews = new ArrayList<>();
        // Pages are laid out as C, A, B, C, A, with a copy of the last advert before the real ones
        // and a copy of the first after them. A swipe past either end therefore lands on a
        // duplicate, which onPageSelected maps back to its real page.
        mImageViews.add(buildItemView(mLocalInfos.get(hmSize - 1).getResourceUploadPatch(), mYuanjiao));
        mAdvertInfos.add(hmSize - 1, imageLastinfo);
        mAdvertInfos.add(0, imageFirstInfo);
        for (int i = 0; i < hmSize; i++) {
            final int position = i;
            final View view = buildItemView(mLocalInfos.get(i).getResourceUploadPatch(), mYuanjiao);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is checked against the current mLocalInfos, which a later
                    // setImageResources replaces.
                    if (position < mLocalInfos.size()) {
                        final AdvertInfo imageInfo = mLocalInfos.get(position);
                        if (null != mPresenter) {
                            mPresenter.onClick(imageInfo);
                        }
                    }
                }
            });
            mImageViews.add(view);
        }
        mImageViews.add(buildItemView(mLocalInfos.get(0).getResourceUploadPatch(), mYuanjiao));
        if (null != mPresenter) {
            // The presenter gets the page count including both duplicates, which is 5 for three
            // adverts.
            mPresenter.setImageSize(mImageViews.size());
        }
        ImageCycleAdapter advAdapter = new ImageCycleAdapter(mImageViews, mLocalInfos);
        mAdvPager.setAdapter(advAdapter);
        // Page 1 is the first real advert; page 0 is the duplicate of the last one.
        mAdvPager.setCurrentItem(1);
        if (null != mPresenter) {
            mPresenter.startCycleTimeTask();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean isScroll){
        mAdvPager.setCurrentItem(item, isScroll);
    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class ImageCycleAdapter extends PagerAdapter {
        private ArrayList<View> mImageViewCacheList;
        private ArrayList<View> views = new ArrayList<>();
        private List<AdvertInfo> mAdvertInfos = new ArrayList<>();

        public ImageCycleAdapter(ArrayList<View> views, List<AdvertInfo> mAdvertInfos) {
            this.mAdvertInfos = mAdvertInfos;
            this.views = views;
            mImageViewCacheList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // One page per built view, so the count includes the two duplicates.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object of each page is its view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // Removing the view first keeps addView from failing while the view is still attached,
            // since a view can have only one parent.
            container.removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            if (!mImageViewCacheList.contains(view)) {
                mImageViewCacheList.add(view);
            }
        }
    }

    /**
     * 设置指示器
     *
     * @param selectedIndex
     */
    private void setIndicator(int selectedIndex) {
        // Every dot is reset first, and only an index inside the array is then highlighted; -1 or
        // an index past the end leaves all dots unselected.
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i].setBackgroundResource(R.mipmap.bwtad_ic_cycview_unchoosed);
        }
        if (mIndicators.length > selectedIndex && selectedIndex > -1) {
            mIndicators[selectedIndex].setBackgroundResource(R.mipmap.bwtad_ic_cycview_choosed);
        }
    }

    /**
     * 展示关闭按钮
     * @param spaceCode
     */
    @Override
    public void showCloseButton(final String spaceCode) {
        setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.VISIBLE);
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner and passes the space code, together with the current
                // city id, to BwtAdvertSpUtil.
                mRlSingleLay.setVisibility(GONE);
                setVisibility(View.GONE);
                BwtAdvertSpUtil.addCloseSpaceCode(mContext, CityManager.getCurrCityId(), spaceCode);
            }
        });
    }

    /**
     * 轮播图片监听
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging marks the presenter as scrolling and returns early; IDLE and SETTLING both
            // fall through and clear that flag.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) { // 开始
                if (mPresenter != null) {
                    mPresenter.setIsScrolling(true);
                }
                return;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) { // 结束
                if (mPresenter != null) {
                    mPresenter.setReleaseTime(System.currentTimeMillis());
                }
                // Once motion stops, an unanimated jump to mCurrentPosition moves off a duplicate
                // edge page onto its real twin.
                mAdvPager.setCurrentItem(mCurrentPosition, false);
            }
            if (mPresenter != null) {
                mPresenter.setIsScrolling(false);
            }

        }

        @Override
        public void onPageSelected(int position) {
            // imageSize is the last page index: 4 for three adverts, whose pages run from 0 to 4.
            int imageSize = mImageViews.size() - 1;
            mCurrentPosition = position;
            //处理无限滚动轮播
            if (position == 0) {
                //如果切到第一个，就定位到最后一个
                mCurrentPosition = imageSize - 1;
            } else if (position == imageSize) {
                //如果切到最后一个，就定位到第一个
                mCurrentPosition = 1;
            }
            // Trace with three adverts: page 0 maps to 3 and page 4 maps to 1, so selectIndex is 2
            // or 0 and lights the dot for C or A; real page 2 lights dot 1.
            int selectIndex = mCurrentPosition - 1;
            if (null != mPresenter) {
                mPresenter.setCurrentPosition(mCurrentPosition);
            }
            setIndicator(selectIndex);
            // Only real pages report an impression, never the edge duplicates, and each
            // advertisement id is reported once per loaded list.
            if (position < imageSize && position > 0 && position < mAdvertInfos.size()) {
                AdvertInfo info = mAdvertInfos.get(position);
                if (!mOnEvent.contains(info.getAdvertisementId()) && !mPause) {
                    if (null != mPresenter) {
                        // The id is recorded only when a presenter is present, so a show missed
                        // without one can still be reported later.
                        mOnEvent.add(info.getAdvertisementId());
                        mPresenter.onShow(info);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    public boolean isNeedAutoClose() {
        return mNeedAutoClose;
    }

    public void setNeedAutoClose(boolean needAutoClose) {
        mNeedAutoClose = needAutoClose;
    }

    /**
     * 自动关闭相关
     */
    @Override
    public void closeBanner() {
        // The presenter can request a close, but the banner hides only if auto-close was enabled.
        if (mNeedAutoClose) {
            setVisibility(View.GONE);
        }
    }

    private void destory() {
        if (mPresenter != null) {
            // The presenter is detached first and then cleaned up, and the reference is dropped so
            // checkAttached builds a new one.
            mPresenter.detachView();
            mPresenter.onDestory();
            mPresenter = null;
        }
    }

    private void checkAttached() {
        if (mPresenter == null) {
            mPresenter = new BannerPresenter(mContext);
            mPresenter.attachView(this);
        }
        // Skips the fetch when no space code is set yet, or when setSpaceId has already asked this
        // presenter.
        if (null != mPresenter && !TextUtils.isEmpty(mSpaceCode) && !mGetData) {
            mPresenter.getAdverts(mSpaceCode);
        }
    }

    /**
     * 设置默认图片资源
     */
    public void setDefaultImage(int resId) {
        // Ids of 0 or below are ignored.
        if (resId <= 0) {
            return;
        }
        mDefaultInfo = new AdvertInfo();
        mDefaultId = resId;
        // The path uses the res scheme with the package name and the id; setDefaultImage(String)
        // also passes such paths through unchanged.
        mDefaultInfo.setResourceUploadPatch("res://" + mContext.getPackageName() + "/" + resId);
        // The default shows at once as a single image, before any adverts arrive.
        showSingleView(mDefaultInfo);
    }

    /**
     * 设置默认图片地址
     */
    public void setDefaultImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mDefaultInfo = new AdvertInfo();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            mDefaultInfo.setResourceUploadPatch(path);
        } else if (path.startsWith("res")) {
            mDefaultInfo.setResourceUploadPatch(path);
        } else {
            mDefaultInfo.setResourceUploadPatch("http://" + path);
        }
        showSingleView(mDefaultInfo);
    }
    /***
     *  轮播itemUI  可扩展
     * @param url
     * @return View
     */
    public View buildItemView(String url, boolean yuanjiao) {
        // Uses the same placeholder rule as showSingleView, but rounded corners use a fixed 5 dp
        // rather than mRadius.
        RequestOptions options = mDefaultId > 0 ? new RequestOptions().placeholder(mDefaultId).error(mDefaultId) : new RequestOptions();
        Transformation transformation;
        if (yuanjiao) {
            transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext,5)));
        } else {
            transformation = new CenterCrop();
        }
        return ViewFactory.getImageView(mContext, url, transformation, options);
    }

    public void setClosedAble(boolean isClosedAble) {
        if (null != mPresenter) {
            // Without an attached presenter this setting is dropped, not stored.
            mPresenter.setCloseAble(isClosedAble);
        }
    }

    public void setIsWheel(boolean isWhell) {
        if (null != mPresenter) {
            // Like setClosedAble, this is ignored while no presenter exists.
            mPresenter.setWheel(isWhell);
        }
    }

    public void setyuanJiao(boolean yujiao) {
        mYuanjiao = yujiao;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    /**
     * 启动轮播计时
     */
    public void startImageCycle() {
        if (null != mPresenter) {
            mPresenter.startCycleTimeTask();
        }
    }

    /**
     * Stops the cycle timer; startImageCycle starts it again.
     */
    public void pushImageCycle() {
        if (null != mPresenter) {
            mPresenter.stopCycleTimeTask();
        }
    }

    /**
     * 去掉viewpager触摸监听
     */
    public void setNoTouchListener() {
        // After this, touches no longer stop and restart the cycle timer.
        mAdvPager.setOnTouchListener(null);
    }

}
