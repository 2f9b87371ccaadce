/*
 * Starts a WeChat app payment. buildParams copies the app ID and universal link from the payment
 * info JSON into a string map. pay reads the app ID from that map and turns the order JSON into a
 * PayReq. It then registers the app ID with a new WeChat API object and sends the request if
 * WeChat is installed. A retcode in the order, a missing order field, an empty app ID or an
 * uninstalled WeChat each reach the callback's onError when a callback is given.
 */
package com.torderix.sdk.cashier.f.wechat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torderix.sdk.cashier.pay.PayCallback;
import com.torderix.sdk.cashier.pay.PayChannel;
import com.torderix.sdk.cashier.pay.PayError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPayHandler implements PayChannel, PayHandler {

    @Override
    public boolean isAvailable() {
        return isClassAvailable("com.tencent.mm.opensdk.openapi.IWXAPIEventHandler");
    }

    @Override
    public Map<String, String> buildParams(JSONObject payInfo) {
        Map<String, String> payParams = new HashMap<>();
        // getString throws on an absent key. A missing app ID therefore leaves the map empty, and
        // a missing universal link keeps only the app ID. The partial map is still returned.
        try {
            payParams.put("wechatAppId", payInfo.getString("wechatAppId"));
            payParams.put("wechatUniversalLink", payInfo.getString("wechatUniversalLink"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payParams;
    }

    @Override
    public void pay(Context context, Activity activity, String orderInfo, Map<String, String> params, PayCallback callback) {
        weakReference(this);
        try {
            JSONObject res = new JSONObject(orderInfo);
            // An order JSON carrying a retcode key is not read as prepay data and is reported as
            // PARAMS_ERROR.
            if (!res.has("retcode")) {
                // Each of the seven fields is required. An absent one throws into the catch below
                // and is also reported as PARAMS_ERROR.
                PayReq req = new PayReq();
                req.appId = res.getString("appid");
                req.partnerId = res.getString("partnerid");
                req.prepayId = res.getString("prepayid");
                req.nonceStr = res.getString("noncestr");
                req.timeStamp = res.getString("timestamp");
                req.packageValue = res.getString("package");
                req.sign = res.getString("sign");
                req.extData = "app data";
                // A null or empty app ID stops here with KEY_ERROR, before the WeChat API is
                // created.
                String appId = params.get("wechatAppId");
                if (TextUtils.isEmpty(appId)) {
                    if (callback != null) {
                        callback.onError(PayError.KEY_ERROR, "\u5fae\u4fe1\u652f\u4ed8appid\u4e3a\u7a7a");
                    }
                    return;
                }
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
                iwxapi.registerApp(appId);
                if (iwxapi.isWXAppInstalled()) {
                    iwxapi.sendReq(req);
                } else if (callback != null) {
                    callback.onError(PayError.APP_NOT_INSTALLED, "\u5fae\u4fe1\u672a\u5b89\u88c5");
                }
            } else {
                if (callback != null) {
                    callback.onError(PayError.PARAMS_ERROR, "\u53c2\u6570\u9519\u8bef");
                }
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(PayError.PARAMS_ERROR, "\u53c2\u6570\u9519\u8bef");
            }
            e.printStackTrace();
        }
    }

    private static void weakReference(PayHandler payCallback) {
        new WeakReference<PayHandler>(payCallback);
    }
}
