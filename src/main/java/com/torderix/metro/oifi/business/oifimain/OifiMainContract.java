/*
 * Pairs the main screen's view, which shows alerts for missing permissions, network failure and
 * other receive errors, with a presenter base that adds EventBus registration hooks, called by the
 * activity on resume and pause.
 */
package com.torderix.metro.oifi.business.oifimain;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface OifiMainContract{

    interface View extends BaseView {
        /**
         * 警报  缺少麦克风权限
         */
        void showLackRecordAudioPermission();

        /**
         * 警报 缺少定位权限
         */
        void showLackLocationPermission();

        /**
         * 警报 缺少IMEI权限
         */
        void showLackReadPhoneStatePermission();

        /**
         * 警报 网络异常
         */
        void showNetworkException();

        /**
         * 警报 其他接收异常
         */
        void showOtherReceiveError();
    }

    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * Package-private, so only classes in this package can implement or call these hooks.
         */
        abstract void registerEvent();
        abstract void unregisterEvent();
    }
}
