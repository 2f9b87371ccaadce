package com.torderix.metro.homepage.common.homepage.viewpagemodule;

import android.content.Context;

/**
 * Presenter of the paged module grid. The grid is filled by its host through the view, so this
 * only holds the context for the time the view is attached.
 */
public class ViewPageModulePresenter extends ViewPageModuleContract.Presenter {

    private Context mContext;

    public ViewPageModulePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The context is dropped on detach, so it must not be used afterwards.
        mContext = null;
    }
}
