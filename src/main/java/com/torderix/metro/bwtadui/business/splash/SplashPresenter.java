/*
 * Drives the splash advert screen: getAdverts chooses between skipping the ad, showing a random
 * default picture or showing a cached advert image. Every path ends in the listener's toNext,
 * either at once, after mDelayTime seconds, or after a countdown of mSec seconds. The countdown
 * runs on mHandler, which holds the delayed steps and also receives message 1 from mRunnable each
 * second. onPause stops the countdown and sets mStop. onResume then moves on after a detail click,
 * restarts the countdown, or replaces any pending delayed step.
 */
package com.torderix.metro.bwtadui.business.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.cycleview.SplashView;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.utils.BwtAdSplashUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.router.Router;

public class SplashPresenter extends SplashContract.Presenter {
    private static final String TAG = "SplashPresenter";
    private Context mContext;
    /**
     * Seconds left in the advert countdown; getAdverts replaces it with the advert's auto-close
     * seconds, and mRunnable lowers it by one per tick.
     */
    private int mSec = 5;
    /**
     * Seconds that delayToNext waits; getAdverts keeps it in 1..5, so a showSec of 3 stays 3 while
     * 0 or 7 becomes 1.
     */
    private int mDelayTime = 1;
    private boolean mHasClickDetail = false;
    private AdvertInfo mAdvertInfo;
    private SplashView.OnGoToNextListener mListener;
    /**
     * Set by onPause so that onResume only acts when it follows a pause, not on the first resume.
     */
    private boolean mStop = false;

