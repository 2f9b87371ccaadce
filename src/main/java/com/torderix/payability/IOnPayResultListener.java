package com.torderix.payability;

/**
 * Receives the same events as IBwtPayResultListener, but without channel or type.
 */
@Deprecated
public interface IOnPayResultListener {

    /**
     * 支付失败
     * @param payResult 错误码
     * @param failMsg 失败信息
     */
    public void onPayFailed(PayErrorCode payResult, String failMsg);
    /**
     * 支付成功
     * @param result 如微信签约返回的extMsg, 支付成功为"支付成功"字符串，签约成功，为返回的随机码等信息
     */
    public void onPaySucc(String result);
}
