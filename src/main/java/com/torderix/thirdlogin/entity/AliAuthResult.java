package com.torderix.thirdlogin.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝授权结果。authV2 answers with a map holding resultStatus, result and memo; result is a
 * query string such as "success=true&auth_code=...&result_code=200&user_id=...".
 */
public class AliAuthResult {

    /**
     * resultStatus of a finished authorization.
     */
    private static final String STATUS_OK = "9000";
    /**
     * result_code of a granted authorization.
     */
    private static final String RESULT_CODE_OK = "200";

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * A null map gives an unsuccessful result with every field null.
     */
    public AliAuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        Map<String, String> fields = parseResult(result);
        resultCode = fields.get("result_code");
        authCode = fields.get("auth_code");
        userId = fields.get("user_id");
    }

    /**
     * Splits "a=1&b=2" into its pairs. Values are taken as they are; quotes around a value, as
     * some SDK versions send, are dropped.
     */
    private static Map<String, String> parseResult(String result) {
        Map<String, String> fields = new HashMap<>();
        if (TextUtils.isEmpty(result)) {
            return fields;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            fields.put(pair.substring(0, eq), value);
        }
        return fields;
    }

    /**
     * Successful only when the flow finished (9000) and the user granted it (200).
     */
    public boolean isSuccess() {
        return TextUtils.equals(STATUS_OK, resultStatus) && TextUtils.equals(RESULT_CODE_OK, resultCode);
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
