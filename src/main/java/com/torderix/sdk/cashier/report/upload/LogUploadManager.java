/*
 * Uploads log files at most once per calendar day. uploadLogs checks the last upload date kept in
 * the BWT_CASHIER_SDK preferences, then collects files from LogHelper, records today's date and
 * sends each file through LogUploader. A success response deletes its file, while failed responses
 * and request errors are only logged, so those files wait for a later day.
 */
package com.torderix.sdk.cashier.report.upload;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.android.volley.VolleyError;
import com.torderix.dysdk.qrcode.entity.BaseResponse;
import com.torderix.sdk.cashier.report.storage.PreferenceUtils;
import com.torderix.sdk.cashier.util.JsonUtils;
import com.torderix.sdk.cashier.util.Logger2;
import com.torderix.sdk.cashier.util.StringUtils;
import com.torderix.sdk.cashier.log2.LogHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogUploadManager {
    private static final LogUploadManager INSTANCE = new LogUploadManager();

    private LogUploadManager() {
    }

    public static LogUploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Compares the stored yyyyMMdd string with today's date in the default time zone; when nothing
     * is stored, no upload has happened yet, so the method returns false.
     */
    private boolean isUploadedToday() {
        String lastUploadDate = PreferenceUtils.get(AnalyticsManager.getContext(), "BWT_CASHIER_SDK", uploadTagKey);
        if (lastUploadDate == null) {
            //从来没上传过日志需要上传
            //需要上传
            return false;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String todayDateStr = simpleDateFormat.format(new Date());
            //判断是不是同一天
            //同一天不需要上传
            return todayDateStr.equals(lastUploadDate);

        }
    }

    private void markUploadedToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String todayDateStr = simpleDateFormat.format(new Date());
        PreferenceUtils.put(AnalyticsManager.getContext(), "BWT_CASHIER_SDK", uploadTagKey, todayDateStr);
    }

    private static final String uploadTagKey = "UPLOAD_TAG";

    public void uploadLogs() {
        if (isUploadedToday()) {
            return;
        }
        List<File> logFiles = LogHelper.getLogFiles();
        if (logFiles != null && !logFiles.isEmpty()) {
            // The date is recorded before any request completes, so a failed or offline attempt
            // still blocks further tries until the next day. A null or empty file list records
            // nothing.
            markUploadedToday();
            for (File logFile : logFiles) {
                LogUploader.upload(logFile
                        , uploadResult -> handleUploadResult(logFile, uploadResult)
                        , uploadException -> handleUploadError(uploadException));
            }
        }
    }

    private static void handleUploadResult(File logFile, BaseResponse uploadResult) {
        if (uploadResult.isSuccess()) {
            //日志上传成功 删除
            logFile.delete();
        }else{
            //日志上传失败
                Logger2.logDebug("-->日志上传失败 " + JsonUtils.toJson(uploadResult));
        }


    }

    private static void handleUploadError(VolleyError uploadException) {

        Throwable cause = uploadException.getCause();
        // A null cause is logged as an empty reason instead of causing a failure.
        Logger2.logDebug("-->日志上传失败 " + (StringUtils.isNull(cause) ? "" : cause.getMessage()));

    }
}
