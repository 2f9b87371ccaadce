/*
 * Drives an advert banner: it fetches adverts for an ad space from the server, tells the view to
 * show a cycling pager, show a single advert or close, and then times automatic page turns. Two
 * handlers carry the timing: mHandler steps the multi-page pager and mSingleHandler re-arms a
 * single-advert timer. Each handler has a runnable posted to it that checks context, wheel and
 * pause state and then sends a message back to that handler. Each post reads mTime when it is
 * made, so a period set by a later fetch takes effect from the next repost. onPause cancels the
 * posted runnables, onResume re-posts them, and onDestory drops both handlers, which every handler
 * path checks for null. Clicks and impressions are logged through the ad manager with codes 2 and
 * 1.
 */
package com.torderix.metro.bwtadui.business.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.BannerApi;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResult;
import com.torderix.metro.bwtadui.cycleview.CycleViewPagerHandler;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.router.Router;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

public class BannerPresenter extends BannerContract.Presenter {
    private static final String TAG = "BannerPresenter";
    /**
     * WHEEL advances the pager, and WHEEL_WAIT only reschedules because the user released the
     * pager too recently.
     */
    private static final int WHEEL = 100;//轮播
    private static final int WHEEL_WAIT = 101;//等待轮播
    private Context mContext;
    /**
     * Page count used as the modulus for stepping; while it is zero the cycle handler ignores both
     * messages and stops rescheduling.
     */
    private int mViewSize;
    private boolean mIsWheel = true;
    /**
     * Period in milliseconds between timer checks, used by every post and compared against
     * mReleaseTime.
     */
    private int mTime = 3000;
    private boolean mPause;
    private CycleViewPagerHandler mHandler;
    private CycleViewPagerHandler mSingleHandler;
    /**
     * Time of the last automatic step or of the view's reported release; mRunnable measures
     * elapsed time from it.
     */
    private long mReleaseTime = 0;
    /**
     * While true, a WHEEL message skips the page change but still reschedules.
     */
    private boolean mScrolling = false;
    private int mCurrentPosition = 0;
    private AdvertInfo mSingleAdvertInfo;
    private boolean mClosedAble = false;//是否支持关闭广告

    public BannerPresenter(Context context) {
        this.mContext = context;
        mPause = false;
        mHandler = null;
        mSingleHandler = null;
    }

    @Override
    public void attachView(BannerContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // With the context cleared, both runnables return at their first check, so the timer
        // chains end even though the handlers remain until onDestory.
        mContext = null;
    }

    @Override
    public void onResume() {
        mPause = false;
        // Returns only when mTime is below 3. The fetch stores either the interval in seconds
        // times 1000, or 3000.
        if (mTime < 3) {
            return;
        }
        // Stamping mReleaseTime now makes the first tick after resume count as a full period and
        // step the page, and removing first keeps a single pending runnable.
        if (mHandler != null) {
            mReleaseTime = System.currentTimeMillis();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, mTime);
        }

