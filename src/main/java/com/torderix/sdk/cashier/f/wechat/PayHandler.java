package com.torderix.sdk.cashier.f.wechat;

/**
 * 微信回调处理工具类需要实现这个接口
 */
public interface PayHandler {
}
