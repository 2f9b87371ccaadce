/*
 * Defines the contract between the mobile-number page and its presenter. The view toggles the
 * submit button, switches layout by page type and prefills the last login mobile. The presenter
 * takes the page type, input changes, the next-button click and third-party login steps.
 */
package com.torderix.metro.usermanager.business.mobile;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface MobileContract {
    interface View extends BaseView {
        
        void updateSubmitButtonStatus(boolean enabled);
        
        void switchViewByType(String type);
        
        void showLastLoginMobile(String mobile);
    }

    abstract class Presenter extends AbstractPresenter<View> {

        /**
         * 初始化状态
         *
         * @param type 0、注册 1、修改手机号 2、三方注册
         */
        public abstract void init(String type);
        
        /**
         * 登录前清空本地用户信息数据：token、userId
         */
        public abstract void clearUserInfoBeforeLogin();
        public abstract void getLastLoginMobile();
        
        public abstract void onMobileContentChanged(String content);

        public abstract void checkHasBeenRegister(String mobile);

        public abstract void authRequestUrl(int thirdLoginType);

        public abstract void thirdLogin(String token, String openType, String openId);
        
        /**
         * openType and openId matter only when the page type is neither "0" nor "1", where the
         * number is checked against a third-party binding instead of registration.
         */
        public abstract void nextBtnClick(String mobile,String openType, String openId);

    }
}
