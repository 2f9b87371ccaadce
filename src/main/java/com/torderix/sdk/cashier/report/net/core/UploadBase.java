/*
 * Gives upload requests one shared header builder that merges app and device data from AppInfo
 * with the per-request timestamp and nonce.
 */
package com.torderix.sdk.cashier.report.net.core;

import com.torderix.sdk.cashier.report.common.AppInfo;
import com.torderix.sdk.cashier.report.common.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报请求的公共部分
 */
public abstract class UploadBase {

    /**
     * 上报请求头：应用与设备信息、时间戳、随机串、文件MD5
     */
    protected static Map<String, String> buildParams(RequestParams params, AppInfo appInfo, String fileMd5) {
        // A new map is built per call, so callers may add their own headers to it.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("app-key", appInfo.getAppKey());
        headers.put("app-version", appInfo.getAppVersion());
        headers.put("sdk-version", appInfo.getSdkVersion());
        headers.put("bundle-id", appInfo.getPackageName());
        headers.put("device-id", appInfo.getDeviceId());
        headers.put("device-type", "Android");
        headers.put("timestamp", params.getTimestamp());
        headers.put("nonce", params.getNonce());
        // A null digest is sent as an empty header value rather than omitted.
        headers.put("FILE-MD5", fileMd5 == null ? "" : fileMd5);
        return headers;
    }
}
