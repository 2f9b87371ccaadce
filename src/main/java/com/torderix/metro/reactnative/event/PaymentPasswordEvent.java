package com.torderix.metro.reactnative.event;

/**
 * 支付密码设置成功
 */

public class PaymentPasswordEvent {
}
