package com.torderix.metro.lanuch.intro;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * MVP contract of the intro pages.
 */
public interface IntroContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * 离开引导页，进入首页
         */
        public abstract void toNextPage();
    }
}
