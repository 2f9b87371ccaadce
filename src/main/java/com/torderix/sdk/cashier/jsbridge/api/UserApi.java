/*
 * Declares a bridge module named "user" that exposes its name but no callable methods.
 */
package com.torderix.sdk.cashier.jsbridge.api;

import com.torderix.sdk.cashier.bridge.core.JsModule;

public class UserApi implements JsModule{
    private static final String MODULE_NAME = "user";

    public static String getModuleName() {
        return MODULE_NAME;
    }
}
