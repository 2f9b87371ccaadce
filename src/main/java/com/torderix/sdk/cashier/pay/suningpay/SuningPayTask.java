/*
 * Runs the Suning SDK payment on a worker thread and posts only the resulting status to the UI
 * thread.
 */
package com.torderix.sdk.cashier.pay.suningpay;

import android.app.Activity;
import android.util.Log;

import com.torderix.sdk.cashier.pay.PayCallback;
import com.snpay.sdk.app.PayTask;
import com.snpay.sdk.model.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class SuningPayTask implements Runnable{

    final Activity activity;
    final String data;
    final PayCallback callback;

    SuningPayTask(SuningChannel channel,Activity activity,String data,PayCallback callback){
        this.activity=activity;
        this.data=data;
        this.callback=callback;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        String resultInfo = null;
        String resultStatus = null;
        // If decoding or the SDK call throws, including a null result, resultStatus stays null and
        // the poster reports FAILED with a null message.
        try {
            // Order data must arrive percent-encoded: "a%3Db" reaches the SDK as "a=b", and a
            // literal "+" becomes a space.
            PayResult result = payTask.pay(URLDecoder.decode(data, "utf-8"), true);
            Log.i("msp", result+"");
            resultInfo = result.getResult();
            resultStatus = result.getResultStatus();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even after an exception, so the callback still gets an answer.
        activity.runOnUiThread(new SuningResultPoster(this,resultStatus));
    }

}
