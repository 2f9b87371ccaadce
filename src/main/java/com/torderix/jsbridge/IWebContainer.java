/*
 * Host of one web page, giving bridge handlers such as DeviceApi the WebView, WebControl,
 * navigation bar, current Activity, page entity, progress bar and loading view, plus a switch for
 * long-click.
 */
package com.torderix.jsbridge;

import android.app.Activity;
import android.widget.ProgressBar;

import com.torderix.jsbridge.control.WebControl;
import com.torderix.jsbridge.entity.WebPageEntity;
import com.torderix.jsbridge.view.BwtWebView;
import com.torderix.jsbridge.view.widget.LoadingView;

public interface IWebContainer {
    //获取webview
    BwtWebView getWebView();

    WebControl getWebControl();

    INavigatorControl getNavControl();

    void enableLongClick(boolean enable);

    Activity getCurActivity();

    void setWebPageEntity(WebPageEntity entity);

    WebPageEntity getWebPageEntity();

    ProgressBar getProgressBar();

    LoadingView getLoadingView();

}
