/*
 * Receives the single outcome of one payment attempt: a success message or a categorized error.
 */
package com.torderix.sdk.cashier.pay;

public interface PayCallback {
    void onSuccess(String msg);
    void onError(PayError errorCode,String msg);
}
