/*
 * Holds process-wide advertising settings and device details behind a lazily created singleton,
 * and builds ad service endpoints from a replaceable domain. init must run with a non-null Context
 * before most calls. It loads a map from advert_spaceid_list.json, whose keys are checked as class
 * names and looked up as space names and whose values are space ids. It also captures the device
 * brand, OS version and model. These values feed the request headers, the config check, popup-ad
 * lookup through BwtAdvertDataHelper and event logging through DataHelper; the other setters only
 * store values read back through their getters.
 */
package com.torderix.metro.bwtadui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.UpdateAdvert;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.bwtadui.data.db.DataHelper;
import com.torderix.metro.bwtadui.utils.BwtAdUtil;
import com.torderix.metro.bwtadui.utils.CheckFileUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.tools.NetUtil;
import com.torderix.metro.tools.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * ad
 */
public class TorderixAdManager {

    private static final String URL_GETADS = "ad/advertisement/getAds";
    private static final String URL_ADNOTICE = "ad/advertisement/adEventNotice";
    private static final String URL_HOME_LIST = "bas/tweets/v1/posts/home_list";
    private static final String URL_TAG_LIST = "bas/tweets/v1/posts/tagList";

    /**
     * Chosen over the two older paths when isNewApi is true; the news paths have no such variant.
     */
    private static final String URL_GETADS_NEW = "bas/ad/v1/advertisement/getAds";
    private static final String URL_ADNOTICE_NEW = "bas/ad/v1/advertisement/adEventNotice";
    private Map<String, String> mSpaceIdMap;
    private static final String TAG = "TorderixAd";

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile TorderixAdManager mInstance;

    private String mGeo;

    private boolean isNewApi = false;

    private String mBrand;

    private String mOsVersion;

    private String mDevicemodel;

    private boolean mDebug;

    private String[] mRefreshSpaceIds = new String[0];

    private String mApplicationType = "1";

    private int[] mSplashPics = new int[0];

    /**
     * Static, so setReleaseDomain changes the domain for every instance, and every URL getter
     * reads it on each call.
     */
    private static String RELEASE_DOMAIN = "https://ads.example/api/";

    private Context mContext;

    public static TorderixAdManager getInstance() {
        if (mInstance == null) {
            synchronized (TorderixAdManager.class) {
                if (mInstance == null)
                    mInstance = new TorderixAdManager();
            }
        }
        return mInstance;
    }

    public TorderixAdManager() {
        mSpaceIdMap = new HashMap<>();
    }

    /**
     * A null context is ignored and earlier state is kept; until a real context arrives,
     * checkConfigFile throws and registerPopup returns early.
     */
    public void init(Context context) {

        if (context == null) {
            return;
        }
        this.mContext = context;
        // Replaces the empty map set by the constructor.
        mSpaceIdMap = CheckFileUtil.getRouterMap(context, "advert_spaceid_list.json");
        mBrand = Build.BRAND;
        mOsVersion = Build.VERSION.RELEASE;
        mDevicemodel = Build.MODEL;
    }


    public void setApiNew(boolean isNew) {
        isNewApi = isNew;
    }

    public boolean isNewApi() {
        return isNewApi;
    }

    public String getDomain() {
        return RELEASE_DOMAIN;
    }

    /**
     * 广告
     *
     * @return
     */
    public String getGetAdUrl() {
        // E.g. with isNewApi true this yields the domain followed by
        // bas/ad/v1/advertisement/getAds.
        return getDomain() + (isNewApi ? URL_GETADS_NEW : URL_GETADS);
    }

    public String getAdNoticeUrl() {
        return getDomain() + (isNewApi ? URL_ADNOTICE_NEW : URL_ADNOTICE);
    }


    /**
     * 新闻
     *
     * @return
     */
    public String getHomeList() {
        return getDomain() + URL_HOME_LIST;
    }

    /**
     * tag
     *
     * @return
     */
    public String getNewsTag() {
        return getDomain() + URL_TAG_LIST;
    }

    /**
     * Writes into and returns the caller's map, so rMap must not be null; any empty device field
     * or geo becomes "unknow".
     */
    public Map<String, String> getHeaderMap(Map<String, String> rMap) {
        /*
        carrier：网络类型
        osVersion：android 版本
        brand: 手机品牌
        devicemodel：手机型号
        geo：位置
        */
        rMap.put("carrier", getCarrier());
        rMap.put("osVersion", TextUtils.isEmpty(mOsVersion) ? "unknow" : mOsVersion);
        rMap.put("brand", TextUtils.isEmpty(mBrand) ? "unknow" : mBrand);
        rMap.put("devicemodel", TextUtils.isEmpty(mDevicemodel) ? "unknow" : mDevicemodel);
        rMap.put("geo", !TextUtils.isEmpty(mGeo) ? mGeo : "unknow");
        return rMap;
    }

    /**
     * 网络类型为 1 时返回 "1"，否则返回 "0"
     *
     * @return
     */
    private String getCarrier() {
        int type = NetUtil.getAPNType(mContext);
        if (type != 1) {
            return "0";
        }
        return "1";
    }


