package com.torderix.ride.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.datahelper.BwtDataHelper;
import com.torderix.ride.sdk.callback.CityCallback;
import com.torderix.ride.sdk.context.SdkContext;
import com.torderix.ride.sdk.util.LogUtils;

/**
 * Core of the Yi ride SDK: its init (tenant, merchant and the platform's check key), the server
 * it talks to, the debug flag, the app's auth callback and the local cache.
 */
public class RideSdkCore {

    private String tenantId;
    private String merchantId;
    private String apiUrl;
    private boolean debug;

    private RideSdkCore() {
    }

    public static RideSdkCore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keeps the context, picks the data store and saves the platform's check key. Fails (false)
     * for a null context or any empty id.
     *
     * @param tenantId   租户ID
     * @param merchantId 商户ID
     * @param checkCode  验签串(平台公钥)
     */
    public synchronized boolean init(Context context, String tenantId, String merchantId, String checkCode) {
        if (context == null || TextUtils.isEmpty(tenantId) || TextUtils.isEmpty(merchantId)
                || TextUtils.isEmpty(checkCode)) {
            LogUtils.error("-->初始化参数错误");
            return false;
        }
        SdkContext.init(context);
        this.tenantId = tenantId;
        this.merchantId = merchantId;
        BwtDataHelper.detectStorageMode();
        BwtDataHelper.savePlatPublicKey(checkCode);
        SdkContext.setInitialized(true);
        return true;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Base url of the SDK's server API, ending with "/" (e.g. "http://10.0.0.5:8080/travel/").
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Registers the app's auth callback; null is refused with IllegalArgumentException.
     */
    public void setAuthCallback(CityCallback callback) {
        ListenerRegistry.getInstance().setListener(callback);
    }

    /**
     * Clears what the SDK keeps locally (auth, rules, user ids, H5 data); nothing before init.
     */
    public void clearCache() {
        if (!SdkContext.isInitialized()) {
            return;
        }
        BwtDataHelper.clearAll();
        BwtDataHelper.clearRideCodeH5();
    }

    private static final class Holder {
        private static final RideSdkCore INSTANCE = new RideSdkCore();
    }
}
