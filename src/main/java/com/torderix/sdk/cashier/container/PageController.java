/*
 * Drives one cashier page from its container: loading the start or blank page, back navigation and
 * history, the auth flag, page-registered events, and forwarding of resume, pause, visibility
 * changes and activity results.
 */
package com.torderix.sdk.cashier.container;

import android.content.Intent;

import com.torderix.sdk.cashier.webclient.PageEventDispatcher;

/**
 * 收银台页面控制：加载、返回、页面事件注册与生命周期
 */
public interface PageController {

    void loadStartPage();

    /**
     * 页面通过auth.config后置为true
     */
    void setErrorPageFlag(boolean errorPage);

    void goBack(boolean onBackPressed);

    void clearHistory();

    /**
     * 页面注册事件，callback为事件触发时回调页面所用的回调号
     */
    void registerEvent(String eventName, String callback);

    void onResume();

    void onPause();

    void loadBlankPage();

    PageEventDispatcher getEventDispatcher();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onVisibilityChanged(boolean isForeground);
}
