/*
 * Contract for the first password-entry screen: the view enables its submit button, shows a title
 * and sets whether it can be cancelled, and the presenter sets up by flow type, follows edits and
 * handles the next step.
 */
package com.torderix.metro.usermanager.business.pwd;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface PwdContract {


    interface View extends BaseView {
        void updateSubmitButtonStatus(boolean enable);
        void showTitle(String title);
        void setCancelable(boolean flag);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void init(int type);
        public abstract void onInputContentChanged(String inputContent);
        public abstract void onNextBtnClick(String mobile, String authId, String token, String pwd, int pwdType);
    }
}
