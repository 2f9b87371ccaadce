/*
 * Contract each payment provider implements: an availability check, optional parameter building,
 * then a payment whose result comes back through a PayCallback.
 */
package com.torderix.sdk.cashier.pay;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface PayChannel {

    boolean isAvailable();

    Map<String,String> buildParams(JSONObject param);

    void pay(Context applicationContext, Activity context, String dataReq, Map<String, String> extraParams, PayCallback callback);

    /**
     * Probes for an SDK class by name; a ClassNotFoundException is printed and turned into false,
     * so a missing SDK never throws here.
     */
    default boolean isClassAvailable(String className){
        Class clazz=null;
        try {
            clazz = Class.forName(className); // 动态加载类,参数为类的包名
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz!=null;
    };

}
