/*
 * Contract between the password login page and its presenter: the page reports input changes and
 * taps, and the presenter answers through the two button-state calls.
 */
package com.torderix.metro.usermanager.business.login;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * 密码登录
 */
public interface PwdLoginContract {

    interface View extends BaseView {
        void updateSubmitButtonStatus(boolean status);

        /**
         * Shows or hides the forgot-password link.
         */
        void showForgotButton(boolean status);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void onInputContentChanged(String inputContent);

        /**
         * Both the forgot link and the login-type switch receive the number currently typed in.
         */
        public abstract void onForgotClick(String currPhoneNumber);

        public abstract void switchLoginType(String currPhoneNumber);

        public abstract void doLogin(String userInputPhoneNumber, String userInputPassword);
    }
}
