/*
 * Stand-in for the UnionPay payment plugin SDK, which is not served. No UnionPay app or plugin
 * opens: startPay opens StandInResultActivity for a result, which answers at once with
 * pay_result "cancel" (not paid). Only a test's own call to setPaidForTest(true) makes it answer
 * "success".
 */
package com.unionpay;

import android.app.Activity;
import android.os.Bundle;

public class UPPayAssistEx {

    /** The request code of the plugin's activity result */
    public static final int REQUEST_CODE = 10;

    private static volatile boolean sPaidForTest = false;

    /**
     * For tests only: makes the payments from now on paid (true) or not paid (false).
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * @param tn   the order's transaction number from the merchant's server
     * @param mode "00" production, "01" test
     */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Bundle result = new Bundle();
        result.putString("pay_result", sPaidForTest ? "success" : "cancel");
        StandInResultActivity.startForResult(activity, REQUEST_CODE, result);
    }
}
