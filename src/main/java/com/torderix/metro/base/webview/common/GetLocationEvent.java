package com.torderix.metro.base.webview.common;

/**
 * 页面请求当前位置(系统定位)
 */
public class GetLocationEvent {
}
