/*
 * Turns a JSON payment request into one channel call and translates the channel's result into
 * CashierCallback codes. startPayment checks the request, gets a channel from PayChannelFactory,
 * confirms that channel's SDK is present, then calls pay with an adapter callback. For the WeChat
 * handler the adapter is also parked in a static field, because that result is later delivered to
 * handlePayResponse rather than directly by the channel. The field holds at most one pending
 * payment.
 */
package com.torderix.sdk.cashier.pay;

import android.webkit.WebView;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.f.wechat.WechatPayHandler;
import com.torderix.sdk.cashier.util.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDispatcher {

    /**
     * Shared by every call; starting a second WeChat payment before the first response arrives
     * replaces the earlier callback, which then never fires.
     */
    private static PayCallback pendingCallback;

    public static final void startPayment(CashierContext context, WebView webView, JSONObject jsonObject, CashierCallback callback) throws JSONException {
        // A null request is reported as 2000; past this check, getString throws JSONException when
        // payType or data is missing, and that exception propagates to the caller instead of
        // reaching callback.
        if (StringUtils.isNull(jsonObject)) {
            callback.onError("BWT_CASHIER_2000", "输入参数错误");
            return;
        }
        // 支付方式
        String payType = jsonObject.getString("payType");
        // 支付数据
        String dataReq = jsonObject.getString("data");

        PayChannel payChannel = PayChannelFactory.createChannel(payType);
        if (StringUtils.isNull(payChannel)) {
            callback.onError("BWT_CASHIER_2001", "不支持的支付方式");
            return;
        }

        // 支付sdk是否已集成
        if (!payChannel.isAvailable()) {
            callback.onError("BWT_CASHIER_2011", "支付SDK未集成");
            return;
        }

        // 回调处理
        PayCallback payCallback = new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(PayError errorCode, String msg) {
                // KEY_ERROR becomes 2011 and APP_NOT_INSTALLED 2012, while USER_CANCEL,
                // PARAMS_ERROR and FAILED keep the default 2000; the default branch applies only
                // to a constant not listed here. Unlike onSuccess, callback is not null-checked
                // here.
                String code = "BWT_CASHIER_2000";
                switch (errorCode) {
                    case KEY_ERROR:
                        code = "BWT_CASHIER_2011";
                        break;
                    case APP_NOT_INSTALLED:
                        code = "BWT_CASHIER_2012";
                        break;
                    case USER_CANCEL:
                    case PARAMS_ERROR:
                    case FAILED:
                        break;
                    default:
                        code = "BWT_CASHIER_2999";
                        break;
                }
                callback.onError(code, msg);
            }
        };

        if (payChannel instanceof WechatPayHandler) {
            pendingCallback = payCallback;
        }
        // The activity is passed as both the context and the activity argument.
        payChannel.pay(context.getActivity(), context.getActivity(), dataReq, payChannel.buildParams(jsonObject), payCallback);
    }

    public static void handlePayResponse(BaseResp resp){

        // A response with nothing pending, such as a repeat delivery, is ignored.
        if(resp == null || pendingCallback == null){
            return;
        }
        // Clearing the field before dispatching makes each parked callback fire at most once;
        // response codes other than the three below consume it without calling it.
        PayCallback  callback=pendingCallback;
        pendingCallback=null;
        if(resp.errCode == BaseResp.ErrCode.ERR_OK){
            callback.onSuccess("支付成功");
        }else if(BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode){
            callback.onError(PayError.USER_CANCEL,"用户取消");
        }else if(BaseResp.ErrCode.ERR_COMM == resp.errCode){
            callback.onError(PayError.FAILED,"支付失败");
        }
    }

}
