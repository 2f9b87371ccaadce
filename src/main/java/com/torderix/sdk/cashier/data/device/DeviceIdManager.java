/*
 * Resolves a device identifier once and caches it for the process: ANDROID_ID first, then an id
 * stored earlier in preferences, then a fresh random one that is saved for later runs.
 */
package com.torderix.sdk.cashier.data.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.report.storage.PreferenceUtils;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID，取不到时为首次生成后保存的随机ID
 */
public class DeviceIdManager {

    private static final String SP_FILE = "BWT_CASHIER_SDK";
    private static final String KEY_DEVICE_ID = "DEVICE_ID";

    private volatile String deviceId;

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 需先经SdkInitializer初始化(AnalyticsManager.init)，之前为空串
     */
    public String getDeviceId() {
        // Unsynchronised fast path; the volatile field makes a value set by another thread visible
        // here.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        Context context = AnalyticsManager.getContext();
        if (context == null) {
            // Nothing is cached in this case, so a later call after init still resolves the real
            // id.
            return "";
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the fast path generate
            // and store only one random id.
            if (TextUtils.isEmpty(deviceId)) {
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(id)) {
                    id = PreferenceUtils.get(context, SP_FILE, KEY_DEVICE_ID);
                }
                if (TextUtils.isEmpty(id)) {
                    // A UUID without its four hyphens, 32 hex characters.
                    id = UUID.randomUUID().toString().replace("-", "");
                    PreferenceUtils.put(context, SP_FILE, KEY_DEVICE_ID, id);
                }
                deviceId = id;
            }
        }
        return deviceId;
    }

    private static class Holder {
        private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    }
}
