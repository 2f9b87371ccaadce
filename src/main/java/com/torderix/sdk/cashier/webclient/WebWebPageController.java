/*
 * Owns one web page. The constructor wires a PageViewClient into the view's chrome and web
 * clients, registers the JavaScript API modules with ApiSupport, and subscribes to app foreground
 * and background changes. The eventNames map is shared with the PageEventDispatcher, so
 * registerEvent makes an event deliverable at once. Lifecycle and app events are fired only when a
 * handler is registered. Loading the start page falls back to the bundled error page when there is
 * no network or no configured URL.
 */
package com.torderix.sdk.cashier.webclient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.container.PageController;
import com.torderix.sdk.cashier.bridge.core.ApiSupport;
import com.torderix.sdk.cashier.report.common.AnalyticsManager;
import com.torderix.sdk.cashier.jsbridge.api.AuthApi;
import com.torderix.sdk.cashier.jsbridge.api.DeviceApi;
import com.torderix.sdk.cashier.jsbridge.api.PageApi;
import com.torderix.sdk.cashier.jsbridge.api.RuntimeApi;
import com.torderix.sdk.cashier.jsbridge.api.UserApi;
import com.torderix.sdk.cashier.jsbridge.api.cashier.PayApi;
import com.torderix.sdk.cashier.jsbridge.api.cashier.UtilApi;
import com.torderix.sdk.cashier.jsbridge.entity.WebPageEntity2;
import com.torderix.sdk.cashier.jsbridge.view.BwtWebChromeClient2;
import com.torderix.sdk.cashier.jsbridge.view.BwtWebView;
import com.torderix.sdk.cashier.jsbridge.view.BwtWebViewClient2;
import com.torderix.sdk.cashier.web.NetworkUtils;

import java.util.HashMap;

/**
 * 网页页面控制器
 *
 */
public class WebWebPageController implements PageController {

    /**
     * PageViewClient skips the load timeout when this URL starts loading.
     */
    public static String BLANK_URL = "about:blank";

    private final CashierContext host;
    private final BwtWebView webView;
    private final PageEventDispatcher eventDispatcher;
    private PageViewClient webClients;
    private WebPageEntity2 config;

    //页面事件名称映射handler
    private final HashMap<String, String> eventNames = new HashMap<>();

    public WebWebPageController(CashierContext host, BwtWebView webView, WebPageEntity2 config) {
        this.host = host;
        this.webView = webView;
        this.config = config;
        eventDispatcher = new PageEventDispatcher(webView, eventNames);
        initWebClients();
        registerJsApis();
        initContext(webView.getContext());
        // The listener is registered together with this controller. Each callback checks
        // hasHandler first, so an unregistered event is skipped instead of producing the
        // dispatcher's 3000 error.
        AnalyticsManager.getInstance().addListener(this, new AnalyticsManager.AppLifecycleListener() {
            @Override
            public void onForeground() {
                if (eventDispatcher.hasHandler("OnForeground")) {
                    eventDispatcher.onForeground();
                }
            }

            @Override
            public void onBackground() {
                if (eventDispatcher.hasHandler("OnBackground")) {
                    eventDispatcher.onBackground();
                }
            }
        });
    }

    private void initContext(final Context context) {
    }

    private void initWebClients() {
        this.webClients = new PageViewClient(this.host);
        this.webView.setWebChromeClient(new BwtWebChromeClient2(this.webClients));
        // config must be non-null by this point, because isHideNavBar is called on it here, unlike
        // in loadStartPage, which checks for null.
        this.webView.setWebViewClient(new BwtWebViewClient2(this.webClients, config.isHideNavBar()));
    }

    /**
     * Each API class is registered under its module name, and this runs on every construction of a
     * controller.
     */
    private void registerJsApis() {
        //认证相关 <<<<<<<<<<<<<<<<<<<<<<
        ApiSupport.register(AuthApi.getModuleName(), AuthApi.class);
        ApiSupport.register(DeviceApi.getModuleName(), DeviceApi.class);
        //支付相关 <<<<<<<<<<<<<<<<<<<<<<<
        ApiSupport.register(PayApi.getModuleName(), PayApi.class);
        //页面相关 >>>>>>>>>>>>>>>>>>>>>>>>
        ApiSupport.register(PageApi.getModuleName(), PageApi.class);
        ApiSupport.register(RuntimeApi.getModuleName(), RuntimeApi.class);
        //工具相关 ++++++++++++++++++++++++
        ApiSupport.register(UtilApi.getModuleName(), UtilApi.class);
        //用户相关 oooooooooooooooooooooooo
        ApiSupport.register(UserApi.getModuleName(), UserApi.class);
    }

    @Override
    public void loadStartPage() {
        Context context = this.webView.getContext();
        // Being offline takes precedence: with no network the error page is shown even when a URL
        // is configured.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (config != null && !TextUtils.isEmpty(config.getUrl())) {
                this.webView.loadUrl(config.getUrl());
            } else {
                this.webClients.showErrorPage(this.webView);
            }
        } else {
            this.webClients.showErrorPage(this.webView);
        }
    }

    @Override
    public void setErrorPageFlag(boolean errorPage) {
        this.webClients.setErrorPage(errorPage);
    }

    @Override
    public void goBack(boolean onBackPressed) {
        // With no view, or no earlier page in history, going back closes the hosting activity
        // instead of navigating.
        if (this.webView == null || !webView.canGoBack()) {
            this.host.getActivity().finish();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void clearHistory() {
        if (this.webView != null) {
            this.webView.clearHistory();
        }
    }

    @Override
    public void registerEvent(String eventName, String callback) {
        // A repeated event name replaces the earlier callback; this map is what hasHandler and
        // fireEvent look up.
        this.eventNames.put(eventName, callback);
    }

    @Override
    public void onResume() {
        // The page receives OnPageResume before the view itself resumes; onPause likewise notifies
        // the page before pausing the view.
        if (this.eventDispatcher.hasHandler("OnPageResume")) {
            this.eventDispatcher.onPageResume();
        }
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        if (this.eventDispatcher.hasHandler("OnPagePause")) {
            this.eventDispatcher.onPagePause();
        }
        this.webView.onPause();
    }

    @Override
    public void loadBlankPage() {
        if (this.webView != null) {
            this.webView.loadUrl(BLANK_URL);
            webView.clearHistory();
        }
    }

    @Override
    public PageEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Activity 结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onVisibilityChanged(boolean isForeground) {

    }
}
