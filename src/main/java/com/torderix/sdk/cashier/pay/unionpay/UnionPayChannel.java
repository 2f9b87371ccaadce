/*
 * UnionPay channel that launches the UnionPay plugin and waits for its activity result through the
 * hosting BwtCashierActivity. pay registers a result listener on that activity before calling
 * UPPayAssistEx.startPay, and the listener maps the returned pay_result extra to one PayCallback
 * call.
 */
package com.torderix.sdk.cashier.pay.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torderix.sdk.cashier.BwtCashierActivity;
import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.listener.ActivityResultListener;
import com.torderix.sdk.cashier.pay.PayCallback;
import com.torderix.sdk.cashier.pay.PayChannel;
import com.torderix.sdk.cashier.pay.PayError;
import com.unionpay.UPPayAssistEx;

import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UnionPayChannel implements PayChannel {

    public UnionPayChannel(){
        Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean isAvailable() {
        return isClassAvailable("com.unionpay.UPPayAssistEx");
    }

    @Override
    public Map<String,String> buildParams(JSONObject param){
        return null;
    }

    @Override
    public void pay(Context applicationContext, final Activity activity, String dataReq, Map<String, String> extraParams, final PayCallback callback) {
        // With any other Activity type nothing is started and the callback never fires, leaving
        // the request unanswered.
        if(activity instanceof BwtCashierActivity){
            final BwtCashierActivity cashierActivity=(BwtCashierActivity)activity;
            // Registered before startPay so the listener is in place when the plugin returns.
            cashierActivity.setResultListener(new ActivityResultListener(){
                @Override
                public void onActivityResult(Activity resultActivity, int requestCode, int resultCode, Intent data) {
                    // requestCode and resultCode are not checked, so the first result delivered
                    // after registration is treated as the payment result; clearing first stops
                    // later results from reaching this listener.
                    cashierActivity.clearResultListener();
                    // No result Intent, as when the plugin closes without data, counts as a
                    // failure.
                    if (data == null) {
                        callback.onError(PayError.FAILED,"支付失败!");
                        return;
                    }
                    /*
                     * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
                     */
                    String payResult = data.getStringExtra("pay_result");
                    // A missing extra becomes empty and so ends in the unknown-error branch.
                    if (payResult == null) {
                        payResult = "";
                    }
                    // Comparison ignores case, so "SUCCESS" also counts as success.
                    if (payResult.equalsIgnoreCase("success")) {
                        callback.onSuccess("支付成功!");
                    } else if (payResult.equalsIgnoreCase("fail")) {
                        callback.onError(PayError.FAILED,"支付失败!");
                    } else if (payResult.equalsIgnoreCase("cancel")) {
                        callback.onError(PayError.USER_CANCEL,resultActivity.getString(R.string.bwtcashier_payability_pay_cancel));
                    }else{
                        callback.onError(PayError.FAILED,"支付失败,未知错误!");
                    }
                }
            });
            /*
             * 通过银联工具类启动支付插件
             */
            UPPayAssistEx.startPay(activity, null, null, dataReq, "00");
        }
    }


}
