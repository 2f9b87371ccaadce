/*
 * Plain holder of one payment outcome; its public fields are what a JSON serialiser reads to build
 * the object handed to the page.
 */
package com.torderix.metro.base.webview.common;

/**
 * 业务支付结果，以JSON交给页面的路由回调
 */
public class BizResult {
    /**
     * 用户交易是否成功
     */
    public boolean success;
    /**
     * 支付结果码，无结果码时为"999"
     */
    public String code;
    /**
     * 业务方订单号
     */
    public String outTradeNo;
    /**
     * 交易号
     */
    public String tradeNo;
    /**
     * 失败原因
     */
    public String failReason;
    /**
     * 交易状态
     */
    public String tradeStatus;

    /**
     * Stores all six values as given; nothing is checked or defaulted here.
     */
    public BizResult(boolean success, String code, String outTradeNo, String tradeNo, String failReason, String tradeStatus) {
        this.success = success;
        this.code = code;
        this.outTradeNo = outTradeNo;
        this.tradeNo = tradeNo;
        this.failReason = failReason;
        this.tradeStatus = tradeStatus;
    }
}
