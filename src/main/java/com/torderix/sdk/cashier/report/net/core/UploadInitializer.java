/*
 * Holds the process-wide upload config; a later init replaces the earlier one, and volatile makes
 * the new value visible to all threads.
 */
package com.torderix.sdk.cashier.report.net.core;

/**
 * 保存日志上传的配置，SdkInitializer初始化时设置，AppInfo由它取得应用信息
 */
public class UploadInitializer {

    private static volatile UploadConfig sConfig;

    public static void init(UploadConfig config) {
        sConfig = config;
    }

    /**
     * init之前为null
     */
    public static UploadConfig getConfig() {
        return sConfig;
    }
}
