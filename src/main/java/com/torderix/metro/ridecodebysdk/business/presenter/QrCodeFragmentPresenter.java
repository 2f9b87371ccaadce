/*
 * Drives the ride QR code screen from user status to a rendered code image, and schedules the next
 * refresh. A refresh cycle starts from visibility, a manual tap or a push event, and enters
 * startRefreshQrCode. That method gets a pre-validation result from a still-valid cache or from
 * the network, and sends it either to startTriValidate or straight to code fetching. Code data
 * comes from one of two travel SDKs, is turned into a bitmap file by generateQrCode, and each
 * success schedules the next startRefreshQrCode using the interval the code returned. Failures go
 * through handError or handleQrCodeErr, which show dialogs and end the cycle. The cycle state
 * (timers, failure flag, visibility, disposables) is held in fields that all of these callbacks
 * share.
 */
package com.torderix.metro.ridecodebysdk.business.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.PermissionChecker;

import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.base.trace.TraceManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.monitor.MonitorEventConstants;
import com.torderix.metro.monitor.MonitorManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.ridecodebysdk.QrCodeUtil;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.RideCodeConstants;
import com.torderix.metro.ridecodebysdk.RideCodeManager;
import com.torderix.metro.ridecodebysdk.api.RideCodeApi;
import com.torderix.metro.ridecodebysdk.business.RideCodeFragmentContract;
import com.torderix.metro.ridecodebysdk.business.views.RideCodeActivity;
import com.torderix.metro.ridecodebysdk.data.RideCodeDataHelper;
import com.torderix.metro.ridecodebysdk.entity.QrCodeResult;
import com.torderix.metro.ridecodebysdk.entity.TripValidateResult;
import com.torderix.metro.ridecodebysdk.entity.ValidateResult;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.DeviceStateChangeEvent;
import com.torderix.metro.sharedata.event.PushEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.newsdk.qrcode.BwtTravelSdk;
import com.torderix.newsdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteInfo;
import com.hjy.encryption.HexUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the QR code fragment. The constructor registers it on the default EventBus, so
 * detachView must run to unregister it.
 */
public class QrCodeFragmentPresenter extends RideCodeFragmentContract.QrCodeFragmentPresenter {

    /**
     * Suffix of the cached code image. Each render prefixes the current millis, for example
     * 123456qr_code.jpg in the app's private files directory, and deletes the previous image
     * first.
     */
    private static final String CACHE_QR_CODE_FILE_NAME = "qr_code.jpg";

    /**
     * Minimum gap in milliseconds between accepted manual refreshes in clickRefresh. A tap 2000 ms
     * after the last accepted tap is rejected with a toast, unless the last attempt failed.
     */
    private static final long MANUAL_REFRESH_TIME_INTERVAL = 3000;
    /**
     * 180000 ms, three minutes. Once this much time has passed since mAutoRefreshStartTime,
     * keep-screen-on and max brightness are released, but refreshes are still scheduled.
     */
    private static final long AUTOMATIC_REFRESH_TIME_INTERVAL = 1000 * 60 * 3;

    /**
     * Delay between automatic refreshes, starting at 30000 ms. Each successful render with a
     * positive refreshTime replaces it with refreshTime * 1000, and reset() puts back 30000.
     */
    private long mAutomaticRefreshTimeInterval = 30000;
    /**
     * Failure counter for rendering, lowered by 50 on each failed render. Starting at 300, the
     * third consecutive failure (value 200) is the first to show the sorry dialog, and from the
     * fourth on the value is clamped to 200, a create_code_fail trace is sent, and it drops to 150
     * again.
     */
    private int mCodeSize = 300;

    private Context mContext;

    /**
     * Millis of the last successful render. startAutoRefresh uses it to work out how much of the
     * current interval is left.
     */
    private long mLastRefreshTime;

    /**
     * Millis of the last manual refresh that passed the throttle in clickRefresh.
     */
    private long mLastClickRefreshTime;

    /**
     * Subscription of the current bitmap job. It is removed before each new render and in
     * stopRefreshQrCode.
     */
    private Disposable mBmpDisposable;

    /**
     * Set by the fragment through setHasMoneyMudule and setHasCardMudule. Only the RISK_10057
     * branch of handError reads these two flags.
     */
    private boolean mHasMoneyModule = false;
    private boolean mHasCardModule = false;

    /**
     * Set true when a cycle is started explicitly, and false on pause, on failure, in reset, and
     * when a render lands after the three-minute window.
     */
    private boolean mIsAutoRefreshOpen;

    /**
     * User id used as the key for every RideCodeDataHelper cache read and write and in trace maps.
     * It is re-read from UserManager at most entry points, so a changed login is picked up on the
     * next refresh.
     */
    private String mUserId;

    // 处理请求

    private Handler mRequestHandler = new Handler();
    /**
     * Retry for trip validation. It is posted mRequestFailureTime seconds before the tripValidate
     * request goes out and removed in handleResult and in handError, so an unanswered request
     * restarts the whole cycle with no delay.
     */
    private Runnable mRequestRunnableTrip = new Runnable() {
        @Override
        public void run() {
            startRefreshQrCode(0);
        }
    };
    /**
     * Seconds, 10, before mRequestRunnableTrip fires.
     */
    private int mRequestFailureTime = 10;

    /**
     * Default lifetime in seconds, 300, of a cached trip validation whose own duration is 0 or
     * which is missing.
     */
    private int mTripValidateDuration = 5 * 60;

    /**
     * Records which branch the pre-validation flatMap took: false when a cached validation was
     * reused, true when the network preValidate was called. It is written on a background thread
     * and read in handleResult on the main thread, to decide whether trip validation still has to
     * run.
     */
    private boolean mRequest = false;

    /**
     * Keeps a second screenshot dialog from stacking; the dialog's button clears it.
     */
    private boolean mScreenShotDialog = false;
    /**
     * Mirrors the fragment's visibility. startRefreshQrCode returns before subscribing while it is
     * false, so no code is fetched for a hidden fragment.
     */
    private boolean mUserVisible = false;
    /**
     * One of the STATUS_ values computed by updateUserStatus; -1 until the first computation.
     */
    private int mUserStatus = -1;
    private static final int STATUS_UNLOGIN = 0;
    private static final int STATUS_UNAUTHID = 1;
    private static final int STATUS_AUTHID = 2;
    private static final int STATUS_OPENED = 3;
    /**
     * Path of the current code image, empty until the first render. generateQrCode deletes the
     * file it names before writing a new one.
     */
    private String mQrCodeFilePath = "";
    /**
     * Makes checkNFC run its check at most once per presenter instance.
     */
    private boolean hasNFCWaringShowed = false;

