/*
 * Failure categories channels report; PayDispatcher maps each to a string code.
 */
package com.torderix.sdk.cashier.pay;

public enum PayError {
    KEY_ERROR,PARAMS_ERROR,USER_CANCEL,APP_NOT_INSTALLED,FAILED
}
