/*
 * Event with the right toolbar button label for the H5 activity and the id of the page that asked
 * for it.
 */
package com.torderix.metro.base.webview.common;

/**
 * 页面要求设置H5 Activity导航栏右侧按钮文字，currentId为发出页面的id
 */
public class RightButtonEvent {
    public String btnText;
    public long currentId;

    public RightButtonEvent(String btnText, long currentId) {
        this.btnText = btnText;
        this.currentId = currentId;
    }
}
