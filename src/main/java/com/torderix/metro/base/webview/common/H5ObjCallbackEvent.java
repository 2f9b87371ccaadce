/*
 * Immutable event telling the web layer which page function to call and with what. tag picks the
 * registered bridge, functionName and param describe the call, and currentId lets each page skip
 * events meant for another page.
 */
package com.torderix.metro.base.webview.common;

/**
 * 原生调用页面方法：tag须与页面webViewSignUp注册的相同，currentId为发出页面的id
 */
public class H5ObjCallbackEvent {
    private final String tag;
    private final String functionName;
    private final String param;
    private final long currentId;

    public H5ObjCallbackEvent(String tag, String functionName, String param, long currentId) {
        this.tag = tag;
        this.functionName = functionName;
        this.param = param;
        this.currentId = currentId;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getParam() {
        return param;
    }

    public long getCurrentId() {
        return currentId;
    }
}
