/*
 * An older, deprecated verification code contract. Its View handles only the send button and its
 * tick text, and its Presenter reacts to mobile number edits and sends codes.
 */
package com.torderix.metro.usermanager.business.code;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

@Deprecated
public interface VerifyCodeContract {

    interface View extends BaseView {
        void showSendCodeBtnTickText(String text);

        void focusCodeEditText();

        void enableSendCodeBtn();

        void disableSendCodeBtn();
    }

    abstract class Presenter extends AbstractPresenter<View>  {
        public abstract void onMobileTextChanged(String mobile);

        public abstract void sendVerifyCode(String type, String mobile);
    }
}
