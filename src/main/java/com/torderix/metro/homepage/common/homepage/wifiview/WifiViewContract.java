/*
 * Pairs the Wi-Fi button with its presenter: the view only receives an icon resource id and a
 * failure signal, while the presenter, bound to this View type, owns the connect, status, stop and
 * remark operations that the view forwards to.
 */
package com.torderix.metro.homepage.common.homepage.wifiview;

import com.torderix.metro.homepage.common.base.AbstractHomePagePresenter;
import com.torderix.metro.homepage.common.base.BaseHomePageView;

public interface WifiViewContract {

    interface  View extends BaseHomePageView {
        void showWifiImgSrc(int imgResId);
        void showWifiFail();
    }

    /**
     * The abstract methods are package-private, so only a subclass in this package can implement
     * them.
     */
    abstract class Presenter extends AbstractHomePagePresenter<View> {
        /**
         * 发起连接Wifi请求
         * password:密码
         * 连接免费wifi
         */
        abstract void connectFreeWifi(String password, int type);

        /**
         * 获取wifi认证状态
         */
        abstract void getWifiStatus();

        /**
         * 停止发起Wifi连接
         */
        abstract void wifiStopConnect();

        /**
         * 设置PermissionRemark
         */
        abstract void setWifiModuleRemark(String mPermissionRemark);
    }
}
