package com.torderix.jsbridge.bridge;

/**
 * H5可调用的原生模块。模块以名称注册到JSBridge，其带@JsNativeMethod的静态方法即可被页面调用。
 */
public interface IBridgeImpl {
}