        if (mSingleHandler != null) {
            mSingleHandler.removeCallbacks(mSingleRunnable);
            mSingleHandler.postDelayed(mSingleRunnable, mTime);
        }
    }

    @Override
    public void onPause() {
        // Set before removing callbacks so a runnable already running returns instead of sending a
        // message.
        mPause = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (mSingleHandler != null) {
            mSingleHandler.removeCallbacks(mSingleRunnable);
        }
    }

    @Override
    public void onDestory() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        if (mSingleHandler != null) {
            mSingleHandler.removeCallbacks(mSingleRunnable);
            mSingleHandler = null;
        }
    }

    @Override
    public void checkNeedClose(AdvertInfo advertInfo) {
        // Nothing happens unless setCloseAble enabled closing. An advert without an id closes the
        // banner outright; otherwise only adverts whose user-close flag is set are checked against
        // the per-city record of closed ad spaces.
        if (mClosedAble && advertInfo != null) {
            if (TextUtils.isEmpty(advertInfo.getAdvertisementId())) {//广告id为空，直接关闭
                getView().closeBanner();
            } else {//判断广告是否支持手动关闭
                if (advertInfo.getAutoUserCloseType()) {
                    if (BwtAdvertSpUtil.isSpaceIdClose(mContext, CityManager.getCurrCityId(), advertInfo.getAdspaceCode())) {//点击过关闭
                        getView().closeBanner();
                    } else {//没有点击过关闭
                        getView().showCloseButton(advertInfo.getAdspaceCode());
                    }
                }
            }
        }
    }

    @Override
    public void setImageSize(int viewSize) {
        this.mViewSize = viewSize;
    }

    @Override
    public void setCloseAble(boolean closeAble) {
        this.mClosedAble = closeAble;
    }

    @Override
    public void setWheel(boolean wheel) {
        this.mIsWheel = wheel;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    @Override
    public void setIsScrolling(boolean isScrolling) {
        this.mScrolling = isScrolling;
    }

    @Override
    public void setReleaseTime(long releaseTime) {
        this.mReleaseTime = releaseTime;
    }

    /**
     * 开始轮播线程
     */
    @Override
    public void startCycleTimeTask() {
        // The handler is built once and reused, so later calls only post the runnable again.
        if (mHandler == null) {
            mHandler = new CycleViewPagerHandler(mContext) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHEEL && mViewSize != 0 && mHandler != null) {
                        if (!mScrolling) {
                            int max = mViewSize + 1;
                            // With mViewSize 4 and mCurrentPosition 3, position is (3 + 1) % 4 =
                            // 0, which wraps the pager to the first page.
                            int position = (mCurrentPosition + 1) % mViewSize;
                            getView().setCurrentItem(position, true);
                            if (position == max) {
                                getView().setCurrentItem(1, false);
                            }
                        }

                        // After a step the release time is stamped and the pending runnable
                        // replaced, so the next check comes a full mTime later.
                        mReleaseTime = System.currentTimeMillis();
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, mTime);
                    } else if (msg.what == WHEEL_WAIT && mViewSize != 0 && mHandler != null) {
                        // The release time is not restamped here, so the next check again measures
                        // from the user's release.
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, mTime);
                    }
                }
            };
        }
        // When wheeling is off the handler still exists but nothing is posted until this is called
        // again.
        if (mIsWheel) {
            mHandler.postDelayed(mRunnable, mTime);
        }
    }

    /**
     * 开始单一轮播线程
     */
    @Override
    public void startSingleTimeTask() {
        // A new handler replaces any earlier one on each call; mSingleRunnable reads the field
        // when it runs, so it always sends to the newest handler.
        mSingleHandler = new CycleViewPagerHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The single timer only re-arms itself and never changes a page.
                if (msg.what == WHEEL && mSingleHandler != null) {
                    mSingleHandler.removeCallbacks(mSingleRunnable);
                    mSingleHandler.postDelayed(mSingleRunnable, mTime);
                }
            }
        };
        mSingleHandler.postDelayed(mSingleRunnable, mTime);
    }

    @Override
    public void stopCycleTimeTask() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onClick(AdvertInfo advertInfo) {
        // A click is logged with code 2 only for a non-empty link. Links containing "://" are
        // matched against registered scheme prefixes keyed by package name; the first match opens
        // with ACTION_VIEW when that package is installed and returns either way. Other "://"
        // links go to the router as URLs, and links without it are routed by name.
        if (advertInfo == null) {
            return;
        }
        String jumpUrl = advertInfo.getJumpLink();
        if (!TextUtils.isEmpty(jumpUrl)) {
            TorderixAdManager.getInstance().addLogs(2,
                    advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());
            if (jumpUrl.contains("://")) {
                Set<String> keys = CommBizManager.getmSchemePackage().keySet();
                for (String key : keys) {
                    if (jumpUrl.startsWith(CommBizManager.getmSchemePackage().get(key))) {//能处理这个链接
                        if (CommonUtil.checkApkExist(mContext, key)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                            mContext.startActivity(intent);
                        }
                        return;
                    }
                }
                Router.getInstance().buildWithUrl(jumpUrl).navigation(mContext);
            } else {
                Router.getInstance().buildWithName(jumpUrl).navigation(mContext);
            }
        }
    }

    @Override
    public void onShow(AdvertInfo advertInfo) {
        // An impression is logged with code 1.
        if (advertInfo == null) {
            return;
        }
        TorderixAdManager.getInstance().addLogs(1,
                advertInfo.getAdvertisementId(), advertInfo.getAdspaceCode(), advertInfo.getAdMaterielId());

    }

    /**
     * 获取广告
     *
     * @param adSpaceId 广告位id
     */
    @Override
    public void getAdverts(String adSpaceId) {
        // Returns early for city ids of 86 or below; getAdvertsFromServer repeats the same check
        // for direct callers.
        int cityId = CityManager.getCurrCityId();
        if (cityId <= 86) {//该城市还没开通
            return;
        }
        getAdvertsFromServer(new String[]{adSpaceId});

    }

    /**
     * 异步从服务器获取广告，1_没有请求服务器2_请求服务器的数据处理
     */
    @Override
    public void getAdvertsFromServer(String[] adSpaceIdArr) {
        final int cityId = CityManager.getCurrCityId();
        if (cityId <= 86) {//该城市还没开通
            return;
        }
        // A null or empty array sends no request and leaves the view untouched.
        if (adSpaceIdArr == null || adSpaceIdArr.length == 0) {
            return;
        }
        final String[] adSpaceIdArrTmp = adSpaceIdArr;


        // All ids go in one request, but only the first entry of the result list is read and its
        // default image is stored under the first id.
        BannerApi.getAdvertInfo(adSpaceIdArrTmp)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {
                    @Override
                    protected void handleResult(BaseResponse<List<AdvertInfoResponse>> response) throws Exception {
                        super.handleResult(response);
                        // A missing or empty result closes the banner.
                        if (response == null || response.getResult() == null || response.getResult().size() <= 0 || response.getResult().get(0) == null) {
                            getView().closeBanner();
                            AdvertInfoResult result = new AdvertInfoResult();
                            result.setCacheTime(System.currentTimeMillis());
                            return;
                        }
                        String defaultImg = response.getResult().get(0).getAdspaceDefaultResourcePath();
                        if (!TextUtils.isEmpty(defaultImg)) {
                            // The default image path is stored per city and ad space only when it
                            // is non-empty.
                            BwtAdvertSpUtil.saveAdvertDefaultByCityAndSpaceId(mContext, "" + cityId, adSpaceIdArrTmp[0], defaultImg);
                        }
                        List<AdvertInfo> list = BwtAdvertDataHelper.convert(response.getResult().get(0));
                        if (list == null || list.isEmpty()) {
                            getView().closeBanner();
                            AdvertInfoResult result = new AdvertInfoResult();
                            result.setCacheTime(System.currentTimeMillis());
                        } else {
                            AdvertInfoResult result = new AdvertInfoResult();
                            result.setCacheTime(System.currentTimeMillis());
                            result.setAdvertInfos(list);

                            result.setUpdateInterval(list.get(0).getUpdateInterval());

                            // An interval of 5 gives 5000 ms, and any interval below 3 gives 3000 ms.
                            // Only the first advert sets the period.
                            mTime = (list.get(0).getCarouselInterval() >= 3 ? (list.get(0).getCarouselInterval() * 1000) : 3000);//轮播时间
                            // Two or more adverts show the cycling view; exactly one is kept in
                            // mSingleAdvertInfo and shown alone.
                            if (list.size() > 1) {
                                getView().showCycleView(list);
                            } else {
                                mSingleAdvertInfo = list.get(0);
                                getView().showSingleView(list.get(0));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or handling error closes the banner and logs the message.
                        getView().closeBanner();
                        Logger.d(TAG, getClass().getName(), "getAdvertsFromServer", "getAdvertsFromServer--> Consumer " + throwable.getMessage());
                    }
                });

    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here posts nothing, so the chain stops until onResume or
            // startCycleTimeTask posts again.
            if (mContext == null || mIsWheel == false || mPause == true || mHandler == null) {
                return;
            }

            // With mTime 3000 and a release 2600 ms ago, 2600 > 2500 and the page steps; at 2000
            // ms ago it sends WHEEL_WAIT and waits another full period. The 500 ms slack lets a
            // tick that fires slightly early still step.
            if (System.currentTimeMillis() - mReleaseTime > mTime - 500) {
                mHandler.sendEmptyMessage(WHEEL);
            } else {
                mHandler.sendEmptyMessage(WHEEL_WAIT);
            }
        }
    };

    private final Runnable mSingleRunnable = new Runnable() {
        @Override
        public void run() {
            // Same exit conditions as mRunnable, checked against the single handler.
            if (mContext == null || mIsWheel == false || mPause == true || mSingleHandler == null) {
                return;
            }
            mSingleHandler.sendEmptyMessage(WHEEL);
        }
    };
}
