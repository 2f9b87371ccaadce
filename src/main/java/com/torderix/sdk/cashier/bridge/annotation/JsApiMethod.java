package com.torderix.sdk.cashier.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可被收银台H5调用的原生方法。方法须为public static，参数为
 * (CashierContext, WebView, JSONObject, CashierCallback)，ApiSupport注册模块时只收录这样的方法。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsApiMethod {
}
