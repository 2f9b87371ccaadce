package com.torderix.sdk.cashier.bridge;

import android.app.Activity;
import android.widget.ProgressBar;

import com.torderix.sdk.cashier.container.NavBar;
import com.torderix.sdk.cashier.jsbridge.entity.WebPageEntity2;
import com.torderix.sdk.cashier.jsbridge.view.BwtWebView;
import com.torderix.sdk.cashier.jsbridge.view.widget.LoadingView;
import com.torderix.sdk.cashier.webclient.WebWebPageController;

/**
 * 收银台H5容器(WebPageFragment)：JS接口、页面控制器和网页回调经它取得页面的各部分
 */
public interface CashierContext {

    BwtWebView getWebView();

    /**
     * 页面参数(地址、标题、样式)
     */
    WebPageEntity2 getPageEntity();

    ProgressBar getProgressBar();

    LoadingView getLoadingView();

    WebWebPageController getController();

    /**
     * 页面所在的Activity，页面附着前为null
     */
    Activity getHostActivity();

    /**
     * Fragment's own getActivity() answers this.
     */
    Activity getActivity();

    NavBar getNavBar();

    /**
     * 长按识别二维码开关
     */
    void setLongClickEnabled(boolean enable);

    /**
     * The JS API modules and the page client name the controller so.
     */
    default WebWebPageController getPageController() {
        return getController();
    }

    /**
     * The page client names the page parameters so.
     */
    default WebPageEntity2 getConfig() {
        return getPageEntity();
    }

    /**
     * util.openLongPressQRCode / cancelLongPressQRCode name the long-press switch so.
     */
    default void setLongPressQRCodeEnabled(boolean enabled) {
        setLongClickEnabled(enabled);
    }
}
