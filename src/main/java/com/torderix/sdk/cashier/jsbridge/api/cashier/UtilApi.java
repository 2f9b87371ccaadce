/*
 * Serves the cashier's "util" bridge module. It forwards configuration, sign, verify and encrypt
 * calls to CashierApi, and adds a builder for text too long to pass in one call. creatStatement
 * registers an empty buffer under a fresh id, append adds pieces to it, and commit removes the
 * buffer and signs or verifies the joined text. The calls must come in that order. The buffers
 * live in a static map shared by all pages until they are committed.
 */
package com.torderix.sdk.cashier.jsbridge.api.cashier;

import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.annotation.JsApiMethod;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.bridge.core.JsModule;
import com.torderix.sdk.cashier.log.LogUtil;
import com.torderix.sdk.cashier.report.common.AppInfo;
import com.torderix.sdk.cashier.util.Logger2;
import com.torderix.sdk.cashier.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Javascript Bridge SDK util 工具类
 */
public class UtilApi implements JsModule {

    private static final String MODULE_NAME = "util";
    /**
     * A concurrent map, since any page may create, append or commit; an id that is never committed
     * keeps its buffer for the life of the process.
     */
    private static final Map<String, StringBuffer> fatStore = new ConcurrentHashMap<>();

    public static String getModuleName() {
        return MODULE_NAME;
    }

    /**
     * 获取收银台参数以及App相关信息，用于H5获取收银台的配置信息
     */
    @JsApiMethod
    public static void getCashierConfig(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        CashierApi.getCashierConfig(context, webView, params, callback);
    }

    /**
     * 对传入文本内容进行签名
     */
    @JsApiMethod
    public static void sign(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        CashierApi.sign(context, webView, params, callback);
    }

    /**
     * 验证签名
     */
    @JsApiMethod
    public static void verifySign(CashierContext context, WebView webView, JSONObject params, CashierCallback callback) {
        CashierApi.verifySign(context, webView, params, callback);
    }

    /**
     * 使用RSA公钥加密
     */
    @JsApiMethod
    public static void encryptByPubkey(CashierContext context, WebView webVIew, JSONObject params, CashierCallback callback) {
        CashierApi.encryptByPubkey(context, webVIew, params, callback);
    }

    /**
     * 请求创建语句构造器
     */
    @JsApiMethod
    public static void creatStatement(CashierContext cashierContext, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        // The id comes from AppInfo.generateId; the page must send it back on every append and
        // commit.
        String idString = AppInfo.generateId();
        fatStore.put(idString, new StringBuffer());
        Map<String, Object> map = new HashMap<>();
        map.put("idString", idString);
        callback.onSuccess(map);
    }

    /**
     * 根据idString继续添加字符串
     */
    @JsApiMethod
    public static void append(CashierContext cashierContext, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        String idString = params.optString("idString");
        String partString = params.optString("partString");
        // A blank id or a blank piece is rejected, and the failure message echoes both values.
        if (StringUtils.anyBlank(idString, partString)) {
            callback.onFail("params is ill:{idString:" + idString + ", partString:" + partString + "} ");
            return;
        }
        // Uses get rather than remove, so the buffer stays in place for later appends; an unknown
        // id fails.
        StringBuffer fat = fatStore.get(idString);
        if (StringUtils.isNull(fat)) {
            callback.onFail(" must call createStatement first!");
            return;
        }
        // Pieces join in call order: appending "ab" and then "cd" gives "abcd" at commit.
        fat.append(partString);
        Logger2.logDebug("testeridString append: " + fat.toString());
        Map<String, Object> map = new HashMap<>();
        map.put("result", Boolean.toString(true));
        callback.onSuccess(map);
    }

    /**
     * 提交数据进行签名或验签
     */
    @JsApiMethod
    public static void commit(CashierContext cashierContext, WebView webView, JSONObject params, CashierCallback callback) {
        LogUtil.printJson(params);
        String idString = params.optString("idString");
        String signature = params.optString("signature");
        if (StringUtils.anyBlank(idString)) {
            callback.onFail("params is ill: {idString:" + idString + "} ");
            return;
        }
        // Removal makes each id single-use: a second commit with the same id finds nothing and
        // fails.
        StringBuffer fat = fatStore.remove(idString);
        if (StringUtils.isNull(fat)) {
            callback.onFail(" must call createStatement first!");
            return;
        }
        String result = fat.toString();
        Logger2.logDebug("testeridString commit: " + result);
        // Without a signature the joined text is signed; with one, the text is checked against
        // that signature.
        if (StringUtils.isBlank(signature)) {
            //没有signature使用本地签名
            CashierApi.localSign(callback, result);
        } else {
            //有signature使用本地验签
            CashierApi.localVerifySign(callback, result, signature);
        }
    }
}
