/*
 * Stand-in for the UnionPay authorization SDK (real-name authorization and no-password signing),
 * which is not served. No UnionPay app opens: each launch opens the UnionPay stand-in page, which
 * answers at once with status_code "01" (cancelled). Only a test's own call to
 * setAuthCodeForTest(code) makes it answer "00" with that authcode.
 */
package com.out;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.StandInResultActivity;

import java.util.HashMap;
import java.util.Map;

public class UPAuthStart {

    /** The request code of the authorization's activity result */
    public static final int REQUEST_CODE = 11;

    private static final String STATUS_CODE = "status_code";

    private static volatile String sAuthCodeForTest;

    /**
     * For tests only: a non-null code makes the following launches succeed with it; null makes
     * them cancelled again.
     */
    public static void setAuthCodeForTest(String authCode) {
        sAuthCodeForTest = authCode;
    }

    /**
     * Real-name information authorization (scope e.g. "upapi_auth").
     */
    public static void LaunchUPActivity(Activity activity, String appKey, String scope) {
        answer(activity);
    }

    /**
     * No-password payment signing (scope e.g. "upapi_contract").
     */
    public static void nonSecertSigning(Activity activity, String appKey, String scope, String appId) {
        answer(activity);
    }

    /**
     * The answer in an activity result: status_code ("00" success, "01" cancelled, "02" failed),
     * authcode, errormsg. Null when the data holds no authorization answer.
     */
    public static Map<String, String> UPAuthActivityResult(Intent data) {
        if (data == null || data.getExtras() == null || !data.hasExtra(STATUS_CODE)) {
            return null;
        }
        Bundle extras = data.getExtras();
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
        }
        return map;
    }

    private static void answer(Activity activity) {
        Bundle result = new Bundle();
        String authCode = sAuthCodeForTest;
        if (authCode != null) {
            result.putString(STATUS_CODE, "00");
            result.putString("authcode", authCode);
        } else {
            result.putString(STATUS_CODE, "01");
        }
        StandInResultActivity.startForResult(activity, REQUEST_CODE, result);
    }
}
