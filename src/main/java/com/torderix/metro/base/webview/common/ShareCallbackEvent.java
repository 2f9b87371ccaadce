/*
 * Immutable event with the share outcome, its result text and the id of the page that started
 * sharing, so a page can tell whether the result is its own.
 */
package com.torderix.metro.base.webview.common;

/**
 * 分享结果，currentId为发起分享的页面的id
 */
public class ShareCallbackEvent {
    private final boolean success;
    private final String result;
    private final long currentId;

    public ShareCallbackEvent(boolean success, String result, long currentId) {
        this.success = success;
        this.result = result;
        this.currentId = currentId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }

    public long getCurrentId() {
        return currentId;
    }
}