    /**
     * Set by showLoadQrCodeFail and cleared when startRefreshQrCode passes its status checks.
     * While set, clickRefresh skips the three-second throttle.
     */
    private boolean mIsFail;

    /**
     * Main-looper handler. View calls made from the background flatMap and from SDK callbacks are
     * posted through it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Start of the current three-minute window. Each explicit start resets it: visibility, a
     * manual tap, or a push.
     */
    private long mAutoRefreshStartTime;

    /**
     * Service id passed to preValidate and tripValidate, updated by onResume and
     * initGetQrCodeStatus.
     */
    private String mServiceId;

    /**
     * "js" routes code fetching through the com.torderix.dysdk SDK; any other value uses
     * com.torderix.newsdk.
     */
    private String mCodeFrom = "native";

    private Disposable mSdkAuthDisposable;
    /**
     * Pre-validation chain. startRefreshQrCode removes it before building a new one, so at most
     * one chain is pending at a time.
     */
    private Disposable mRideCodeDisposable;
    private Disposable mPreValidateDisposable;

    private Disposable mGetQrCodeDisposable;
    /**
     * Trip validation request, replaced on each startTriValidate and removed by stopRefreshQrCode.
     */
    private Disposable mTripValidateDisposable;

    public QrCodeFragmentPresenter(Context context, String codeFrom) {
        this.mContext = context;
        mCodeFrom = codeFrom;
        EventBus.getDefault().register(this);
        mUserId = UserManager.getInstance(mContext).getUserInfo().getUserId();
        Logger.d("Ride", getClass().getName(), "QrCodeFragmentPresenter", "ride process pid = " + android.os.Process.myPid());
    }

    @Override
    public void detachView() {
        // The pending trip-validation retry is removed first, so it cannot call startRefreshQrCode
        // after the view is detached.
        mRequestHandler.removeCallbacks(mRequestRunnableTrip);
        super.detachView();
        // Pairs with the register call in the constructor. Without it, the bus keeps a reference
        // to this presenter and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setHasMoneyMudule(boolean hasMoneyModule) {
        mHasMoneyModule = hasMoneyModule;
    }

    @Override
    public void setHasCardMudule(boolean hasCardModule) {
        mHasCardModule = hasCardModule;
    }

    @Override
    public void reset() {
        // With mLastRefreshTime at 0, the next startAutoRefresh computes a negative delay and
        // refreshes at once. The interval goes back to the 30000 ms default until a new code
        // reports its own.
        mIsAutoRefreshOpen = false;
        mIsFail = false;
        mAutomaticRefreshTimeInterval = 30000;
        mLastRefreshTime = 0;
        mLastClickRefreshTime = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisible = isVisibleToUser;
        // Hiding only gives back screen settings here. The next startRefreshQrCode call returns
        // early because mUserVisible is false, which stops rescheduling.
        if (!isVisibleToUser) {
            getView().turnOffKeepScreenOn();
            getView().requestRecoverScreenBrightness();
        } else {
            if (null != getView()) {
                getView().turnOnKeepScreenOn();
                getView().requestSetScreenBrightnessToMax();
            }
            // For a STATUS_OPENED user, updateUserStatus already calls startAutoRefresh, and the
            // login branch below calls it again. Each call removes the previous pre-validation
            // chain first, so only the last one stays pending.
            updateUserStatus();
            if (UserManager.getInstance(mContext).isLogin()) {
                mUserId = UserManager.getInstance(mContext).getUserInfo().getUserId();
                startAutoRefresh();
            }
        }
    }

    @Override
    public void onResume(String serviceId) {
        // The service id is recorded even when hidden. A refresh only restarts through
        // updateUserStatus, and only while visible and STATUS_OPENED.
        mServiceId = serviceId;
        if (null != getView()) {
            if (mUserVisible) {
                getView().turnOnKeepScreenOn();
                getView().requestSetScreenBrightnessToMax();
                updateUserStatus();
            }
        }

    }

    @Override
    public void onPause() {
        if (null != getView()) {
            if (mUserVisible) {
                getView().turnOffKeepScreenOn();
                getView().requestRecoverScreenBrightness();
            }
        }

        // Pausing ends the cycle. The pre-validation chain, bitmap job, trip validation and retry
        // runnable are all cancelled.
        mIsAutoRefreshOpen = false;
        stopRefreshQrCode();
    }

    private void startAutoRefresh() {
        long now = System.currentTimeMillis();
        // Time left before the current code is due: the interval minus the time since the last
        // render. Example: interval 30000 and last render 12000 ms ago gives 18000, which the cap
        // below cuts to 1000. With no render yet, the value is hugely negative and becomes 0.
        long delayTime = mAutomaticRefreshTimeInterval - (now - mLastRefreshTime);

        // A negative value means the code is overdue. A value above the interval can only come
        // from the clock moving backwards. Both refresh at once.
        if (delayTime < 0 || delayTime > mAutomaticRefreshTimeInterval) {
            delayTime = 0;
        }

        // android手机信号差情况下，二维码滞留时间过长问题
        if (delayTime > 1000) {
            delayTime = 1000;
        }
        Logger.d("Ride", getClass().getName(), "startAutoRefresh", "onResume, delayTime = " + delayTime);

        mIsAutoRefreshOpen = true;
        // Restarts the three-minute window for screen keep-on and brightness.
        mAutoRefreshStartTime = now;
        startRefreshQrCode(delayTime);
    }

    @Override
    public void clickRefresh() {
        // Taps are ignored entirely for logged-out users, including the screen brightness handling
        // below.
        if (!UserManager.getInstance(mContext).isLogin()) {
            return;
        }
        Logger.d("Ride", getClass().getName(), "clickRefresh", "-------click refresh---------");
        long now = System.currentTimeMillis();
        // Accepted when the last attempt failed or more than 3000 ms passed. Taps at 0 ms and 2500
        // ms give a toast on the second; a tap at 3001 ms goes through and becomes the new
        // reference time.
        if (mIsFail || now - mLastClickRefreshTime > MANUAL_REFRESH_TIME_INTERVAL) {
            // Goes through initGetQrCodeStatus so the loading placeholder shows and the refresh
            // starts with no delay.
            initGetQrCodeStatus(mServiceId);
            mLastClickRefreshTime = now;
        } else if (null != getView()) {
            getView().toastMessage(mContext.getString(R.string.ride_operate_too_many));
        }
        // Keep-on and max brightness are set again on every tap while visible, including rejected
        // taps.
        if (null != getView()) {
            if (mUserVisible) {
                if (null != getView()) {
                    getView().turnOnKeepScreenOn();
                    getView().requestSetScreenBrightnessToMax();
                }
            }
        }
    }

