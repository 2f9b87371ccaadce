/*
 * Runs on the UI thread and turns the Alipay result status into exactly one PayCallback call.
 */
package com.torderix.sdk.cashier.pay.alipay;

import android.text.TextUtils;

import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.pay.PayError;

class AlipayResultPoster implements Runnable{

    final AlipayPayTask payTask;
    final String resultStatus;
    final AlipayResult2 alipayResult;

    AlipayResultPoster(AlipayPayTask payTask,String resultStatus,AlipayResult2 alipayResult){
        this.payTask=payTask;
        this.resultStatus=resultStatus;
        this.alipayResult=alipayResult;
    }

    @Override
    public void run() {
        // Without a callback the result is dropped silently.
        if(payTask.callback != null) {
            // "9000" maps to success and "6001" to USER_CANCEL, both with localized messages; any
            // other status, including null, reports FAILED carrying the memo text, which may
            // itself be null.
            if (TextUtils.equals(resultStatus, "9000")) {
                payTask.callback.onSuccess(payTask.activity.getString(R.string.bwtcashier_payability_pay_success));
            } else if (TextUtils.equals(resultStatus, "6001")) {
                payTask.callback.onError(PayError.USER_CANCEL, payTask.activity.getString(R.string.bwtcashier_payability_pay_cancel));
            } else {
                payTask.callback.onError(PayError.FAILED, alipayResult.getMemo());
            }
        }
    }

}
