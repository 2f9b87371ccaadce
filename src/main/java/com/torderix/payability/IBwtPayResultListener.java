package com.torderix.payability;

/**
 * Results from BwtPayManager; payChannel is a PAY_CHANNEL_* value and payType a PAY_TYPE_* value.
 */
public interface IBwtPayResultListener {

    /**
     * 支付失败
     * @param payChannel 支付的方式
     * @param payType 支付类型
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    public void onPayFailed(int payChannel, int payType, PayErrorCode errCode, String errMsg);

    /**
     * 支付成功
     * @param payChannel 支付的方式
     * @param payType 支付类型
     * @param respMsg 如微信签约返回的extMsg, 支付成功为"支付成功"字符串，签约成功，为返回的随机码等信息
     */
    public void onPaySucc(int payChannel, int payType, String respMsg);

}
