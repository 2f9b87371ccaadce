/*
 * Single-method callback that receives one result of type T.
 */
package com.torderix.sdk.cashier.report.callback;

/**
 * 回调
 *
 */
@FunctionalInterface
public interface ResultCallback<T> {

    void onResult(T result);
}
