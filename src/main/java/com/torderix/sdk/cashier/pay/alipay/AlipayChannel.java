/*
 * Alipay channel: detects the SDK by class name and runs each payment on a single-thread executor
 * owned by the instance, keeping the blocking SDK call off the calling thread.
 */
package com.torderix.sdk.cashier.pay.alipay;

import android.app.Activity;
import android.content.Context;

import com.torderix.sdk.cashier.pay.PayCallback;
import com.torderix.sdk.cashier.pay.PayChannel;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AlipayChannel implements PayChannel {

    /**
     * Because the factory builds a new channel per request, each payment gets its own executor
     * thread.
     */
    private ExecutorService executor;

    public AlipayChannel(){
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean isAvailable() {
        return isClassAvailable("com.alipay.sdk.app.PayTask");
    }

    @Override
    public Map<String,String> buildParams(JSONObject param){
        // No extra parameters are built; pay does not read extraParams.
        return null;
    }

    @Override
    public void pay(Context applicationContext, final Activity activity, String dataReq, Map<String, String> extraParams, final PayCallback callback) {
        AlipayPayTask task=new AlipayPayTask(this,activity,dataReq,callback);
        executor.execute(task);
    }


}
