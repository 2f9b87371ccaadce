/*
 * Marker interface with no methods, implemented by BwtCashier.
 */
package com.torderix.sdk.cashier.listener;

public interface CashierListener {

}
