package com.torderix.sdk.cashier.bridge.core;

/**
 * 收银台H5可调用的原生模块。模块以名称注册到ApiSupport，其带@JsApiMethod的静态方法即可被页面调用。
 */
public interface JsModule {
}
