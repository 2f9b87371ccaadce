package com.torderix.metro.homepage.common.homepage.viewpagemodule;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.homepage.common.base.AbstractHomePagePresenter;
import com.torderix.metro.homepage.common.base.BaseHomePageView;

import java.util.List;

/**
 * Contract of the paged module grid.
 */
public interface ViewPageModuleContract {

    interface View extends BaseHomePageView {
        /**
         * @param isNotifyData true builds a new pager adapter instead of swapping the pages
         * @param perPageNum   modules per page, above 0
         */
        void showViewPageModule(boolean isNotifyData, List<ModuleInfo> moduleInfos, int perPageNum);

        void setModuleShowRedDot(String moduleCode, boolean isShow);
    }

    abstract class Presenter extends AbstractHomePagePresenter<View> {
    }
}