    /**
     * 校验配置文件
     */
    public void checkConfigFile() {
        // Fails fast with a RuntimeException on missing init, an empty map, or the first key that
        // Class.forName cannot load.
        if (mContext == null) {
            throw new RuntimeException("请先初始化BwtonAdManager");
        }

        if (mSpaceIdMap == null || mSpaceIdMap.isEmpty()) {
            throw new RuntimeException("请配置advert_spaceid_list.json文件");
        }
        for (String key : mSpaceIdMap.keySet()) {
            if (getClass(key) == null) {
                throw new RuntimeException("advert_spaceid_list.json文件配置错误，找不到" + key);
            }
        }

    }

    /**
     * Private overload of the name getClass taking a String; it returns null instead of throwing
     * when the class is missing.
     */
    private Object getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 弹窗广告
     *
     * @param spaceName
     */
    public void registerPopup(final String spaceName, final boolean isFromSplash) {
        if (mContext == null) {
            return;
        }

        if (mSpaceIdMap == null || mSpaceIdMap.isEmpty()) {
            return;
        }

        //城市 ID 不大于 86 时不显示弹窗广告
        if (CityManager.getCurrCityId() <= 86) {
            return;
        }

        // The space name must map to a non-empty space id in the map loaded by init.
        if (TextUtils.isEmpty(spaceName) || TextUtils.isEmpty(mSpaceIdMap.get(spaceName))) {
            return;
        }

        // The advert returned by this call is not used here, unlike in showStationPopAd.
        BwtAdvertDataHelper.getPopupAdvert(mContext, mSpaceIdMap.get(spaceName), spaceName, isFromSplash);


    }

    /**
     * 站内弹窗广告
     *
     * @param spaceId
     * @param spaceName
     */
    public void showStationPopAd(String spaceId, String spaceName) {
        if (TextUtils.isEmpty(spaceId) || TextUtils.isEmpty(spaceName)) {
            return;
        }

        // Takes the space id directly, so it skips the map and city checks of registerPopup.
        AdvertInfo advertInfo = BwtAdvertDataHelper.getPopupAdvert(mContext, spaceId, spaceName,false);
        // Shown only when the advert exists and has a non-empty resource upload path.
        if (advertInfo != null && !TextUtils.isEmpty(advertInfo.getResourceUploadPatch())) {
            BwtAdUtil.showPopUpAdvert(mContext, advertInfo, spaceName,false);
        }
    }

    public void clearCloseSpaceId(Context context) {
        // The no-argument getClass() is Object.getClass, not the private String lookup, so this
        // logs the manager's own class name.
        Logger.d("BwtAd", getClass().getName(), "clearCloseSpaceId", "clear close space");
        BwtAdvertSpUtil.clearSpaceIdClose(context, CityManager.getCurrCityId());
    }

    /**
     * 添加日志信息
     *
     * @param eventType
     * @param advertisementId
     * @param spaceCode
     * @param adMaterielId
     */
    public void addLogs(int eventType, String advertisementId, String spaceCode, int adMaterielId) {
        // Incomplete events are dropped, e.g. an adMaterielId of 0 or an empty spaceCode stores
        // nothing.
        if (TextUtils.isEmpty(advertisementId) || TextUtils.isEmpty(spaceCode) || adMaterielId <= 0) {
            return;
        }

        UpdateAdvert updateAdvert = new UpdateAdvert();
        updateAdvert.setAdMateriel_id(adMaterielId);
        updateAdvert.setAdspace_code(spaceCode);
        updateAdvert.setAdvertisement_id(advertisementId);
        updateAdvert.setEvent_time(System.currentTimeMillis());
        // The event type is stored as text, e.g. 3 becomes "3"; state starts at 0, with the
        // current time in milliseconds.
        updateAdvert.setEvent_type(eventType + "");
        updateAdvert.setState(0);

        DataHelper.getInstance().addEvent(mContext, updateAdvert);

    }

    public String getGeo() {
        return mGeo;
    }

    public void setGeo(String geo) {
        this.mGeo = geo;
    }

    public String getApplicationType() {
        return mApplicationType;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public String[] getRefreshSpaceIds() {
        return mRefreshSpaceIds;
    }

    public void setRefreshSpaceIds(String[] spaceIds) {
        this.mRefreshSpaceIds = spaceIds;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setApplicationType(String appType) {

        this.mApplicationType = appType;
    }

    public void setReleaseDomain(String domain) {
        RELEASE_DOMAIN = domain;
    }

    /**
     * Scales h by screen width over w, e.g. width 1080 with w 750 and h 300 gives 1080*300/750 =
     * 432; the int cast truncates the float result.
     */
    public int getActualHeight(Context context, int w, int h) {
        return (int) ((float) ScreenUtil.getWidth(context) * h / w);
    }

    /**
     * Same scaled height, plus tabHeight added after truncation.
     */
    public int getActualHeight(Context context, int w, int h, int tabHeight) {
        return ((int) ((float) ScreenUtil.getWidth(context) * h / w)) + tabHeight;
    }


    public int[] getSplashPics() {
        return mSplashPics;
    }

    public void setSplashPics(int[] mSplashPics) {
        this.mSplashPics = mSplashPics;
    }

    /**
     * Same formula with a caller-supplied width instead of ScreenUtil.
     */
    public int getActualHeight(int screenWidth, int w, int h) {
        return (int) ((float) screenWidth * h / w);
    }
}
