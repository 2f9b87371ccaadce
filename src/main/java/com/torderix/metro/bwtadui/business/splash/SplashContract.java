package com.torderix.metro.bwtadui.business.splash;

import com.torderix.metro.bwtadui.cycleview.SplashView;

/**
 * MVP contract between SplashView and SplashPresenter.
 */
public interface SplashContract {

    interface View {
        /**
         * 显示广告图片
         *
         * @param path 图片地址
         * @param url  点击跳转地址
         */
        void showSingleImg(String path, String url);

        /**
         * 显示本地缺省图
         */
        void showSingleImg(int resId);

        void showSkipView(String text);
    }

    /**
     * The view is a widget, not a page, so the presenter keeps it itself; getView() is null once
     * detachView has run.
     */
    abstract class Presenter {
        private View mView;

        public void attachView(View view) {
            mView = view;
        }

        public void detachView() {
            mView = null;
        }

        public View getView() {
            return mView;
        }

        public abstract void onResume();

        public abstract void onPause();

        public abstract void onClick();

        public abstract void getAdverts(String spaceCode, int showSec, SplashView.OnGoToNextListener listener);

        public abstract void toNext();

        public abstract void delayToNext();
    }
}
