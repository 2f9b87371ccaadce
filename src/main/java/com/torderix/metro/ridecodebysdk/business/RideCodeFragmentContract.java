/*
 * Defines the MVP contract for the ride-code screen. One View interface lets presenters drive the
 * QR code display, loading and error states, screen brightness and keep-screen-on, guide and
 * warning dialogs, city switching and the dynamic menus. Two abstract presenter types share that
 * View. Presenter handles the login, open, real-name and module clicks plus loading the page
 * modules, while QrCodeFragmentPresenter runs the QR code loading flow and follows visibility,
 * resume and pause.
 */
package com.torderix.metro.ridecodebysdk.business;

import android.graphics.Bitmap;
import android.net.Uri;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;

import java.util.List;

public interface RideCodeFragmentContract {
    interface View extends BaseView {
        /**
         * 显示二维码图片
         */
        void displayQrCodeImage(int size);

        /**
         * 加载二维码图片成功
         *
         * @param bitmap 二维码图片
         */
        void loadQrCodeSuccess(Bitmap bitmap);

        /**
         * Overload of displayQrCodeImage that takes a ready bitmap instead of a size.
         */
        void displayQrCodeImage(Bitmap paramBitmap);

        /**
         * 显示二维码下面文字描述
         *
         * @param desc 文字描述
         */
        void setQrCodeDescText(String desc);

        /**
         * 加载二维码失败
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void loadQrCodeFail(int errorCode, String errorMsg);

        /**
         * 加载二维码中
         *
         * @param isLoading true 显示加载中 false 结束加载
         */
        void loadingQrCode(boolean isLoading, int errorCode);

        /**
         * 请求设置屏幕亮度到最大
         */
        void requestSetScreenBrightnessToMax();

        /**
         * 请求复原屏幕亮度到原始亮度
         */
        void requestRecoverScreenBrightness();

        /**
         * 显示NFC权限异常弹窗
         */
        void showNFCWarningDialog();

        /**
         * 显示无网弹窗
         */
        void showNetWarning(boolean isShowNetWarning);

        /**
         * 是否能够选择切换城市
         *
         * @param enable 是否可切换
         */
        void enableChangeCity(boolean enable);

        /**
         * 显示引导视图操作交互
         *
         * @param userStatus 用户状态
         */
        void showGuideView(int userStatus);

        /**
         * turnOnKeepScreenOn and turnOffKeepScreenOn form an on/off pair, next to the brightness
         * request pair above.
         */
        void turnOnKeepScreenOn();

        void turnOffKeepScreenOn();

        /**
         * 显示引导弹窗交互
         */
        void showGuideDialog();

        /**
         * 显示权限提示弹窗
         */
        void showPermissionAlert();

        /**
         * 显示动态左边的菜单
         */
        void showDynamicLeftMenu(ModuleItemV3 item);

        /**
         * 显示动态中间的菜单
         */
        void showDynamicMiddleMenu(ModuleItemV3 item);

        /**
         * 显示动态右边的菜单
         */
        void showDynamicRightMenu(ModuleItemV3 item);

        /**
         * 隐藏动态菜单布局
         */
        void dismissDynamicMenuLayout();

        /**
         * 显示动态菜单布局
         */
        void showDynamicMenuLayout();

        /**
         * 设置底部菜单栏
         *
         * @param moduleItems 数据集
         */
        void setBottomMenu(List<ModuleItemV3> moduleItems);

        /**
         * 显示上报弹窗
         */
        void showReportDialog(String errMessage);

        /**
         * 加载本地或远程Logo
         */
        void showLogo(int visibility, Uri uri);

        /**
         * 弹窗  关闭
         */
        void dismissDialog();

        /**
         * 显示二维码展示视图
         */
        void showQrCodeLayout(boolean show);

        /**
         * 开始动画
         */
        void startRefreshRotateAnim();

        /**
         * 结束动画
         */
        void stopRefreshRotateAnim();
    }

    /**
     * Typed on the same View as QrCodeFragmentPresenter; it covers user actions and page modules
     * rather than the QR code itself.
     */
    abstract class Presenter extends AbstractPresenter<View> {

        /**
         * 点击登录按钮
         */
        public abstract void clickLogin();

        /**
         * 点击开通  易城码
         */
        public abstract void clickOpenRideCode();

        /**
         * 点击开通  real-name-auth
         */
        public abstract void clickRealName();

        /**
         * 点击模块
         */
        public abstract void clickModule(ModuleItemV3 item);

        /**
         * Takes no parameters and returns nothing, so any loaded modules can reach the screen only
         * through View calls such as setBottomMenu.
         */
        public abstract void getPageModule();
    }

    /**
     * Presenter for the QR code area, started by initGetQrCodeStatus with a service id and then
     * driven by refresh clicks, reset, and the visibility and lifecycle calls below.
     */
    abstract class QrCodeFragmentPresenter extends AbstractPresenter<View> {

        /**
         * 初始化加载二维码流程
         */
        public abstract void initGetQrCodeStatus(String serviceId);

        /**
         * 点击刷新
         */
        public abstract void clickRefresh();

        /**
         * 恢复初始状态
         */
        public abstract void reset();

        /**
         * 设置自主切换城市界面切换到前台
         */
        public abstract void setUserVisibleHint(boolean userVisibleHint);

        /**
         * onResume carries the current city name, while onPause takes none.
         */
        public abstract void onResume(String cityName);

        public abstract void onPause();

        /**
         * Flags telling the presenter whether the page includes a card module and a money module.
         */
        public abstract void setHasCardMudule(boolean hasCardModule);

        public abstract void setHasMoneyMudule(boolean hasMoneyMudule);
    }
}
