/*
 * Contract for the password-confirmation screen: the presenter toggles the view's submit button as
 * input changes and handles submission of the password and its repeat.
 */
package com.torderix.metro.usermanager.business.pwd;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface RepeatPwdContract {


    interface View extends BaseView {
        void updateSubmitButtonStatus(boolean enable);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void onInputContentChanged(String inputContent);
        public abstract void onSubmit(String mobile, String authId, String token, String pwd, String confirmPwd, int type);
    }
}
