/*
 * Suning channel built like the Alipay one: detects its SDK by class name and queues each payment
 * on a single-thread executor owned by the instance.
 */
package com.torderix.sdk.cashier.pay.suningpay;

import android.app.Activity;
import android.content.Context;

import com.torderix.sdk.cashier.pay.PayCallback;
import com.torderix.sdk.cashier.pay.PayChannel;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SuningChannel implements PayChannel {

    private ExecutorService executor;

    public SuningChannel(){
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean isAvailable() {
        return isClassAvailable("com.snpay.sdk.app.PayTask");
    }

    @Override
    public Map<String, String> buildParams(JSONObject param) {
        // No extra parameters are built; pay does not read extraParams.
        return null;
    }

    @Override
    public void pay(Context applicationContext, final Activity context, String dataReq, Map<String, String> extraParams, final PayCallback callback) {
        // The task blocks on the SDK call, so it goes to the executor rather than running on the
        // calling thread.
        SuningPayTask task=new SuningPayTask(this,context,dataReq,callback);
        executor.execute(task);
    }

}
