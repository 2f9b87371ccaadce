/*
 * Process-wide singleton holding the bridge configuration: debug flag, API, ad and H5 domain
 * parts, the app bundle id, and code-push keys and server URL. BwtBridgeMoudle.init fills it
 * through the setters, and other code reads the values back through the getters. The fields are
 * plain and unsynchronized, so values written after startup are only seen by readers that run
 * after the write.
 */
package com.torderix.rnbase;

import android.text.TextUtils;

import java.util.Map;

/**
 * 全局变量管理
 */
public class BwtBridgeManager {

    /**
     * A private constructor means the only instance comes from getInstance.
     */
    private BwtBridgeManager() {
    }

    public void setRealDomain(String realDomain) {
        mRealDomain = realDomain;
    }

    public String getRealDomain() {
        return mRealDomain;
    }

    public void setServerDomain(String serverDomain) {
        mServerDomain = serverDomain;
    }

    public String getServerDomain() {
        return mServerDomain;
    }

    public String getAdDomain() {
        return mAdDomain;
    }

    public void setAdDomain(String adDomain) {
        mAdDomain = adDomain;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Returns "" when no map has been set, but null when a map exists without an entry for this
     * bundle.
     */
    public String getCodePushKey(String bundle) {
        if(mCodePushKeyMap == null){
            return "";
        }
        return mCodePushKeyMap.get(bundle);
    }

    public void setCodePushKeyMap(Map<String, String> codePushKeyMap) {
        mCodePushKeyMap = codePushKeyMap;
    }

    public String getBundleId() {
        return mBundleId;
    }

    public void setBundleId(String bundleId) {
        mBundleId = bundleId;
    }

    public String getCodePushServerURL() {
        return mCodePushServerURL;
    }

    public void setCodePushServerURL(String codePushServerURL) {
        // A null or empty value is ignored, so the default URL below stays in place.
        if (!TextUtils.isEmpty(codePushServerURL)) {
            mCodePushServerURL = codePushServerURL;
        }
    }

    public String getH5IpPart() {
        return mH5IpPart;
    }

    public void setH5IpPart(String h5IpPart) {
        mH5IpPart = h5IpPart;
    }

    /**
     * 是否是Debug包
     */
    private boolean isDebug;

    /**
     * api域名 + 服务模块路径
     */
    private String mServerDomain;

    /**
     * api域名
     */
    private String mRealDomain;

    /**
     * h5url ip 部分 路径
     */
    private String mH5IpPart;

    /**
     * 融合广告接口 servlet路径
     */
    private String mAdDomain;

    /**
     * key bundleName , value : codepushKey
     */
    private Map<String, String> mCodePushKeyMap;

    /**
     * app bundleId
     */
    private String mBundleId;

    /**
     * code push服务器地址
     */
    private String mCodePushServerURL = "http://codepush-api.example/codepush";

    /**
     * The holder class is loaded only on the first getInstance call, which creates the single
     * instance at that point.
     */
    private static class BwtBridgeManagerHolder {
        private static final BwtBridgeManager sInstance = new BwtBridgeManager();
    }

    public static BwtBridgeManager getInstance() {
        return BwtBridgeManagerHolder.sInstance;
    }
}
