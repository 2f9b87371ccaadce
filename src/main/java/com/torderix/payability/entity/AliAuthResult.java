/*
 * The constructor copies the three top-level keys of the authV2 map into fields. parseResult then
 * splits the result string into key and value pairs, and only result_code and auth_code are kept
 * from them. Every field stays null when its source is missing.
 */
package com.torderix.payability.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝授权(实名认证)结果。authV2 返回的 map 含 resultStatus、result、memo；
 * result 为 "success=true&auth_code=...&result_code=200&..." 形式的串。
 */
public class AliAuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      authV2 的返回，为null时各字段均为null
     * @param removeBrackets 为true时去掉 result 中各值两端的引号(部分SDK版本以 key="value" 返回)
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are ignored, and a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // For a null or empty result, parseResult returns an empty map, so resultCode and authCode
        // stay null.
        Map<String, String> fields = parseResult(result, removeBrackets);
        resultCode = fields.get("result_code");
        authCode = fields.get("auth_code");
    }

    /**
     * 拆分 "a=1&b=2"，没有"="的段落被忽略
     */
    private static Map<String, String> parseResult(String result, boolean removeBrackets) {
        Map<String, String> fields = new HashMap<>();
        if (TextUtils.isEmpty(result)) {
            return fields;
        }
        // For example, "success=true&auth_code=A1&result_code=200" yields success, auth_code and
        // result_code with the values true, A1 and 200.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A segment that starts with '=' is also skipped, because its key would be empty. Only
            // the first '=' splits, so a value may itself contain '='.
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character from being cut; with removeBrackets,
            // result_code="200" becomes 200.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // When a key repeats, its last value wins.
            fields.put(pair.substring(0, eq), value);
        }
        return fields;
    }

    /**
     * 9000 为流程完成，6001 用户取消，6002 网络出错，4000 系统异常
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 200 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

}
