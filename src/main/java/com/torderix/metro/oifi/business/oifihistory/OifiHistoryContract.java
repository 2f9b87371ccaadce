package com.torderix.metro.oifi.business.oifihistory;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.oifi.entity.SoundInfo;

import java.util.List;

/**
 * MVP contract for the history screen. The view renders one page of SoundInfo; the presenter
 * loads, searches, deletes and collects.
 */
public interface OifiHistoryContract {

    interface View extends BaseView{
        /**
         * 显示历史记录结果集
         * @param list
         */
        void showHistroy(List<SoundInfo> list);
    }

    /**
     * Callers pass 1-based page numbers. Page 1 means the view replaces its list instead of
     * appending.
     */
    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * 获取历史记录
         *
         * @param pageNo  页码
         * @param isShowProgressBar 是否显示进度条
         */
        public abstract void getData(int pageNo, boolean isShowProgressBar);

        /**
         * 关键字搜索
         * @param pageNo
         * @param keyword 关键字
         * @param isShowProgressBar 是否显示进度条
         */
        public abstract void searchData(int pageNo, String keyword,boolean isShowProgressBar);

        /**
         * 注册EventBus
         */
        public abstract void registerEvent();

        /**
         * 取消注册EventBus
         */
        public abstract void unregisterEvent();

        /**
         * 清除所有历史记录
         */
        public abstract void deleteAll();

        /**
         * 清除所有收藏
         */
        public abstract void deleteAllCollect();


        /**
         * 收藏
         * @param soundInfo
         */
        public abstract void collectHistory(SoundInfo soundInfo);


    }
}
