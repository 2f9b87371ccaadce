/*
 * Translates the Suning status string into a PayCallback call on the UI thread.
 */
package com.torderix.sdk.cashier.pay.suningpay;

import android.text.TextUtils;

import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.pay.PayError;
import com.snpay.sdk.app.PayResultStatus;

class SuningResultPoster implements Runnable{

    final SuningPayTask payTask;
    final String resultStatus;

    SuningResultPoster(SuningPayTask payTask,String resultStatus){
        this.payTask=payTask;
        this.resultStatus=resultStatus;
    }

    @Override
    public void run() {
        if(payTask.callback != null) {
            // Status values come from the SDK's PayResultStatus: the success code gives onSuccess,
            // the cancel code USER_CANCEL, and anything else, null included, gives FAILED with the
            // raw status as message.
            if (TextUtils.equals(resultStatus, PayResultStatus.REQ_SUCCESS_CODE.getText())) {
                payTask.callback.onSuccess(payTask.activity.getString(R.string.bwtcashier_payability_pay_success));
            } else if (TextUtils.equals(resultStatus, PayResultStatus.REQ_CANCEL_CODE.getText())) {
                payTask.callback.onError(PayError.USER_CANCEL, payTask.activity.getString(R.string.bwtcashier_payability_pay_cancel));
            } else {
                payTask.callback.onError(PayError.FAILED, resultStatus);
            }
        }

    }

}
