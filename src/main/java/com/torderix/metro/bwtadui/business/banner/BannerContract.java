/*
 * The banner is split into View methods, which the presenter calls to draw or close the space, and
 * an abstract Presenter that covers lifecycle, carousel timing, scroll state and show and click
 * tracking. The presenter holds its view through attachView, and detachView sets it back to null,
 * so presenter code has to check getView for null before calling the view.
 */
package com.torderix.metro.bwtadui.business.banner;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;

import java.util.List;

/**
 * MVP contract between the banner view (ImageCycleView) and BannerPresenter.
 */
public interface BannerContract {

    interface View {
        /**
         * 显示轮播图
         */
        void showCycleView(List<AdvertInfo> list);

        /**
         * 显示单图
         */
        void showSingleView(AdvertInfo info);

        void setCurrentItem(int item, boolean isScroll);

        /**
         * 显示关闭按钮
         */
        void showCloseButton(String spaceCode);

        /**
         * 关闭广告位
         */
        void closeBanner();
    }

    /**
     * The view is a widget, not a page, so the presenter keeps it itself; getView() is null once
     * detachView has run.
     */
    abstract class Presenter {
        /**
         * A plain strong reference, so a presenter that outlives the widget keeps the widget alive
         * until detachView runs.
         */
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

        public abstract void onDestory();

        public abstract void checkNeedClose(AdvertInfo advertInfo);

        public abstract void setImageSize(int viewSize);

        public abstract void setCloseAble(boolean closeAble);

        public abstract void setWheel(boolean wheel);

        public abstract void setCurrentPosition(int currentPosition);

        public abstract void setIsScrolling(boolean isScrolling);

        public abstract void setReleaseTime(long releaseTime);

        public abstract void startCycleTimeTask();

        public abstract void startSingleTimeTask();

        public abstract void stopCycleTimeTask();

        public abstract void onClick(AdvertInfo advertInfo);

        public abstract void onShow(AdvertInfo advertInfo);

        public abstract void getAdverts(String adSpaceId);

        /**
         * Takes several space ids at once, unlike getAdverts, which takes a single id.
         */
        public abstract void getAdvertsFromServer(String[] adSpaceIdArr);
    }
}
