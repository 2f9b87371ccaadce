package com.torderix.metro.usermanager.business.login;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * Contract for the fingerprint login page: it shows the last login number masked and offers the
 * fingerprint dialog, another account or password login.
 */
public interface FingerPrintLoginContract {

    interface View extends BaseView {
        void showLastLoginMobile(String mobile);

        void showFingerPrintDialog();
    }

    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * The number the page logs in with; it must be set before attachView.
         */
        public abstract void setMobile(String mobile);

        public abstract void switchAccount();

        public abstract void switchPwdLogin();
    }
}
