/*
 * Immutable event carrying menu keys, button text and a page id. The options list is stored and
 * returned as the same reference, so a change made to it by the sender or a receiver is seen by
 * both.
 */
package com.torderix.metro.base.webview.common;

import java.util.List;

/**
 * 页面设置导航栏右上角菜单：options为菜单项键(copyLinkBtn、shareBtn、reloadBtn、openBrowser)，
 * title为按钮文字，currentId为发出页面的id
 */
public class RightMenuChangeEvent {
    private final List<String> options;
    private final String title;
    private final long currentId;

    public RightMenuChangeEvent(List<String> options, String title, long currentId) {
        this.options = options;
        this.title = title;
        this.currentId = currentId;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public long getCurrentId() {
        return currentId;
    }
}
