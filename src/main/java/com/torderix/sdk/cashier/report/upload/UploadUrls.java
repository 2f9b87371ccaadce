package com.torderix.sdk.cashier.report.upload;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.web.util.AppUtils;

public class UploadUrls {
    /**
     * Setting: the top-level key "cashierUploadDomain" of assets/bwtconfig.json, when present,
     * replaces the upload host (it points the upload at the backend stand-in).
     */
    private static String getBaseUrl() {
        Context context = AnalyticsManager.getContext();
        String domain = context == null ? null : AppUtils.readAssetConfig(context, "bwtconfig.json").get("cashierUploadDomain");
        if (!TextUtils.isEmpty(domain)) {
            return domain.endsWith("/") ? domain : domain + "/";
        }
        return "https://upload.payments.example/";
    }

    /**
     * Built once at class load from the base URL plus the upload path.
     */
    public static String url = getBaseUrl() + "applog/v1/upload";
}
