/*
 * Maps the request's payType string to a freshly created channel, so each payment gets its own
 * instance and no channel state is shared between calls.
 */
package com.torderix.sdk.cashier.pay;

import com.torderix.sdk.cashier.pay.alipay.AlipayChannel;
import com.torderix.sdk.cashier.pay.suningpay.SuningChannel;
import com.torderix.sdk.cashier.pay.unionpay.UnionPayChannel;
import com.torderix.sdk.cashier.f.wechat.WechatPayHandler;

public class PayChannelFactory {
    public static final PayChannel createChannel(String payType){
        PayChannel channel = null;

        // Matching is exact and case-sensitive, so "alipay" falls to default and null is returned,
        // which PayDispatcher reports as an unsupported payment type; a null payType throws
        // NullPointerException from the string switch.
        switch(payType){
            case "WechatPay":
                channel = new WechatPayHandler();
                break;
            case "AliPay":
                channel = new AlipayChannel();
                break;
            case "SuningPay":
                channel = new SuningChannel();
                break;
            case "UnionPay":
                channel = new UnionPayChannel();
                break;
            default:
                break;
        }

        return channel;
    }
}
