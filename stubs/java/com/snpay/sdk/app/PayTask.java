/*
 * Stand-in for the Suning pay SDK, which is not served: the blocking pay call. No Suning app or
 * page opens; every payment answers REQ_CANCEL_CODE (not paid). Only a test's own call to
 * setPaidForTest(true) makes it answer REQ_SUCCESS_CODE.
 */
package com.snpay.sdk.app;

import android.app.Activity;

import com.snpay.sdk.model.PayResult;

public class PayTask {

    private static volatile boolean sPaidForTest = false;

    /**
     * For tests only: makes the payments from now on paid (true) or not paid (false).
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the order string from the merchant's server
     * @param showLoading whether the SDK would show its waiting dialog (none here)
     */
    public PayResult pay(String orderInfo, boolean showLoading) {
        if (sPaidForTest) {
            return new PayResult(PayResultStatus.REQ_SUCCESS_CODE.getText(), orderInfo);
        }
        return new PayResult(PayResultStatus.REQ_CANCEL_CODE.getText(), "");
    }
}
