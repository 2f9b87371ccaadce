/*
 * Declares the MVP pair for the verification code screen. View lists the UI operations a presenter
 * drives: resend text, send button state, next button and layout switching by type. Presenter
 * lists the user actions and input checks it must handle.
 */
package com.torderix.metro.usermanager.business.code;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * 验证码，根据类型切换不同界面
 */
public interface NewVerifyCodeContract {

    interface View extends BaseView {
        void showResendCodeText(String text);

        void focusCodeEditText();

        void enableSendCodeBtn();

        void disableSendCodeBtn();

        void setNextBtnEnabled(boolean enabled);

        /**
         * The same type string also goes to the presenter's init, sendVerifyCode, onNextBtnClick
         * and onLoginByPwdClick.
         */
        void switchViewByType(String type);
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void init(String type);

        public abstract void onAgreementClick();

        public abstract void onCannotReceiveCodeClick();

        public abstract void sendVerifyCode(String type);

        public abstract void checkNextBtnStatus(String mobile, boolean isReceiveCode);

        public abstract void onNextBtnClick(String type, String mobile, String code, String referCode);

        public abstract void onPrivacyAgreementClick();

        public abstract void onLoginByPwdClick(String type);
    }
}
