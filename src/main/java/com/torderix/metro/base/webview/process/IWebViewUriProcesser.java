/*
 * Single-method contract: an implementation returns the address that a web view should load.
 */
package com.torderix.metro.base.webview.process;

/**
 * 网页地址处理器：生成要加载的地址
 */
public interface IWebViewUriProcesser {
    String generateUrl();
}
