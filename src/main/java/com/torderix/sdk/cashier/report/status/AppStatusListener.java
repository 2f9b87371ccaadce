/*
 * Singleton created lazily through the holder class on the first getInstance call, which
 * SdkInitializer registers with AnalyticsManager. Foreground changes are only logged. Each
 * background change is logged and also asks LogUploadManager to upload, which does nothing if an
 * upload was already started today.
 */
package com.torderix.sdk.cashier.report.status;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.report.upload.LogUploadManager;
import com.torderix.sdk.cashier.util.CommonUtils;

public class AppStatusListener implements AnalyticsManager.AppLifecycleListener {


    private AppStatusListener() {
    }


    public static AppStatusListener getInstance() {
        return AppStatusListener.SingletonHolder.INSTANCE;
    }

    @Override
    public void onForeground() {
        logStatus("^_^ I am onForeground ^_^");
    }

    @Override
    public void onBackground() {
        logStatus("^_^ I am onBackground ^_^");
        logStatus("发起日志上传请求");
        LogUploadManager.getInstance().uploadLogs();
    }

    private static void logStatus(String status) {
        CommonUtils.logThread("OnAppStatusChangedListenerImpl: " + status);
    }

    private static class SingletonHolder {
        private static final AppStatusListener INSTANCE = new AppStatusListener();
    }
}
