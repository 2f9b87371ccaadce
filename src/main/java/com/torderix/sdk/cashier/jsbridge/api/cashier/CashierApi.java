/*
 * Holds the cashier's shared operations: signing and verifying text, RSA encryption, reading the
 * cashier configuration, returning the final result to the launching screen, and starting a
 * third-party payment. The methods are static and carry no bridge annotation; the PayApi and
 * cashier UtilApi modules forward their calls here unchanged. Signing, verifying and encrypting
 * all use the key from CashierParams.getAppPubkey. localSign and localVerifySign are also called
 * directly by UtilApi.commit with text the page built up in pieces. notifyResult ends the hosting
 * activity, so it must be the page's last call.
 */
package com.torderix.sdk.cashier.jsbridge.api.cashier;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.torderix.sdk.cashier.BwtCashierActivity;
import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.params.CashierParams;
import com.torderix.sdk.cashier.jsbridge.entity.BridgeResponse;
import com.torderix.sdk.cashier.pay.PayDispatcher;
import com.torderix.sdk.cashier.util.CommonUtils;
import com.torderix.sdk.cashier.util.JsonUtils;
import com.torderix.sdk.cashier.util.Logger2;
import com.torderix.sdk.cashier.util.RsaUtils;
import com.torderix.sdk.cashier.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标准化收银台公共模块，提供基础的功能
 */
public class CashierApi {

    /**
     * Name returned by getModuleName: "device", unlike the "pay" and "util" names of the wrapper
     * modules.
     */
    private static final String MODULE_NAME = "device";

    public static String getModuleName() {
        return MODULE_NAME;
    }

    /**
     * 对传入文本内容进行签名
     */
    public static void sign(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        // A missing "signatureStr" becomes "", which localSign rejects.
        String signStr = params.optString("signatureStr");
        //使用本地签名
        localSign(callback, signStr);
    }

    /**
     * When the input is blank no signing happens and signText stays null, so blank input and a
     * blank result from CommonUtils.sign both end in the same "加签失败!" failure. A signature is
     * returned under "signature".
     */
    public static void localSign(CashierCallback callback, String signatureStr) {
        Logger2.logDebug("testeridString localSign: " + signatureStr);
        String signText = null;
        if (StringUtils.isNotBlank(signatureStr)) {
            signText = CommonUtils.sign(signatureStr, CashierParams.getAppPubkey());
        }
        Logger2.logDebug("testeridString localSign PublicKey: " + CashierParams.getAppPubkey());
        Logger2.logDebug("testeridString localSign signText: " + signText);
        if (StringUtils.isBlank(signText)) {
            callback.onFail("加签失败!");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("signature", signText);
            callback.onSuccess(map);
        }
    }

    /**
     * 验证签名
     */
    public static void verifySign(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        String signStr = params.optString("originSignatureStr");
        String signature = params.optString("signature");
        //使用本地验签
        localVerifySign(callback, signStr, signature);
    }

    /**
     * Both strings must be non-blank for a real check. A failed check still goes through
     * onSuccess, with "verify" set to the string "false", so callers must read the value rather
     * than rely on success or failure. A null callback is tolerated here.
     */
    public static void localVerifySign(CashierCallback callback, String paramSignStr, String paramSignature) {
        Logger2.logDebug("testeridString localVerifySign paramSignStr: " + paramSignStr);
        Logger2.logDebug("testeridString localVerifySign paramSignature: " + paramSignature);
        Logger2.logDebug("testeridString localVerifySign PublicKey: " + CashierParams.getAppPubkey());
        boolean verified = false;
        if (StringUtils.allNotBlank(paramSignStr, paramSignature)) {
            verified = CommonUtils.verifySignature(paramSignStr, paramSignature, CashierParams.getAppPubkey());
            Logger2.logDebug("testeridString localVerifySign result: " + verified);
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("verify", Boolean.toString(verified));
                callback.onSuccess(map);
            }
        } else {
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("verify", Boolean.toString(verified));
                // With blank input no check runs and "false" is reported, passed as a JSON string
                // built by JsonUtils rather than as the map.
                callback.onSuccess(JsonUtils.toJson(map));
            }
        }
    }

    /**
     * 获取收银台参数以及App相关信息，用于H5获取收银台的配置信息
     */
    public static void getCashierConfig(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        if (callback != null) {
            // Serializes the whole CashierParams.getParams() object for the page.
            callback.onSuccess(JsonUtils.toJson(CashierParams.getParams()));
        }
    }

    /**
     * 通知收银台提供方最终结果
     */
    public static void notifyResult(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        // The "params" key holds a JSON string that is decoded into a BridgeResponse.
        BridgeResponse response = JsonUtils.fromJson(params.optString("params"), BridgeResponse.class);
        Activity activity = context.getActivity();
        Intent data = new Intent();
        Map<String, String> extra_map = new HashMap<>();
        extra_map.put("code", response.getCode());
        extra_map.put("msg", response.getMsg());
        // Data is re-serialized so that code, msg and data all travel as string extras.
        extra_map.put("data", JsonUtils.toJson(response.getData()));
        BwtCashierActivity.putExtras(data, extra_map);
        // The result is set before finish, so the launching screen receives it; the page's
        // callback also fires before the activity closes.
        activity.setResult(Activity.RESULT_OK, data);
        callback.onSuccess();
        activity.finish();
    }

    /**
     * 第三方支付
     */
    public static void thirdPay(CashierContext context, WebView webVIew, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        // A null params object fails with code BWT_CASHIER_2000 before any payment work.
        if (StringUtils.isNull(params)) {
            callback.onFail("BWT_CASHIER_2000", "参数为空");
            return;
        }
        try {
            // A JSONException from PayDispatcher is reported under the same code as null params,
            // but with a different message.
            PayDispatcher.startPayment(context, webVIew, params, callback);
        } catch (JSONException e) {
            callback.onFail("BWT_CASHIER_2000", "输入参数错误!");
        }
    }

    /**
     * 使用RSA公钥加密
     */
    public static void encryptByPubkey(CashierContext context, WebView webVIew, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        if (StringUtils.isNull(params)) {
            callback.onFail("BWT_CASHIER_2000", "参数为空");
            return;
        }
        String text = params.optString("text");
        // isNull is true for a missing key or JSON null, so {} fails here while {"text":""} goes
        // on to be encrypted.
        if (params.isNull("text")) {
            callback.onFail("BWT_CASHIER_2000", "文本为空");
            return;
        }
        String result = RsaUtils.rsaEncryptString(text, CashierParams.getAppPubkey());
        // A null result from RsaUtils is the only encryption failure checked; any other result is
        // returned under "ciphertext".
        if (result == null) {
            callback.onFail("BWT_CASHIER_2000", "加密失败");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ciphertext", result);
        callback.onSuccess(map);
    }
}
