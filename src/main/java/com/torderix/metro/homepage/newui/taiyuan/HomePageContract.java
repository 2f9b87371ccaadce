/*
 * Declares the MVP contract for the home screen. The presenter drives refresh, paging and
 * lifecycle hooks. The view renders the toolbar module menu, appends feed components, reports
 * whether more pages exist and switches the empty placeholder to a no-network state.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;

import java.util.List;

public interface HomePageContract {
    interface View extends BaseView {

        //显示无网络样式
        void showNoNetStyle();

        void refreshFinish();

        void refreshListView();

        void showLoadMore(boolean hasMore);

        //清空首页列表
        void clearHomeList();

        //绘制各个模块信息
        void showModuleInfo(List<ModuleGroupV3> modules);

        /**
         * In the fragment these components are appended, so callers clear the list first when a
         * fresh first page is shown.
         */
        void showHomeComponents(List<HomeModuleTy> components);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        /**
         * forceRefresh is forwarded to the module-menu request.
         */
        public abstract void refreshHome(boolean forceRefresh);

        /**
         * 加载更多
         */
        public abstract void loadMoreHomeData();

        public abstract void onResume();

        public abstract void onPause();
    }
}