    @Override
    public void initGetQrCodeStatus(String serviceId) {
        mServiceId = serviceId;
        // Only logged-in users get the loading placeholder and an immediate refresh. For others,
        // only mServiceId is updated.
        if (UserManager.getInstance(mContext).isLogin()) {
            if (null != getView() && null != mContext) {
                getView().showLogo(View.GONE, null);
                getView().setQrCodeDescText(mContext.getString(R.string.ride_loading_qrcode));
                getView().loadingQrCode(true, R.mipmap.ride_bg_qrcode_loading);
            }
            mIsAutoRefreshOpen = true;
            mAutoRefreshStartTime = System.currentTimeMillis();
            startRefreshQrCode(0);
        }
    }

    /**
     * Core step of the cycle. It runs only for a logged-in, real-name-authenticated user with the
     * ride code opened; otherwise the call does nothing. After the delay it settles a
     * ValidateResult from one of three sources and hands it to trip validation or to code fetching
     * on the main thread.
     */
    private void startRefreshQrCode(long delay) {
        if (UserManager.getInstance(mContext).isLogin()) {
            if (UserManager.getInstance(mContext).getUserInfo().isRealNameAuth() && UserManager.getInstance(mContext).getUserInfo().isRideCodeOpen()) {
                // Past the three-minute window the screen settings are released, but the request
                // below still goes ahead.
                if ((System.currentTimeMillis() - mAutoRefreshStartTime) >= AUTOMATIC_REFRESH_TIME_INTERVAL) {
                    getView().turnOffKeepScreenOn();
                    getView().requestRecoverScreenBrightness();
                }

                // Clearing the failure flag here means clickRefresh throttles again once a new
                // attempt has begun.
                mIsFail = false;
                mUserId = UserManager.getInstance(mContext).getUserInfo().getUserId();
                // The old chain is disposed before the visibility check, so calling this while
                // hidden also cancels a pending delayed request.
                removeDisposable(mRideCodeDisposable);

                if (!mUserVisible) {
                    return;
                }
                getView().showQrCodeLayout(true);
                // delay(long, TimeUnit) emits on RxJava's computation scheduler, so the flatMap
                // below runs off the main thread. subscribeOn(io) only affects the subscription to
                // just, and results come back on the main thread.
                addDisposable(mRideCodeDisposable = Observable
                        .just(0L)
                        .delay(delay, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<Long, ObservableSource<BaseResponse<ValidateResult>>>() {
                            @Override
                            public ObservableSource<BaseResponse<ValidateResult>> apply(Long aLong) throws Exception {
                                Logger.d("Ride", QrCodeFragmentPresenter.class.getName(), "startRefreshQrCode", "开始请求二维码...");

                                // Posted to the main looper because view methods cannot be called
                                // from this background thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != getView() && null != mContext) {
                                            getView().loadingQrCode(false, 0);
                                        }
                                    }
                                });

                                //判断网络请求
		                        final ValidateResult result = RideCodeDataHelper.getValidate(mContext, mUserId);
                                // A cached pass still inside its duration skips the network.
                                // mRequest false tells handleResult that trip validation has to be
                                // done.
                                if (checkValidate(result)) {
                                    mRequest = false;
                                    return new ObservableSource<BaseResponse<ValidateResult>>() {
                                        @Override
                                        public void subscribe(Observer<? super BaseResponse<ValidateResult>> observer) {
                                            BaseResponse<ValidateResult> baseResponse = new BaseResponse<>();
                                            // A reused cache entry is marked needRefresh false,
                                            // and that flag is what saveValidate receives in
                                            // handleResult.
                                            result.setNeedRefresh(false);
                                            baseResponse.setResult(result);
                                            // Synthetic success code, so the response follows the
                                            // same path as a network reply.
                                            baseResponse.setErrcode("0000");
                                            baseResponse.setErrmsg("");
                                            observer.onNext(baseResponse);
                                        }
                                    };
                                } else if (!NetUtil.isConnected(mContext)) {
                                    return new ObservableSource<BaseResponse<ValidateResult>>() {
                                        @Override
                                        public void subscribe(Observer<? super BaseResponse<ValidateResult>> observer) {
                                            BaseResponse<ValidateResult> baseResponse = new BaseResponse<>();
                                            baseResponse.setResult(result);
                                            baseResponse.setErrcode("99999");
                                            baseResponse.setErrmsg(mContext.getResources().getString(R.string.ride_request_fail_no_net));
                                            observer.onNext(baseResponse);
                                        }
                                    };
                                } else {
                                    // Only this branch sets mRequest true. A fresh network pass
                                    // then goes straight to code fetching, without trip
                                    // validation.
                                    mRequest = true;
                                    return RideCodeApi.preValidate(mServiceId,RideCodeManager.getRishCode());
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseApiResultConsumer<BaseResponse<ValidateResult>>() {
                            @Override
                            protected void handleResult(BaseResponse<ValidateResult> response) throws Exception {
                                ValidateResult result = response.getResult();
                                // A passing result clears any stored validation error and saves
                                // the result under mUserId for later checkValidate calls.
                                if (result != null && result.isPass()) {
                                    if (!mRequest) {
                                        startTriValidate(result);
                                    } else {
                                        startGetOfflineCode(response.getResult());
                                    }
                                    RideCodeDataHelper.saveValidateErr(mContext, null, mUserId);
                                    RideCodeDataHelper.saveValidate(mContext, response.getResult(), mUserId, response.getResult().isNeedRefresh());
                                } else {
                                    // On rejection, the result's reject code and message replace
                                    // the response's own. The thrown ApiException reaches the
                                    // error consumer below.
                                    String errCode = response.getErrcode();
                                    String errmsg = response.getErrmsg();
                                    if (result != null) {
                                        errCode = result.getRejectCode();
                                        errmsg = result.getRejectMsg();
                                    }
                                    throw new ApiException(errCode, errmsg);
                                }
                            }
                        }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
		                    @Override
		                    protected void handleError(Throwable throwable, boolean checkErrorCode) throws Exception {
			                    // The base handler runs first. Then a prevalidate_fail trace
			                    // records user, date and message. Non-ApiException errors pass an
			                    // empty code, so handError neither stores the error nor matches
			                    // any RISK branch.
			                    super.handleError(throwable, checkErrorCode);
			                    Map<String, String> map = new HashMap<>();
			                    map.put("userId", mUserId);
			                    map.put("failDate", com.torderix.metro.tools.TimeUtil.getCurrDate());
			                    if (throwable instanceof ApiException) {
				                    ApiException apiException = (ApiException) throwable;
				                    map.put("failMsg", apiException.getCode() + " " + throwable.getMessage());
                                    Logger.w("ridecode", "QrCodePresenter", "startRefreshQrCode", apiException.getCode() + " " + throwable.getMessage());
				                    handError(apiException.getCode(),throwable.getMessage(),checkErrorCode);
			                    } else {
				                    map.put("failMsg", throwable.getMessage());
                                    Logger.w("ridecode", "QrCodePresenter", "startRefreshQrCode", throwable.getMessage());
				                    handError("", throwable.getMessage(),checkErrorCode);
			                    }
			                    TraceManager.getInstance().onEvent("prevalidate_fail", map);
		                    }
	                    }));
            }
        }
    }

    /**
     * Makes sure a trip validation is current before fetching code. Offline, it goes straight to
     * the code. Online, it reuses a cached trip validation that passes and is inside its duration;
     * otherwise it requests a new one with the retry armed.
     */
    private void startTriValidate(final ValidateResult validateResult) {
        removeDisposable(mTripValidateDisposable);
        if (!NetUtil.isConnected(mContext)) {
            startGetOfflineCode(validateResult);
        } else {
            QrCodeUtil.getInstance().checkNeedSynValidate(mContext);
            TripValidateResult tripValidate = RideCodeDataHelper.getTripValidate(mContext, mUserId);
            long tripValidateTime = RideCodeDataHelper.getTripValidateTime(mContext, mUserId);
            // Example: a cached duration of 120 gives a 120000 ms window. A duration of 0 or no
            // cache keeps 300 * 1000 = 300000 ms.
            long defTime = mTripValidateDuration * 1000;
            if (tripValidate != null && tripValidate.getDuration() != 0) {
                defTime = tripValidate.getDuration() * 1000;
            }
	        // 先判断上次行程校验时效性，没过期且通过就直接调用取码；
	        // 否则重新请求接口
            if (tripValidate != null && System.currentTimeMillis() - tripValidateTime < defTime && tripValidate.isPass()) {
                startGetOfflineCode(validateResult);
            } else {
                // The retry is armed before the request is sent. If no reply removes it within 10
                // s, mRequestRunnableTrip calls startRefreshQrCode(0).
                mRequestHandler.postDelayed(mRequestRunnableTrip, mRequestFailureTime * 1000);
                mTripValidateDisposable = RideCodeApi.tripValidate(mServiceId)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseApiResultConsumer<BaseResponse<TripValidateResult>>() {
                            @Override
                            protected void handleResult(BaseResponse<TripValidateResult> response) throws Exception {
                                mRequestHandler.removeCallbacks(mRequestRunnableTrip);
                                TripValidateResult result = response.getResult();
                                String errcode = response.getErrcode();
                                String errmsg = response.getErrmsg();
                                if (result != null) {
                                    errcode = result.getRejectCode();
                                    errmsg = result.getRejectMsg();
                                }
                                // Code fetching goes ahead unless the reject code is 0005 or
                                // starts with RISK_. A successful response with an empty reject
                                // code therefore proceeds, and only proceeding responses are
                                // cached.
                                if (checkOfflineModel(errcode)) {
                                    startGetOfflineCode(validateResult);
                                    RideCodeDataHelper.saveTripValidate(mContext, response.getResult(), mUserId);
                                } else {
                                    handError(errcode, errmsg, false);
                                }
                            }
                        }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                            @Override
                            protected void handleError(Throwable throwable, boolean checkErrorCode) throws Exception {
                                super.handleError(throwable, checkErrorCode);
                                Map<String, String> map = new HashMap<>();
                                map.put("userId", mUserId);
                                map.put("failDate", com.torderix.metro.tools.TimeUtil.getCurrDate());
                                String msg = throwable.getMessage();
                                // Errors other than ApiException get 9999. That is neither 0005
                                // nor RISK_, so checkOfflineModel lets transport failures of trip
                                // validation fall through to code fetching.
                                String code = "9999";
                                if (throwable instanceof ApiException) {
                                    ApiException apiException= (ApiException) throwable;
                                    code = apiException.getCode();
                                    map.put("failMsg", code + " " + msg);
                                } else {
                                    map.put("failMsg", msg);
                                }

                                Logger.w("ridecode", "QrCodePresenter", "startTriValidate", map.get("failMsg"));

                                // Same rule as in handleResult: blocking codes go to handError
                                // with the base consumer's checkErrorCode, and everything else
                                // still fetches a code.
                                if (checkOfflineModel(code)) {
                                    startGetOfflineCode(validateResult);
                                } else {
                                    handError(code, msg, checkErrorCode);
                                }
                                TraceManager.getInstance().onEvent("tripvalidate_fail", map);
                            }
                        });
            }
        }
        addDisposable(mTripValidateDisposable);
    }

    /**
     * True only when the cached result passes, has a non-zero duration in seconds, and no more
     * than that many seconds have passed since the stored validation time. Example: duration 600
     * stored 599 s ago gives true; 601 s ago gives false.
     */
    private boolean checkValidate(ValidateResult result) {
        if (result != null && result.getDuration() != 0 && result.isPass()) {
            long time = RideCodeDataHelper.getValidateTime(mContext, mUserId);
            return System.currentTimeMillis() - time <= (result.getDuration() * 1000);
        }
        return false;
    }

    /**
     * Cancels the Rx work and the retry runnable. An SDK getQrCode call already under way is not
     * part of this; its callback still calls generateQrCode if a view is attached.
     */
    private void stopRefreshQrCode() {
        removeDisposable(mRideCodeDisposable);
        removeDisposable(mBmpDisposable);
        removeDisposable(mTripValidateDisposable);
        mRequestHandler.removeCallbacks(mRequestRunnableTrip);
    }

    /**
     * True means fetching the code is allowed. Examples: "" or "1234" give true; "0005" or
     * "RISK_10051" give false. A null code counts as empty, so startsWith is never reached with
     * null.
     */
    private boolean checkOfflineModel(String errcode) {
        return TextUtils.isEmpty(errcode) ||
		        !(TextUtils.equals("0005", errcode) || errcode.startsWith("RISK_"));
    }


    /**
     * Central handler for validation failures. It cancels the retry, stores the error under
     * mUserId unless the code is empty or 99999, and shows the failure image, which stops the
     * cycle. It then picks a dialog by code. In the RISK dialogs, which == 1 is the second button,
     * and it routes to the matching wallet or trip page.
     */
    private void handError(String errCode, String errmsg, boolean checkErrorCode) {
        if (getView() == null) return;
        mRequestHandler.removeCallbacks(mRequestRunnableTrip);
	    // 99999 is the code this presenter assigns when there is no network, so it is never saved
	    // as a validation error.
	    if (!TextUtils.isEmpty(errCode) && !"99999".equals(errCode)) {
		    RideCodeDataHelper.saveValidateErr(mContext, new ApiException(errCode, errmsg), mUserId);
	    }
        // The failure UI and stopRefreshQrCode run before any dialog, so every path through here
        // ends the refresh cycle.
        showLoadQrCodeFail("");
        // The no-network case always gets its dialog, even when checkErrorCode is set.
        if ("99999".equals(errCode)) {
            getView().showAlertDialog(mContext.getResources().getString(R.string.ride_dialog_tips), errmsg, new CharSequence[]{mContext.getResources().getString(R.string.ride_dialog_konw)}, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/moneymeal").navigation(mContext);
                    }
                }
            });
        } else if (checkErrorCode) {
            // With checkErrorCode set, only the failure image stays on screen and no dialog is
            // shown from here.
            return;
        } else if ("RISK_10053".equals(errCode)) {
            String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_set_payway);
            getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("BWTPaymentManagement").navigation(mContext);
                    }
                }
            });
        } else if ("RISK_10054".equals(errCode)) {
            String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_chargemoney);
            getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/moneymeal").navigation(mContext);
                    }
                }
            });

        } else if ("RISK_10055".equals(errCode)) {
            String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_chargecard);
            getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/cardmeal").navigation(mContext);
                    }
                }
            });


        } else if ("RISK_10056".equals(errCode)) {
            String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_set_payway);
            getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("BWTPaymentManagement").navigation(mContext);
                    }
                }
            });


        } else if ("RISK_10057".equals(errCode)) {
            // RISK_10057 depends on the modules. With neither, a plain confirm dialog. With only
            // money, the money recharge dialog. With only card, the card dialog. With both, no
            // dialog at all, only the failure image.
            if (!mHasCardModule && !mHasMoneyModule) {
                if (null != getView()) {
                    getView().showAlertDialog(null, errmsg, new String[]{mContext.getResources().getString(R.string.bwt_confirm)}, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {

                        }
                    });
                }

            } else if (!mHasCardModule || !mHasMoneyModule) {
                if (mHasMoneyModule) {
                    String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_chargemoney);
                    getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {
                            if (which == 1) {
                                Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/moneymeal").navigation(mContext);
                            }
                        }
                    });
                } else {
                    String[] strings = mContext.getResources().getStringArray(R.array.ride_dialog_chargecard);
                    getView().showAlertDialog(null, errmsg, strings, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {
                            if (which == 1) {
                                Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/cardmeal").navigation(mContext);
                            }
                        }
                    });
                }
            }
        } else if ("RISK_10051".equals(errCode)) {
            // RISK_10051 and RISK_10052 both route to URL_MY_TRIP, with the ride_router_trip
            // string as the page title.
            String title = "行程支付提醒";
            getView().showAlertDialog(title, errmsg, mContext.getResources().getStringArray(R.array.ride_dialog_to_pay), new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl(RideCodeConstants.URL_MY_TRIP).withString("title", mContext.getResources().getString(R.string.ride_router_trip)).navigation(mContext);
                    }
                }
            });
        } else if ("RISK_10052".equals(errCode)) {
            String title = "补登提醒";
            getView().showAlertDialog(title, errmsg, mContext.getResources().getStringArray(R.array.ride_dialog_to_enrollment), new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl(RideCodeConstants.URL_MY_TRIP).withString("title", mContext.getResources().getString(R.string.ride_router_trip)).navigation(mContext);
                    }
                }
            });
        } else {
            // Any other code: the generic request-failed dialog, plus a toast with the server's
            // message.
            getView().showAlertDialog(mContext.getResources().getString(R.string.ride_dialog_tips), mContext.getResources().getString(R.string.ride_request_fail), new CharSequence[]{mContext.getResources().getString(R.string.ride_dialog_konw)}, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    if (which == 1) {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/wallet/moneymeal").navigation(mContext);
                    }
                }
            });
            getView().toastMessage(errmsg);
        }
    }

    /**
     * Renders a QrCodeResult. On the io thread it writes a 300x300 image file and decodes it; on
     * the main thread it shows the image and schedules the next refresh with the interval the code
     * reported. Format "03" is hex-decoded to bytes before encoding; any other format encodes the
     * string as it is.
     */
    private void generateQrCode(final QrCodeResult result) {
        removeDisposable(mBmpDisposable);
        addDisposable(mBmpDisposable = Observable.create(new ObservableOnSubscribe<QrCodeInfo>() {
            @Override
            public void subscribe(ObservableEmitter<QrCodeInfo> emitter) throws Exception {
                QrCodeInfo info = new QrCodeInfo();
                info.qrcode = result.getQrcode_data();
                info.logoUrl = result.getIcon_url();
                info.inOrOutNotice = result.getInorout_notice();
                info.refreshTime = result.getRefresh_time();
                if (!TextUtils.isEmpty(info.qrcode)) {
                    // The old image is deleted before a new path is chosen, so files from earlier
                    // renders do not pile up.
                    if (!TextUtils.isEmpty(mQrCodeFilePath)) {
                        File oldFile = new File(mQrCodeFilePath);
                        if (oldFile.exists()) {
                            oldFile.delete();
                        }
                    }
                    mQrCodeFilePath = mContext.getFileStreamPath(System.currentTimeMillis() + CACHE_QR_CODE_FILE_NAME).getPath();
                    Logger.d("Ride", getClass().getName(), "generateQrCode", "filePath = " + mQrCodeFilePath);
                    File file = new File(mQrCodeFilePath);

                    String flag;
                    if (TextUtils.equals("03", result.getQrcodeFormat())) {
                        flag = QRCodeUtil.createQrImageWithbytesNew(HexUtil.toByte(result.getQrcode_data()), 300, 300, mQrCodeFilePath);
                    } else {
                        flag = com.torderix.metro.qrcode.utils.QRCodeUtil.createQRImageWithMsg(result.getQrcode_data(), 300, 300, null, mQrCodeFilePath);
                    }

                    Logger.d("Ride", getClass().getName(), "generateQrCode", "二维码创建：" + flag);
                    // The image creators report success as the string "true". Anything else is
                    // kept in info.msg for the failure trace.
                    if ("true".equals(flag)) {
                        info.bitmap = BitmapFactory.decodeFile(mQrCodeFilePath);
                    } else {
                        Logger.i("i", RideCodeActivity.class.getName(), "generateQrCode", "二维码图片生成失败：" + flag);
                        info.msg = flag;
                    }
                }
                // An empty qrcode still emits an info with a null bitmap, which takes the failure
                // branch in the consumer.
                emitter.onNext(info);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QrCodeInfo>() {
                    @Override
                    public void accept(QrCodeInfo info) throws Exception {
                        // The view may have been detached while the image was built; then nothing
                        // is shown or scheduled.
                        if (getView() == null) return;
                        Bitmap bmp = info.bitmap;
                        if (bmp != null) {
                            // Only a successful render updates mLastRefreshTime, which
                            // startAutoRefresh uses.
                            mLastRefreshTime = System.currentTimeMillis();
                            getView().loadQrCodeSuccess(info.bitmap);
                            getView().setQrCodeDescText(info.inOrOutNotice);
                            getView().showLogo(View.VISIBLE, TextUtils.isEmpty(info.logoUrl) ? null : Uri.parse(info.logoUrl));
                            int time = info.refreshTime;
                            // Example: refreshTime 15 sets the interval to 15000 ms, so the next
                            // refresh runs 15 s later. A value of 0 or less keeps the previous
                            // interval.
                            if (time > 0) {
                                long currentRefreshTime = (long) time * 1000;
                                if (currentRefreshTime != mAutomaticRefreshTimeInterval) {
                                    Logger.d("Ride", QrCodeFragmentPresenter.class.getName(), "generateQrCode", "time = " + currentRefreshTime + ", autoRefreshTime = " + mAutomaticRefreshTimeInterval);
                                    Logger.d("Ride", QrCodeFragmentPresenter.class.getName(), "generateQrCode", "refresh time changed...");
                                }
                                mAutomaticRefreshTimeInterval = currentRefreshTime;
                            }
                            // Both branches schedule the next refresh at the same interval. Past
                            // the three-minute window, the screen settings are also released and
                            // the auto-refresh flag is cleared.
                            if ((System.currentTimeMillis() - mAutoRefreshStartTime) >= AUTOMATIC_REFRESH_TIME_INTERVAL) {
                                mIsAutoRefreshOpen = false;
                                getView().turnOffKeepScreenOn();
                                getView().requestRecoverScreenBrightness();
                                startRefreshQrCode(mAutomaticRefreshTimeInterval);
                            } else {
                                startRefreshQrCode(mAutomaticRefreshTimeInterval);
                            }
                        } else {
                            // Trace of the counter: 300, then 250, then 200 (dialog), then clamped
                            // to 200 with a trace, then 150, and so on. Every failure also shows
                            // the failure image.
                            if (mCodeSize <= 200) {
                                getView().showAlertDialog(mContext.getString(R.string.ride_sorry), mContext.getString(R.string.ride_create_qrcode_fail), null, null);
                            }
                            if (mCodeSize < 200) {
                                mCodeSize = 200;
                                Map<String, String> map = new HashMap<>();
                                map.put("failMsg",info.msg + "-finally fail.");
                                TraceManager.getInstance().onEvent("create_code_fail", map);
                            }
                            mCodeSize -= 50;
                            showLoadQrCodeFail("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            // Errors thrown while building the image show their message on the
                            // failure image, and the cycle stops.
                            showLoadQrCodeFail(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Fetches code data from the SDK chosen by mCodeFrom. "js" delegates to
     * startNewGetOfflineCode, and every other value uses the newsdk BwtTravelSdk. On success, the
     * refresh time becomes the smaller of validateResult.getRefreshTime() and expiresIn. Example:
     * expiresIn 60 with refreshTime 30 gives 30; refreshTime 90 gives 60.
     */
    private void startGetOfflineCode(final ValidateResult validateResult) {
        if (TextUtils.equals(mCodeFrom, "js")) {
            startNewGetOfflineCode(validateResult);
            return;
        }
        BwtTravelSdk.getInstance().getQrCode(mUserId, RideCodeManager.getCardId(), "0100", "", "", new OnGetQrCodeCallBack() {
            @Override
            public void onSuccess(com.torderix.newsdk.qrcode.entity.QrCodeResult resultoff) {
                Logger.d("rideCode", QrCodeFragmentPresenter.class.getName(), "startGetOfflineCode", "startGetOfflineCode-->success");
                QrCodeResult qrCodeResult = new QrCodeResult();
                qrCodeResult.setIcon_url(validateResult.getIconUrl());
                qrCodeResult.setRefresh_time(resultoff.getExpiresIn());
                if (validateResult.getRefreshTime() < resultoff.getExpiresIn()) {
                    qrCodeResult.setRefresh_time(validateResult.getRefreshTime());
                }
                // If the notice resource has a format specifier, the refresh seconds are put into
                // it; otherwise it is used as it is.
                String notice = mContext.getResources().getString(R.string.ride_in_or_our_notice);
                if (notice.contains("%")) {
                    String target = qrCodeResult.getRefresh_time() + "";
                    notice = String.format(notice, target);
                    qrCodeResult.setInorout_notice(notice);
                } else {
                    qrCodeResult.setInorout_notice(notice);
                }
                qrCodeResult.setQrcode_data(resultoff.getQrcodeData());
                qrCodeResult.setQrcodeFormat(resultoff.getQrcodeFormat());
                // The SDK callback can arrive after detach. Then nothing is rendered and the cycle
                // is not rescheduled.
                if (getView() == null) return;
                generateQrCode(qrCodeResult);
            }

            @Override
            public void onFail(String code, String message) {
                Logger.w("ridecode", "QrCodePresenter", "startGetOfflineCode", code + " " + message);
                Map<String, String> map = new HashMap<>();
                map.put("userId", mUserId);
                map.put("failDate", TimeUtil.getCurrDate());
                map.put("failMsg", code + " " + message);
                // Every SDK failure is traced as offlineqrcode_fail before the connectivity check
                // decides which UI to show.
                TraceManager.getInstance().onEvent("offlineqrcode_fail", map);
                // Without network, checkNextWork already posts the no-network dialog and the
                // failure image, so the code-specific message is skipped.
                if (!checkNextWork()) return;
                handleQrCodeErr(code);
            }
        });
    }

	/**
	 * Same flow as startGetOfflineCode(), against the com.torderix.dysdk SDK.
	 */
	private void startNewGetOfflineCode(final ValidateResult validateResult) {
		// Callback types come from the dysdk package, but the mapping into QrCodeResult, including
		// the smaller-refresh-time rule, matches startGetOfflineCode.
		com.torderix.dysdk.qrcode.BwtTravelSdk.getInstance().getQrCode(mUserId, RideCodeManager.getCardId(), "0100", "", "", new com.torderix.dysdk.qrcode.bwtinterface.OnGetQrCodeCallBack() {
			@Override
			public void onSuccess(com.torderix.dysdk.qrcode.entity.QrCodeResult resultoff) {
				Logger.d("rideCode", QrCodeFragmentPresenter.class.getName(), "startGetOfflineCode", "startGetOfflineCode-->success");
				QrCodeResult qrCodeResult = new QrCodeResult();
				qrCodeResult.setIcon_url(validateResult.getIconUrl());
				qrCodeResult.setRefresh_time(resultoff.getExpiresIn());
				if (validateResult.getRefreshTime() < resultoff.getExpiresIn()) {
					qrCodeResult.setRefresh_time(validateResult.getRefreshTime());
				}
				String notice = mContext.getResources().getString(R.string.ride_in_or_our_notice);
				if (notice.contains("%")) {
					String target = qrCodeResult.getRefresh_time() + "";
					notice = String.format(notice, target);
					qrCodeResult.setInorout_notice(notice);
				} else {
					qrCodeResult.setInorout_notice(notice);
				}
				qrCodeResult.setQrcode_data(resultoff.getQrcodeData());
				qrCodeResult.setQrcodeFormat(resultoff.getQrcodeFormat());
				if (getView() == null) return;
				generateQrCode(qrCodeResult);
			}

			@Override
			public void onFail(String code, String message) {
				Logger.w("ridecode", "QrCodePresenter", "startGetOfflineCode", code + " " + message);
				Map<String, String> map = new HashMap<>();
				map.put("userId", mUserId);
				map.put("failDate", TimeUtil.getCurrDate());
				map.put("failMsg", code + " " + message);
				TraceManager.getInstance().onEvent("offlineqrcode_fail", map);
				// Offline failures get the no-network dialog instead of the SDK code message, as
				// in the other SDK path.
				if (!checkNextWork()) return;
				handleQrCodeErr(code);
			}
		});
	}

    /**
     * Maps an SDK failure code to a string resource; unlisted codes keep ride_sdk_err_unkown.
     * Codes 10007 and 1001 also raise a monitor event. The report dialog and failure image are
     * posted to the main looper, so they run on the main thread whatever thread the callback used.
     */
    private void handleQrCodeErr(final String errCode) {
        if (getView() == null) return;
        String message = mContext.getResources().getString(R.string.ride_sdk_err_unkown);
        switch (errCode) {
            case "10001":
                message = mContext.getResources().getString(R.string.ride_sdk_err_nonetwork);
                break;
            case "10003":
                message = mContext.getResources().getString(R.string.ride_sdk_err_illegalrequest);
                break;
            case "10005":
                message = mContext.getResources().getString(R.string.ride_sdk_err_initfail);
                break;
            case "10004":
                message = mContext.getResources().getString(R.string.ride_sdk_err_parametererr);
                break;
            case "10006":
                message = mContext.getResources().getString(R.string.ride_request_fail_and_retry);
                break;
            case "10007":
                message = mContext.getResources().getString(R.string.ride_sdk_err_usernotfound);
                break;
            case "10002":
                message = mContext.getResources().getString(R.string.ride_sdk_err_servererr);
                break;
            case "20001":
                message = mContext.getResources().getString(R.string.ride_sdk_err_createqrcodefail);
                break;
            case "30001":
                message = mContext.getResources().getString(R.string.ride_sdk_err_getcityfail);
                break;
            case "50001":
                message = mContext.getResources().getString(R.string.ride_sdk_err_clockfail);
                break;
            case "40001":
                message = mContext.getResources().getString(R.string.ride_sdk_err_rulefail);
                break;
        }
        // This check is separate from the switch above. 1001 has no message case of its own but
        // still raises a monitor event.
        if (TextUtils.equals(errCode, "10007")) {
            MonitorManager.getDefaultInstance()
                    .captureEvent(MonitorEventConstants.Level.ERROR, "TYPE_RIDE_CODE_ERROR_UNREGISTERED", "用户未注册");
        } else if (TextUtils.equals(errCode, "1001")) {
            MonitorManager.getDefaultInstance()
                    .captureEvent(MonitorEventConstants.Level.ERROR, "TYPE_RIDE_CODE_ERROR_UNREGISTERED", "用户未实名");
        }
        // Final copy so the posted runnable can read the chosen message.
        final String msg = message;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getView().showReportDialog(errCode);
                showLoadQrCodeFail(msg);
            }
        });
    }

    /**
     * mIsFail is set before the view check, so clickRefresh can bypass the throttle even if the
     * view was missing at failure time. Each failure path through here also ends the refresh
     * cycle.
     */
    private void showLoadQrCodeFail(String errorMsg) {
        mIsFail = true;
        if (getView() == null) return;
        getView().showLogo(View.GONE, null);
        getView().loadQrCodeFail(R.mipmap.ride_qrcode_fail, errorMsg);
        mIsAutoRefreshOpen = false;
        stopRefreshQrCode();
    }

    /**
     * Returns true when connected. Otherwise it posts a dialog replacing any current one, plus the
     * failure image, and returns false.
     */
    private boolean checkNextWork() {
        if (!NetUtil.isConnected(mContext)) {
            if (getView() != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().dismissDialog();
                        getView().showAlertDialog(mContext.getResources().getString(R.string.ride_dialog_tips), mContext.getResources().getString(R.string.ride_request_fail_no_net), new CharSequence[]{mContext.getResources().getString(R.string.bwt_confirm)}, new BaseView.OnAlertDialogCallback() {
                            @Override
                            public void onClick(Context context, int which) {

                            }
                        });
                        showLoadQrCodeFail("");
                    }
                });
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * A PushEvent of type 1 restarts the cycle at once with a new three-minute window; other types
     * are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivePush(PushEvent event) {
        Logger.d("Ride", QrCodeFragmentPresenter.class.getName(), "onEventReceivePush", "receive ride push event，type = " + event.type);
        if (event.type == 1) {
            mIsAutoRefreshOpen = true;
            mAutoRefreshStartTime = System.currentTimeMillis();
            startRefreshQrCode(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivePushAd(CommBizEvent event) {
        if (null == event) {
            return;
        }
        // PushAdEvent first restarts the refresh at once, then tries to open a station ad page
        // built from the event's JSON content. Parsing stops quietly on empty content, a missing
        // or unparsable customInfo, or an unregistered route.
        if ("PushAdEvent".equals(event.key)) {
            mIsAutoRefreshOpen = true;
            mAutoRefreshStartTime = System.currentTimeMillis();
            startRefreshQrCode(0);
            String jsString = event.content;
            if (TextUtils.isEmpty(jsString)) {
                return;
            }

            int in_out = 0;
            String content = null, trip_no = null, station_id = null, station_name = null, city_id = null;
            try {
                JSONObject object = new JSONObject(jsString);
                JSONObject customObject = null;
                if (object.has("customInfo")) {
                    try {
                        // customInfo holds a JSON string that is parsed a second time. A parse
                        // failure is only printed, and the null check below then stops.
                        customObject = new JSONObject(object.getString("customInfo"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (object.has("content")) {
                    content = object.getString("content");
                }
                if (null == customObject) {
                    return;
                }
                // getInt throws when in_out is not numeric. The outer catch then skips navigation.
                if (customObject.has("in_out")) in_out = customObject.getInt("in_out");
                if (customObject.has("trip_no")) trip_no = customObject.getString("trip_no");
                if (customObject.has("station_id"))
                    station_id = customObject.getString("station_id");
                if (customObject.has("city_id")) city_id = customObject.getString("city_id");
                if (customObject.has("station_no"))
                    station_name = customObject.getString("station_no");

                RouteInfo routeInfo;
                // in_out 0 opens the in-station ad route; any other value opens the out-station
                // route.
                if (in_out == 0) {
                    routeInfo = Router.getInstance().buildWithName("BWTInStationADPush");
                } else {
                    routeInfo = Router.getInstance().buildWithName("BWTOutStationADPush");
                }
                if (null == routeInfo.getRouteClass()) {
                    return;
                }
                if (TextUtils.isEmpty(routeInfo.getRouteClass().activityClass)) {
                    return;
                }
                try {
                    // Everything after the first '=' in the route URI is URL-decoded and used as
                    // the page base. For example "...?url=a%2Fb" gives "a/b". The fields are then
                    // appended without encoding, so a missing field appears as the text null.
                    String uriStr = routeInfo.getUri().toString();
                    int index = uriStr.indexOf("=");
                    String finalUrl = URLDecoder.decode(uriStr.substring(index + 1, uriStr.length())) + "?content=" + content + "&in_out=" + in_out
                            + "&trip_no=" + trip_no + "&station_id=" + station_id + "&station_no=" + station_name + "&city_id=" + city_id
                            + "&application_type=" + RideCodeManager.getApplicationType();
                    Map<String, String> pamaramMaps = routeInfo.getBundleMaps();
                    pamaramMaps.put("url", finalUrl);
                    // Along with the url, the route is sent with the navigation bar hidden.
                    pamaramMaps.put("hidenavigationbar", "1");
                    routeInfo.navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComm(CommBizEvent event) {
        // A screenshot while the fragment is visible and the user logged in shows one dialog at a
        // time. It also drops the current request and asks for a new code after 1000 ms.
        if ("ScreenShot".equals(event.key)) {
            if (mScreenShotDialog) {
                return;
            }
            if (mUserVisible) {
                if (UserManager.getInstance(mContext).isLogin()) {
                    mScreenShotDialog = true;
                    getView().showAlertDialog(mContext.getString(R.string.ride_screen_shot_title), mContext.getString(R.string.ride_screen_shot_desc), new CharSequence[]{mContext.getString(R.string.ride_confirm)}, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {
                            mScreenShotDialog = false;
                        }
                    });
                    // stopRefreshQrCode also cancels the bitmap job and trip validation, which
                    // startRefreshQrCode alone would leave running.
                    stopRefreshQrCode();
                    startRefreshQrCode(1000);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(UserInfoRefreshEvent event) {
        // A user-info change recomputes the status, which may hide the code or start refreshing.
        updateUserStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateChange(DeviceStateChangeEvent event){
        // Only network events are handled here; the warning is shown while the state is OFF and
        // hidden otherwise.
        if (event.getStateType() == DeviceStateChangeEvent.StateType.NETWORK) {
            getView().showNetWarning(event.getState() == DeviceStateChangeEvent.State.OFF);
        }
    }

    /**
     * Precedence: not logged in, then no real-name auth, then ride code not opened, otherwise
     * opened. Example: logged in and authenticated but not opened gives STATUS_AUTHID.
     */
    private void updateUserStatus() {
        mUserId = UserManager.getInstance(mContext).getUserInfo().getUserId();
        mUserStatus = !UserManager.getInstance(mContext).isLogin() ? STATUS_UNLOGIN :
                !UserManager.getInstance(mContext).getUserInfo().isRealNameAuth() ? STATUS_UNAUTHID
                        : !UserManager.getInstance(mContext).getUserInfo().isRideCodeOpen() ? STATUS_AUTHID : STATUS_OPENED;
        refreshByUserStatus();
    }

    /**
     * Any status other than opened hides the code, shows the guide and stops refreshing. Opened
     * dismisses the dialog and starts auto-refresh. The -1 initial value never reaches here,
     * because updateUserStatus sets the status first.
     */
    private void refreshByUserStatus() {
        if (mUserStatus == STATUS_UNAUTHID || mUserStatus == STATUS_AUTHID || mUserStatus == STATUS_UNLOGIN) {
            getView().showQrCodeLayout(false);
            getView().showGuideDialog();
            stopRefreshQrCode();
        } else if (mUserStatus == STATUS_OPENED) {
            getView().dismissDialog();
            startAutoRefresh();
        }
    }

    /**
     * The dialog appears only when READ_EXTERNAL_STORAGE is not granted. Its confirm button then
     * asks the view for the permission alert.
     */
    private void checkPerms() {
        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            getView().showAlertDialog(mContext.getString(R.string.ride_dialog_tips), mContext.getString(R.string.ride_permission_desc), new CharSequence[]{mContext.getString(R.string.ride_confirm)}, new BaseView.OnAlertDialogCallback() {
                @Override
                public void onClick(Context context, int which) {
                    getView().showPermissionAlert();
                }
            });
        }
    }

    /**
     * The flag is set before any check, so even when there is no NFC service this never runs
     * twice. The warning is shown only when an adapter exists and is enabled.
     */
    private void checkNFC() {
        if (hasNFCWaringShowed) {
            return;
        }
        hasNFCWaringShowed = true;
        NfcManager nfcManager = (NfcManager) mContext.getSystemService(Context.NFC_SERVICE);
        if (null == nfcManager) {
            return;
        }
        NfcAdapter adapter = nfcManager.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            getView().showNFCWarningDialog();
        }
    }


    /**
     * Carries one render from the io thread to the main-thread consumer. A null bitmap means
     * failure, with msg holding the image creator's result.
     */
    static class QrCodeInfo {
        public String qrcode;
        public String msg;
        public Bitmap bitmap;
        public String logoUrl;
        public String inOrOutNotice;
        public int refreshTime;
    }
}
