/*
 * Names the page header styles; WebPageFragment adds a nav bar only for TITLEBAR.
 */
package com.torderix.sdk.cashier.jsbridge.entity;

public enum PageStyle {
    NOBAR, TITLEBAR, SEACHBAR
}
