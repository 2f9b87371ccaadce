/*
 * Turns page lifecycle and navigation-bar events into calls on JavaScript handlers. Each public
 * method names an event, and fireEvent looks up the handler name registered for that event in the
 * shared map. It sends the event through a CashierCallback bound to the page's web view. The map
 * is held by reference, so entries its owner adds after construction are seen here. Events with no
 * handler are reported to the page as error code 3000.
 */
package com.torderix.sdk.cashier.webclient;

import android.text.TextUtils;

import com.torderix.sdk.cashier.bridge.core.CashierCallback;
import com.torderix.sdk.cashier.jsbridge.view.BwtWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面事件分发者
 *
 */
public class PageEventDispatcher implements PageEvents {
    //event名称映射handler
    private HashMap<String, String> handlers;
    //页面webview
    private BwtWebView webView;

    public PageEventDispatcher(BwtWebView webView, HashMap<String, String> handlers) {
        this.handlers = handlers;
        this.webView = webView;
    }

    public void onPageResume() {
        fireEvent("OnPageResume", webView, null);
    }

    public void onPagePause() {
        fireEvent("OnPagePause", webView, null);
    }

    public void onClickNbBack() {
        fireEvent("OnClickNbBack", webView, null);
    }

    public void onClickBack() {
        fireEvent("OnClickBack", webView, null);
    }

    public void onClickNbLeft() {
        fireEvent("OnClickNbLeft", webView, null);
    }

    public void onClickNbTitle(int position){
        Map<String, Object> params = new HashMap<>();
        params.put("which", position);
        fireEvent("OnClickNbTitle", webView, params);
    }

    /**
     * The button index is appended to the event name and also sent as "which", so button 2 looks
     * up "OnClickNbRight2". The title event uses one fixed name for every position.
     */
    public void onClickNbRight(int i) {
        Map<String, Object> params = new HashMap<>();
        params.put("which", i);
        fireEvent("OnClickNbRight" + i, webView, params);
    }

    public void onForeground() {
        fireEvent("OnForeground", webView, null);
    }

    public void onBackground() {
        fireEvent("OnBackground", webView, null);
    }

    /**
     * 处理事件，有handler则发送给handler，无handler则回调"未注册"错误
     */
    private void fireEvent(final String event, BwtWebView webView, Map<String, Object> params) {
        // With no web view there is nowhere to deliver a callback, so the event is dropped without
        // an error.
        if (null == webView)
            return;
        String handler = handlers.get(event);
        if (TextUtils.isEmpty(handler)) {
            new CashierCallback("3000", webView).sendError(webView.getUrl(), event + "未注册");
        } else {
            // 发送event消息
            new CashierCallback(handler, webView).send(params);
        }
    }

    /**
     * 是否具备事件
     */
    public boolean hasHandler(String event) {
        return !TextUtils.isEmpty(handlers.get(event));
    }
}
