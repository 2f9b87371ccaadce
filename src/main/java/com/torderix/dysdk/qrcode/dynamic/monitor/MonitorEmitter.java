/*
 * Uploads one monitoring event, tagged with the app user id, through DynamicApi.uploadRecord.
 */
package com.torderix.dysdk.qrcode.dynamic.monitor;

import com.torderix.dysdk.qrcode.dynamic.api.DynamicApi;
import com.torderix.dysdk.qrcode.dynamic.api.record.ReportRecord;
import com.torderix.dysdk.qrcode.dynamic.response.BaseResponse2;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.android.volley.VolleyError;

/**
 * 功能：监控事件的上传
 *
 */

public class MonitorEmitter {

    public static void send(String type, String level, String moduleId, String otherData) {
        // While no user id is stored, events are dropped with a debug log, so nothing is sent
        // before an id is known.
        String appUserId = AppDataStore.getUserId();
        if (ValidateUtil.isEmpty(appUserId)) {
            QrCodeSdkUtil.logDebug("{MonitorEmitter--send} interrupt,userId is null");
            return;
        }
        // The user id goes into ReportRecord fourth, after type, level and moduleId. The response
        // and any VolleyError are passed to the private handlers below.
        DynamicApi.uploadRecord(new ReportRecord(type, level, moduleId, appUserId, otherData), response -> {
            onResponse(response);
        }, error -> {
            onError(error);
        });
    }

    private static void onError(VolleyError t) {
    }

    private static void onResponse(BaseResponse2 response) {
    }
}
