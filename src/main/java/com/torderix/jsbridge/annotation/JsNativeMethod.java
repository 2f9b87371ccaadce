package com.torderix.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可被H5调用的原生方法。被标记的方法须为public static，参数为
 * (IWebContainer, WebView, JSONObject, Callback)，JSBridge注册模块时只收录这样的方法。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsNativeMethod {
}
