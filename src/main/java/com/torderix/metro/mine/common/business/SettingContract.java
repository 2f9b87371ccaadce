package com.torderix.metro.mine.common.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;

import java.util.List;

/**
 * Contract of the settings page: SettingActivity implements View, SettingPresenter extends
 * Presenter.
 */
public interface SettingContract {

    interface View extends BaseView {

        /**
         * @param visibility View.VISIBLE adds the logout button, anything else removes it
         */
        void showExitBtn(int visibility);

        void showModuleInfo(List<ModuleInfo> moduleInfos);

        void refreshModule();
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void init();

        public abstract void clickExit();

        public abstract void clickMenuItem(ModuleInfo moduleInfo);
    }
}
