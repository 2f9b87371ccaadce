/*
 * Sets up SDK logging and log-upload analytics once per process, and init returns at once when
 * initialized is already true. Otherwise it builds the log chain and the upload configuration,
 * initialises AnalyticsManager, and registers AppStatusListener under "upload"; that listener's
 * onBackground starts a log upload. Every method here is static synchronized on the class. The
 * BwtCashier debug flag is read during this first call, so it has to be set beforehand.
 */
package com.torderix.sdk.cashier;

import android.content.Context;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.report.net.core.UploadConfig;
import com.torderix.sdk.cashier.report.net.core.UploadInitializer;
import com.torderix.sdk.cashier.report.status.AppStatusListener;
import com.torderix.sdk.cashier.log2.LogChain;
import com.torderix.sdk.cashier.log2.LogHelper;
import com.torderix.sdk.cashier.util.log.adapter.FileLogAdapter;
import com.torderix.sdk.cashier.log.appender.ConsoleLogger2;
import com.torderix.sdk.cashier.web.CacheDirResolver;

public class SdkInitializer {
    private static boolean initialized;

    private static synchronized void initLogger(Context context, boolean isOpenFileLog) {
        //初始化是 需要传入允许开启文件log
        LogChain.Builder logBuilder = new LogChain.Builder(context);
        // Console output is added only when the debug flag is on; file output is controlled
        // separately by isOpenFileLog.
        if (BwtCashier.getInstance().isDebug()) {
            logBuilder.addLogger(new ConsoleLogger2());
        }
        //允许写文件log
        logBuilder.setFileEnabled(isOpenFileLog)
                .setPath(CacheDirResolver.resolve(context, "bwtCashierSDK"))
                .setFormatter(new FileLogAdapter())
                .setLevel(BwtCashier.getInstance().isDebug() ? 5 : 2)
                .setEnabled(BwtCashier.getInstance().isDebug());
        LogHelper.init(logBuilder.build());
        // The flag is set here, so completing initLogger is what makes later init calls return
        // early.
        initialized = true;
    }

    private static synchronized void initAnalytics(Context context, boolean isOpenFileLog) {
        //初始化 埋点 日志文件上传
        UploadConfig config = new UploadConfig.UploadConfigBuilder(context)
                .setAppKey("")
                .setAppVersion("1.3.0")
                .setSdkVersion("1.3.0")
                .setDebug(BwtCashier.getInstance().isDebug())
                .setPackageName(context.getApplicationContext().getPackageName())
                .build();
        UploadInitializer.init(config);

    }

    public synchronized static void init(Context context, boolean isOpenFileLog) {
        if (initialized) {
            return;
        }
        initLogger(context, isOpenFileLog);
        initAnalytics(context, isOpenFileLog);
        AnalyticsManager.init(context);
        AnalyticsManager.getInstance().register("upload", AppStatusListener.getInstance());
    }
}
