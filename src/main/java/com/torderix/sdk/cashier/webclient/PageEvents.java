package com.torderix.sdk.cashier.webclient;

/**
 * WebView 事件回调
 *
 */
public interface PageEvents {
}
