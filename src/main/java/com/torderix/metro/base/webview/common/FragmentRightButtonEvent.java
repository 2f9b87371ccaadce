/*
 * Event that carries the label for the fragment's right toolbar button and the id of the page it
 * belongs to.
 */
package com.torderix.metro.base.webview.common;

/**
 * 页面要求设置H5 Fragment导航栏右侧按钮文字，currentId为发出页面的id
 */
public class FragmentRightButtonEvent {
    public String btnText;
    public long currentId;

    public FragmentRightButtonEvent(String btnText, long currentId) {
        this.btnText = btnText;
        this.currentId = currentId;
    }
}
