/*
 * Immutable event that pairs a located-or-not flag with the JSON text sent back to the page.
 */
package com.torderix.metro.base.webview.common;

/**
 * 定位城市的结果，result为交给页面的JSON
 */
public class H5LocationEvent {
    private final boolean success;
    private final String result;

    public H5LocationEvent(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
