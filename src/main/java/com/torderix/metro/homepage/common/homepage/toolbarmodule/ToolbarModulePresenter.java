/*
 * Presenter for the toolbar row: setTopModuleDatas cuts the module list to its first six entries
 * and passes it to the attached view's showTopModule.
 */
package com.torderix.metro.homepage.common.homepage.toolbarmodule;

import android.content.Context;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;

import java.util.List;

public class ToolbarModulePresenter extends ToolbarModuleContract.Presenter {

    private Context mContext;

    public ToolbarModulePresenter(Context context){
        this.mContext = context;
    }

    @Override
    public void attachView(ToolbarModuleContract.View view) {
        super.attachView(view);
    }

    @Override
	public void detachView() {
        super.detachView();
        // Dropping the context after detaching leaves the presenter holding no reference to it.
        mContext = null;
    }

    @Override
    public void setTopModuleDatas(List<ModuleInfo> datas) {
        if (datas.size() > 6) {
            // subList gives a view backed by the caller's list, not a copy.
            datas = datas.subList(0, 6);
        }
        getView().showTopModule(datas);
    }

}
