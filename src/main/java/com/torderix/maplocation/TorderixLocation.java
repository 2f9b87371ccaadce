/*
 * Wraps a LocationClient in a process-wide singleton that requests a position and hands it to
 * registered callbacks on the main thread. startLocation either replays the last fix or starts the
 * client. It replays only when the fix is recent, the persisted copy is valid and single-shot mode
 * is on. A result from the client arrives in myListener, is stored with its time and goes through
 * onLocationCallback, which saves it via DataHelper, updates the city name and posts an EventBus
 * event. Callbacks are held weakly, and the client is stopped and reset to single-shot whenever no
 * callbacks remain.
 */
package com.torderix.maplocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.event.CommBizEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TorderixLocation {
    private static final String TAG = "TorderixLocation";

    private static TorderixLocation instance = null;
    /**
     * Default window of 60,000 ms in which startLocation may reuse the last fix.
     */
    private static int DEFAULT_EFFECTIVE_TIME = 60 * 1000;//默认有效时间1分钟

    private Context mContext;
    private TorderixLatLng mBwtonlatlng;
    private TorderixLocationMode mLocationMode = TorderixLocationMode.Hight_Accuracy;

    private String mCoorType = "bd09ll";//返回的定位结果是百度经纬度
    private int mSpan = 0; //发起定位请求的间隔时间，0为单次定位
    private boolean mNeedAddress = true;//需要返回地址信息
    private boolean mOpenGps = true;// 开启gps
    private boolean mLocationNotify = true;//开启定位通知
    private boolean mIsNeedLocationDescribe = false;//不设置需要“位置描述”
    private boolean mIsNeedLocationPoiList = false;//不设置需要返回POI结果
    private boolean mIgnoreKillProcess = true;//忽略杀死进程
    private int mEffectiveTime = DEFAULT_EFFECTIVE_TIME;
    /**
     * Time of the last fix in milliseconds. It starts at 0, so the first startLocation in a
     * process always finds the fix too old and starts the client.
     */
    private long mLastTime;

    /**
     * Weak references let a callback's owner be collected without unregistering; the caller must
     * keep its own strong reference, or the callback stops being called.
     */
    private final List<WeakReference<LocationCallBack>> mCallBacks = new ArrayList<>();

    private Handler mHandler;
    private LocationClient mLocClient;
    private LocationListener myListener = new LocationListener(new LocationCallBack() {
        @Override
        public void onReceiveLocation(final TorderixLatLng bwtonlatlng) {
            // In single-shot mode one fix ends the request, so the client is stopped and the
            // span-0 option is applied again.
            if (mSpan == 0) {
                mLocClient.stop();
                resetClient();
            }
            mBwtonlatlng = bwtonlatlng;
            mLastTime = System.currentTimeMillis();
            // The client may call back on another thread. Callbacks are always delivered on the
            // main thread, through a main-looper Handler created on first need.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                onLocationCallback(bwtonlatlng);
            }else{
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLocationCallback(bwtonlatlng);
                    }
                });
            }
        }
    });

    private TorderixLocation(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
        initClient();
    }

    /**
     * Double-checked creation; only the first call's context is used, and later calls ignore
     * theirs.
     */
    public static TorderixLocation getInstance(Context context) {
        if (instance == null) {
            synchronized (TorderixLocation.class) {
                if (instance == null) {
                    instance = new TorderixLocation(context);
                }
            }
        }
        return instance;
    }

    public TorderixLocation setSpan(int span) {
        Logger.d(TAG, this.getClass().getName(), "setSpan", "mspan--> " + span);
        // Spans from 1 to 4999 ms are raised to 5000, so 3000 becomes 5000. A span of 0 keeps
        // single-shot mode, and generateOption turns negatives into 0. The new option takes effect
        // immediately.
        if (span > 0 && span < 5000) {
            this.mSpan = 5000;
        } else {
            this.mSpan = span;
        }
        LocationClientOption option = generateOption();
        mLocClient.setLocOption(option);
        return instance;
    }

    public TorderixLocation setEffectiveTime(int effectiveTime) {
        // This value is checked only in later startLocation calls. It has no range check, so 0 or
        // less makes the reuse test always fail.
        mEffectiveTime = effectiveTime;
        return instance;
    }

    private void initClient() {
        mLocClient = new LocationClient(mContext);
        LocationClientOption option = generateOption();
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(myListener);
    }

    /**
     * Returns to single-shot mode and pushes that option to the client, undoing any span set
     * through setSpan.
     */
    private void resetClient() {
        mSpan = 0;
        LocationClientOption option = generateOption();
        mLocClient.setLocOption(option);
    }

    /**
     * Runs after every dispatch and unregistration; when no callbacks are left, the client is
     * stopped.
     */
    private void checkIsNeedStop() {
        if (mCallBacks.isEmpty()) {
            mLocClient.stop();
            resetClient();
        }
    }

    public void startLocation() {
        long currentTime = System.currentTimeMillis();
        TorderixLatLng location = DataHelper.getLocation(mContext);
        // Reuse requires all three conditions: the last fix is younger than mEffectiveTime, the
        // persisted location passes checkLocation, and mSpan is 0. Callbacks then receive
        // mBwtonlatlng, the in-memory fix, not the persisted one.
        if ((Math.abs(currentTime - mLastTime) < mEffectiveTime) && checkLocation(location) && (mSpan == 0)) {
            onLocationCallback(mBwtonlatlng);
            return;
        }
        // A client that is already running is restarted rather than started again.
        if (!mLocClient.isStarted()) {
            mLocClient.start();
        }else{
            mLocClient.restart();
        }
    }

    /**
     * 此方法已经废弃，请使用startLocation()
     *
     * @param time   暂无用
     */
    @Deprecated
    public void startLocation(long time) {
        startLocation();
    }

    private void onLocationCallback(TorderixLatLng bwtonlatlng) {
        for (

                // over a copy: a callback may unregister itself while it is called
                Iterator<WeakReference<LocationCallBack>> iterator = new ArrayList<>(mCallBacks).iterator();
                iterator.hasNext(); ) {
            WeakReference<LocationCallBack> item = iterator.next();
            // References whose targets have been collected are removed from the live list while
            // the copy is iterated.
            if (item.get() == null) {
                mCallBacks.remove(item);
            } else {
                item.get().onReceiveLocation(bwtonlatlng);
            }
        }
        // Runs after dispatch, so the client stops when the callbacks, including any pruned above,
        // have all gone.
        checkIsNeedStop();
        if (bwtonlatlng != null && !TextUtils.isEmpty(bwtonlatlng.city)) {
            CityManager.setLocationCityName(bwtonlatlng.city);
        }
        // Saved with mLastTime. On the replay path mLastTime is unchanged, so the stored time
        // stays that of the original fix.
        saveLocation(bwtonlatlng, mLastTime);
        if (bwtonlatlng != null) {
            // Posts the coordinates as "latitude,longitude", e.g. "31.2,121.5".
            EventBus.getDefault().post(new CommBizEvent("BWTLocation", bwtonlatlng.latitude + "," + bwtonlatlng.longitude));
        }
    }

    private boolean checkLocation(TorderixLatLng location) {
        if (location == null) {
            return false;
        }
        double lon = location.longitude;
        double lat = location.latitude;

        if(TextUtils.isEmpty(location.city)) {
            return false;
        }

        // Only a location that has a city and two strictly positive coordinates passes; the two
        // string comparisons also reject a value whose text is 4.9E-324.
        return !"4.9E-324".equals(String.valueOf(lat))
                && !"4.9E-324".equals(String.valueOf(lon))
                && !(lat <= 0)
                && !(lon <= 0);
    }

    private void saveLocation(TorderixLatLng location, long time) {
        if (location == null || mContext == null) {
            return;
        }
        DataHelper.saveLocation(mContext, location);
        DataHelper.saveUpdateTime(mContext, time);
    }

    public TorderixLocation registerLocationCallBack(LocationCallBack callBack) {
        // Duplicates are detected by identity against live references, so an object is registered
        // at most once.
        if (callBack != null && !checkContains(callBack)) {
            mCallBacks.add(new WeakReference<>(callBack));
        }
        return instance;
    }

    public void unRegisterLocationCallBack(LocationCallBack callBack) {
        if (callBack != null) {
            for (
                    Iterator<WeakReference<LocationCallBack>> iterator = mCallBacks.iterator();
                    iterator.hasNext(); ) {
                WeakReference<LocationCallBack> item = iterator.next();
                // Also removes references whose target has been collected.
                if (item.get() == null || item.get() == callBack) {
                    iterator.remove();
                }
            }
        }
        // Runs even for a null argument, so it can still stop an idle client.
        checkIsNeedStop();
    }

    private boolean checkContains(LocationCallBack callBack) {
        for (WeakReference<LocationCallBack> item : mCallBacks) {
            if (item.get() == callBack) {
                return true;
            }
        }
        return false;
    }

    private LocationClientOption generateOption() {
        LocationClientOption option = new LocationClientOption();
        // Each enum value maps to the client mode of the same name; a null mode falls back to
        // Hight_Accuracy.
        if (mLocationMode != null) {
            switch (mLocationMode) {
                case Hight_Accuracy:
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    break;
                case Battery_Saving:
                    option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
                    break;
                case Device_Sensors:
                    option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
                    break;
            }

        } else {
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        }
        if (TextUtils.isEmpty(mCoorType)) {
            option.setCoorType("bd09ll");
        } else {
            option.setCoorType(mCoorType);
        }
        // Writes the normalized span back to mSpan: negatives become 0, and 1 to 999 become 1000.
        // A span of 0 means one fix per request.
        if (mSpan < 0) {
            mSpan = 0;
        } else if (mSpan > 0 && 1000 > mSpan) {
            mSpan = 1000;
        }
        option.setScanSpan(mSpan);
        option.setIsNeedAddress(mNeedAddress);
        option.setOpenGps(mOpenGps);
        option.setLocationNotify(mLocationNotify);
        option.setIsNeedLocationDescribe(mIsNeedLocationDescribe);
        option.setIsNeedLocationPoiList(mIsNeedLocationPoiList);
        option.setIgnoreKillProcess(mIgnoreKillProcess);
        // These two settings are fixed and are not backed by fields.
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(true);
        return option;
    }

    /**
     * Mirrors the client's location modes; generateOption translates each value to the
     * LocationClientOption mode of the same name.
     */
    public enum TorderixLocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

}
