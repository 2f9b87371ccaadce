/*
 * Snapshots the upload configuration and the device id into one value for request headers; each
 * getInstance call builds a fresh snapshot reflecting the config current at that moment.
 */
package com.torderix.sdk.cashier.report.common;

import com.torderix.sdk.cashier.data.device.DeviceIdManager;
import com.torderix.sdk.cashier.report.net.core.UploadConfig;
import com.torderix.sdk.cashier.report.net.core.UploadInitializer;

import java.util.UUID;

/**
 * 上报时带上的应用与设备信息(来自UploadInitializer的配置)
 */
public class AppInfo {

    private final String appKey;
    private final String appVersion;
    private final String sdkVersion;
    private final String packageName;
    private final String deviceId;

    private AppInfo(UploadConfig config) {
        // Before UploadInitializer.init, every field but the device id is an empty string.
        appKey = config == null ? "" : config.getAppKey();
        appVersion = config == null ? "" : config.getAppVersion();
        sdkVersion = config == null ? "" : config.getSdkVersion();
        packageName = config == null ? "" : config.getPackageName();
        // Read at construction; empty when AnalyticsManager has not been initialised yet.
        deviceId = DeviceIdManager.getInstance().getDeviceId();
    }

    /**
     * 以当前的上传配置取得
     */
    public static AppInfo getInstance() {
        return new AppInfo(UploadInitializer.getConfig());
    }

    /**
     * 新的唯一ID(32位十六进制)
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
