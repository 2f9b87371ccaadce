/*
 * Implements the "pay" bridge module, which has entry points for payments and repayments. Every
 * method logs its argument and checks that "data" is not empty, and only wechatPay, aliPay,
 * wechatRepayment, aliPayRepayment and cmbRepayment store the callback. An empty data value fails
 * at once. Otherwise the request's callback is kept in the one static mPayCallBack field shared by
 * all of these methods, and no result is sent at that time. cmbInstalled only logs its argument.
 */
package com.torderix.jsbridge.api;

import android.text.TextUtils;
import android.webkit.WebView;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.log.JsLogger;

import org.json.JSONObject;

/**
 * Description：支付相关接口
 */
public class PayApi implements IBridgeImpl {

    private static final String MODULE_NAME = "pay";
    /**
     * This is static and shared by every pay method and every container, so each accepted call
     * overwrites the callback stored by an earlier one.
     */
    private static Callback mPayCallBack;

    /**
     * 微信支付
     *
     * @param param { data: object }
     *               data: 微信支付参数，为空时返回失败
     */

    @JsNativeMethod
    public static void wechatPay(IWebContainer webContainer,
                                 WebView webView,
                                 JSONObject param,
                                 Callback retWeChatCallBack) {
        JsLogger.json(param);
        // optString returns a JSON object as its text and a missing key as "", so only an absent
        // or empty "data" fails the check.
        String data = param.optString("data");
        if (TextUtils.isEmpty(data)) {
            retWeChatCallBack.applyFail("data为空");
            return;
        } else {
            // The callback is stored without applying success, so it stays pending after this
            // method returns.
            mPayCallBack = retWeChatCallBack;
        }
    }


    /**
     * 支付宝支付
     *
     * @param param { data: object }
     *               data: 支付宝支付参数，为空时返回失败
     */
    @JsNativeMethod
    public static void aliPay(IWebContainer webContainer,
                              WebView webView,
                              JSONObject param,
                              Callback retAliCallBack) {
        JsLogger.json(param);
        String data = param.optString("data");
        if (TextUtils.isEmpty(data)) {
            retAliCallBack.applyFail("data为空");
        } else {
            // This follows the same rule as wechatPay: when data is present, the callback is
            // stored in the shared field and left pending.
            mPayCallBack = retAliCallBack;
        }
    }


    /**
     * 微信还款
     *
     * @param param { data: object }
     *               data: 微信支付参数，为空时返回失败
     */

    @JsNativeMethod
    public static void wechatRepayment(IWebContainer webContainer,
                                       WebView webView,
                                       JSONObject param,
                                       Callback retWeChatCallBack) {

        JsLogger.json(param);
        String data = param.optString("data");
        if (TextUtils.isEmpty(data)) {
            retWeChatCallBack.applyFail("data为空");
        } else {
            // A repayment callback uses the same field as the payment methods and replaces
            // whichever callback was stored last.
            mPayCallBack = retWeChatCallBack;
        }
    }

    /**
     * 支付宝还款
     *
     * @param param { data: object }
     *               data: 支付宝支付参数，为空时返回失败
     */
    @JsNativeMethod
    public static void aliPayRepayment(IWebContainer webContainer,
                                       WebView webView,
                                       JSONObject param,
                                       Callback retAliRDCallBack) {
        JsLogger.json(param);
        String data = param.optString("data");
        if (TextUtils.isEmpty(data)) {
            retAliRDCallBack.applyFail("data为空");
        } else {
            // This follows the same pattern as the other methods: an empty data value fails, and
            // otherwise the callback is stored in the shared field.
            mPayCallBack = retAliRDCallBack;
        }
    }

    /**
     * 招行一网通还款
     *
     * @param param { data: object }
     *               data: 招行支付参数，为空时返回失败
     */

    @JsNativeMethod
    public static void cmbRepayment(IWebContainer webContainer,
                                    WebView webView,
                                    JSONObject param,
                                    Callback retCmbCallBack) {

        JsLogger.json(param);
        String data = param.optString("data");
        if (TextUtils.isEmpty(data)) {
            retCmbCallBack.applyFail("data为空");
        } else {
            // This follows the same storing rule as the other pay methods.
            mPayCallBack = retCmbCallBack;
        }
    }

    /**
     * 招行一网通是否安装，当前只记录参数
     */

    @JsNativeMethod
    public static void cmbInstalled(IWebContainer webContainer,
                                    WebView webView,
                                    JSONObject param,
                                    Callback retCallback) {
        // Only the parameters are logged. The callback is neither applied nor stored.
        JsLogger.json(param);
    }

    public static String getModuleName() {
        // Returns "pay", the module name this class is exposed under.
        return MODULE_NAME;
    }
}
