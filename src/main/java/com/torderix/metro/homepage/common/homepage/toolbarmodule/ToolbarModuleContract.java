package com.torderix.metro.homepage.common.homepage.toolbarmodule;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.homepage.common.base.AbstractHomePagePresenter;
import com.torderix.metro.homepage.common.base.BaseHomePageView;

import java.util.List;

/**
 * Contract of the toolbar row of module slots.
 */
public interface ToolbarModuleContract {

    interface View extends BaseHomePageView {
        /**
         * Shows at most six modules, one per slot, in order.
         */
        void showTopModule(List<ModuleInfo> datas);
    }

    abstract class Presenter extends AbstractHomePagePresenter<View> {
        public abstract void setTopModuleDatas(List<ModuleInfo> datas);
    }
}
