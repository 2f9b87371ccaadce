package com.torderix.metro.userinfo.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * Contract for the page that edits the nickname.
 */
public interface NicknameContract {

    interface View extends BaseView {
        void displayNickname(String nickname);

        void updateSubmitButtonStatus(boolean enabled);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * Shows the current nickname; runs after attachView.
         */
        public abstract void init();

        public abstract void clickSubmitBtn(String nickname);

        public abstract void onNicknameChanged(String nickname);
    }
}
