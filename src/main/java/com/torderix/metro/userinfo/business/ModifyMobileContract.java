package com.torderix.metro.userinfo.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * Contract for the page that changes the bound mobile number: the new number, an SMS code with a
 * resend countdown, and submit.
 */
public interface ModifyMobileContract {

    interface View extends BaseView {
        void showSendCodeBtnTickText(String text);

        void focusCodeEditText();

        void enableSendCodeBtn();

        void disableSendCodeBtn();

        void updateSubmitButtonStatus(boolean enabled);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void onMobileTextChanged(String mobile);

        /**
         * codeType is the SMS code type sent to the server, "4" for changing the phone.
         */
        public abstract void sendVerifyCode(String codeType, String mobile);

        public abstract void modifyMobile(String mobile, String code);

        public abstract void onContentChanged(String mobile, String code);
    }
}
