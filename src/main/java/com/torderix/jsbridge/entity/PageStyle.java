/*
 * The three bar layouts a page can use.
 */
package com.torderix.jsbridge.entity;

/**
 * 页面样式：无导航栏、标题导航栏、搜索导航栏
 */
public enum PageStyle {
    NOBAR, TITLEBAR, SEACHBAR
}
