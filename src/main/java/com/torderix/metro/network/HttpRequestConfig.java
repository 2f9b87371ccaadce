/*
 * Holds the settings one HTTP project uses: app identity, key material, base URL, device and
 * session values. The Builder writes straight into a single private instance, and build returns
 * that same instance. buildHeaders reads the current fields on every call, so a later setToken or
 * setCityId shows up in the next request's common headers.
 */
package com.torderix.metro.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Http请求配置（主工程或扩展工程各一份）
 * Built once by BaseModule through {@link Builder}; token, user id, city and language change later
 * through HttpReqManager, base url through resetConfig.
 */
public class HttpRequestConfig {
    private Context mContext;
    private String mAppId;
    private String mAppKey;
    private String mAppSecret;
    private String mVersion;
    private String mVersionCode;
    // 解码后的公钥，用于签名、加密和验签
    private String mPublicKey;
    private String mBaseUrl;
    private boolean mDebug;
    private String mDeviceId;
    private String mBundleId;
    private String mCityId;
    private String mLanguage;
    private String mToken;
    private String mUserId;

    /**
     * The constructor is private, so an instance can only come from the Builder.
     */
    private HttpRequestConfig() {
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setCityId(String cityId) {
        mCityId = cityId;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    /**
     * 主工程公共请求头，每次返回新的Map，调用方可修改
     */
    public Map<String, String> getDefaultHeaders() {
        return buildHeaders();
    }

    /**
     * 扩展工程公共请求头（appid为扩展工程的appId），每次返回新的Map
     */
    public Map<String, String> getDefaultExtendHeaders() {
        // Both header methods read this config's own fields, so the extension appid is whatever
        // was set when building the extension config.
        return buildHeaders();
    }

    private Map<String, String> buildHeaders() {
        // A new HashMap is made on each call, so headers a caller adds for signing do not leak
        // into later requests.
        Map<String, String> headers = new HashMap<>();
        // Empty values are left out: OkHttp refuses null header values.
        put(headers, "appid", mAppId);
        put(headers, "deviceId", mDeviceId);
        put(headers, "deviceType", "Android");
        put(headers, "bundleId", mBundleId);
        put(headers, "cityId", mCityId);
        put(headers, "token", mToken);
        put(headers, "userId", mUserId);
        put(headers, "appVersion", mVersion);
        put(headers, "versionCode", mVersionCode);
        put(headers, "language", mLanguage);
        return headers;
    }

    /**
     * For example, before login the token is null or empty and no token header is sent. After
     * setToken("abc"), the next call includes the header token: abc.
     */
    private static void put(Map<String, String> headers, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }

    public static class Builder {
        private final HttpRequestConfig mConfig = new HttpRequestConfig();

        public Builder(Context context) {
            // The application context is kept when one exists, so the config does not hold on to
            // the activity that built it.
            mConfig.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setAppId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            mConfig.mAppKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            mConfig.mAppSecret = appSecret;
            return this;
        }

        public Builder setVersion(String version) {
            mConfig.mVersion = version;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            mConfig.mVersionCode = versionCode;
            return this;
        }

        public Builder setPublickKey(String publicKey) {
            mConfig.mPublicKey = publicKey;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            mConfig.mBaseUrl = baseUrl;
            return this;
        }

        public Builder setDebug(boolean debug) {
            mConfig.mDebug = debug;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            mConfig.mDeviceId = deviceId;
            return this;
        }

        public Builder setBundleId(String bundleId) {
            mConfig.mBundleId = bundleId;
            return this;
        }

        public Builder setCityId(String cityId) {
            mConfig.mCityId = cityId;
            return this;
        }

        public Builder setLanguage(String language) {
            mConfig.mLanguage = language;
            return this;
        }

        public HttpRequestConfig build() {
            // This returns the builder's own instance, not a copy, so a second build gives the
            // same object.
            return mConfig;
        }
    }
}