    public SplashPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(SplashContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        mContext = null;
        // The timer and any delayed step must be cleared before mHandler is nulled, because the
        // handler is needed to remove the pending steps. Once mHandler is null, delayToNext and
        // startTimerTask do nothing.
        stopTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    @Override
    public void onResume() {
        if (mAdvertInfo != null && mListener != null) {
            if (mStop) {
                mStop = false;
                if (mHasClickDetail) {
                    //点击广告详情后，再返回页面，直接进入下一页
                    toNext();
                } else {
                    // Resumes the countdown from the remaining mSec, since onPause only removed
                    // mRunnable and did not reset the count.
                    if (mAdvertInfo.getAutoCloseSecond() > 0) {
                        startTimerTask();
                    } else {
                        if (getView() != null) {
                            getView().showSkipView("跳过广告");
                        }
                        // Clears the delayed step queued before the pause so that only the one
                        // posted next fires.
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        delayToNext();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        mStop = true;
        stopTimer();
    }

    @Override
    public void onClick() {
        // An empty or missing jump link makes the click do nothing, not even log.
        String detail = mAdvertInfo == null ? "" : mAdvertInfo.getJumpLink();
        if (!TextUtils.isEmpty(detail)) {
            mHasClickDetail = true;
            //2：点击日志
            TorderixAdManager.getInstance().addLogs(2, mAdvertInfo.getAdvertisementId(), mAdvertInfo.getAdspaceCode(), mAdvertInfo.getAdMaterielId());
            if (detail.contains("://")) {
                // Each map value is a link prefix. On the first match the key is passed to
                // CommonUtil.checkApkExist, and the link opens through ACTION_VIEW only if that
                // check passes. Either way the method returns without falling back to the router.
                for (String scheme : CommBizManager.getmSchemePackage().keySet()) {
                    if (detail.startsWith(CommBizManager.getmSchemePackage().get(scheme))) {
                        if (CommonUtil.checkApkExist(mContext, scheme)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail));
                            mContext.startActivity(intent);
                        }
                        return;
                    }
                }
                // Links with a scheme that match no prefix go to the router as a URL; links
                // without "://" are routed by name.
                Router.getInstance().buildWithUrl(detail).navigation(mContext);
            } else {
                Router.getInstance().buildWithName(detail).navigation(mContext);
            }
        }
    }

    /**
     * Reports one show event for the current advert; it is called only after the advert image has
     * loaded.
     */
    private void onShow() {
        if (mAdvertInfo == null) {
            return;
        }
        String advertisementId = mAdvertInfo.getAdvertisementId();
        String adspaceCode = mAdvertInfo.getAdspaceCode();
        int adMaterielId = mAdvertInfo.getAdMaterielId();
        //1：展示日志
        TorderixAdManager.getInstance().addLogs(1, advertisementId, adspaceCode, adMaterielId);
    }

    @Override
    public void getAdverts(String spaceCode, int showSec, SplashView.OnGoToNextListener listener) {
        try {
            mDelayTime = (showSec < 1 || showSec > 5) ? 1 : showSec;
            mListener = listener;
            //城市Id不大于86时不显示广告
            if (CityManager.getCurrCityId() <= 86) {
                delayToNext();
                return;
            }
            //获取开屏广告数据
            mAdvertInfo = BwtAdvertDataHelper.getSplashAdvert(mContext, spaceCode);
            if (mAdvertInfo == null || TextUtils.isEmpty(mAdvertInfo.getResourceUploadPatch())) {
                //没有广告数据时，显示缺省图
                if (TorderixAdManager.getInstance().getSplashPics() != null && TorderixAdManager.getInstance().getSplashPics().length > 0) {
                    if (getView() != null) {
                        // Math.random is below 1, so rad falls in 0..length-1; with 4 pictures a
                        // draw of 0.9 gives index 3.
                        int rad = (int) (Math.random() * TorderixAdManager.getInstance().getSplashPics().length);
                        if (rad < TorderixAdManager.getInstance().getSplashPics().length) {
                            getView().showSingleImg(TorderixAdManager.getInstance().getSplashPics()[rad]);
                        }
                    }
                    delayToNext();
                } else {
                    delayToNext();
                }
            } else {
                // Countdown length comes from the advert and is used by startTimerTask once the
                // image is shown.
                mSec = mAdvertInfo.getAutoCloseSecond();
                BwtAdSplashUtil.loadCacheSplash(mContext, mAdvertInfo, new BwtAdSplashUtil.OnSplashListener() {
                    @Override
                    public void load(boolean success, String picPath, String picUrl) {
                        if (success) {
                            if (TextUtils.isEmpty(picPath)) {
                                delayToNext();
                            } else {
                                if (getView() != null) {
                                    getView().showSingleImg(picPath, picUrl);
                                }
                                //显示广告，在这里记录日志
                                onShow();

                                // The skip label without a count appears for user-close adverts or
                                // when there is no auto-close time; with a positive time,
                                // startTimerTask then overwrites it with the counting label.
                                if (mAdvertInfo.getAutoUserCloseType() || mAdvertInfo.getAutoCloseSecond() <= 0) {
                                    if (getView() != null) {
                                        getView().showSkipView("跳过广告");
                                    }
                                }
                                if (mAdvertInfo.getAutoCloseSecond() > 0) {
                                    startTimerTask();
                                } else {
                                    if (getView() != null) {
                                        getView().showSkipView("跳过广告");
                                    }
                                    delayToNext();
                                }
                            }
                        } else {
                            delayToNext();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while choosing or loading the advert still moves on after the normal
            // delay.
            delayToNext();
            e.printStackTrace();
        }
    }

    @Override
    public void toNext() {
        if (mListener != null) {
            mListener.toNext();
        }
    }

    @Override
    public void delayToNext() {
        // A null handler means detachView has run, so nothing is scheduled.
        if (mHandler == null) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.toNext();
                }
            }
        }, mDelayTime * 1000);
    }

    /**
     * Starts the countdown by showing the current count and scheduling mRunnable one second later;
     * a count of zero or less moves on at once.
     */
    private void startTimerTask() {
        if (mSec <= 0) {
            if (mListener != null) {
                mListener.toNext();
            }
            return;
        }
        if (getView() != null) {
            getView().showSkipView("跳过广告 " + mSec);
        }
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Removes only pending countdown ticks; delayed steps from delayToNext stay queued.
     */
    private void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Each tick lowers mSec and hands the label update and the next scheduling to mHandler as
     * message 1. With mSec 3 the labels read 3, 2, 1, 0 one second apart, and toNext fires at 0,
     * about three seconds after startTimerTask.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mSec--;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * presenter; it also carries the delayed steps from delayToNext.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (getView() != null) {
                    getView().showSkipView("跳过广告 " + mSec);
                }
                if (mSec <= 0) {
                    if (mListener != null) {
                        mListener.toNext();
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                }
            }
        }
    };
}
