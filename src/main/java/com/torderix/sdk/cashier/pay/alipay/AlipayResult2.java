/*
 * Copies the three known entries of the Alipay result map into fields; any other key is ignored.
 */
package com.torderix.sdk.cashier.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AlipayResult2 {

    private String resultStatus;

    private String result;

    private String memo;

    public AlipayResult2(Map<String, String> rawResult) {
        // A null map leaves all three fields null, which AlipayResultPoster reports as FAILED with
        // a null message.
        if (rawResult == null) {
            return;
        }

        // TextUtils.equals tolerates a null key, so such an entry is simply skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus(){
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "AlipayResult{" +
                "memo='" + memo + '\'' +
                ", resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
