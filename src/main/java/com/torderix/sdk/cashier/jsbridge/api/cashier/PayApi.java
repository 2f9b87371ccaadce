/*
 * Serves the bridge module "pay" with two @JsApiMethod entries that forward unchanged to
 * CashierApi.thirdPay and CashierApi.notifyResult. Checks, error codes and callback use therefore
 * all come from CashierApi.
 */
package com.torderix.sdk.cashier.jsbridge.api.cashier;

import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;

import org.json.JSONObject;

/**
 * Javascript Bridge SDK pay 工具类
 */
public class PayApi implements JsModule {

    private static final String MODULE_NAME = "pay";

    public static String getModuleName() {
        return MODULE_NAME;
    }

    /**
     * 支付接口
     */
    @JsApiMethod
    public static void thirdPay(CashierContext context, WebView webView, JSONObject params, final CashierCallback callback) {
        CashierApi.thirdPay(context, webView, params, callback);
    }

    /**
     * 通知收银台提供方最终结果
     */
    @JsApiMethod
    public static void notifyResult(CashierContext cashierContext, WebView webView, JSONObject params, CashierCallback callback) {
        // Per CashierApi.notifyResult, this closes the hosting activity after answering the page.
        CashierApi.notifyResult(cashierContext, webView, params, callback);
    }
}
