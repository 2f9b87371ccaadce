/*
 * Runs the Alipay payV2 call on the executor thread, wraps the returned map, and hands the status
 * to the UI thread for reporting.
 */
package com.torderix.sdk.cashier.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.torderix.sdk.cashier.pay.PayCallback;

import java.util.Map;

class AlipayPayTask implements Runnable{
    final Activity activity;
    final String data;
    final PayCallback callback;

    AlipayPayTask(AlipayChannel channel,Activity activity,String data,PayCallback callback){
        this.activity=activity;
        this.data=data;
        this.callback=callback;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // Synchronous call on the worker thread; the outcome is posted through runOnUiThread so
        // the callback runs on the main thread.
        Map<String, String> result = alipay.payV2(data, true);
        AlipayResult2 alipayResult2 = new AlipayResult2(result);
        String resultInfo = alipayResult2.getResult();
        String resultStatus = alipayResult2.getResultStatus();
        activity.runOnUiThread(new AlipayResultPoster(this,resultStatus,alipayResult2));
    }




}
