/*
 * Calls onLazyInitView exactly once, at the first moment the view exists and the fragment is
 * visible. That moment comes from whichever of onViewCreated, setUserVisibleHint(true) or
 * onHiddenChanged(false) satisfies the second condition last. mIsFirstVisible is cleared before
 * each call, so later visibility changes never repeat it.
 */
package com.torderix.metro.base;

import android.os.Bundle;
import android.view.View;

/**
 * fragment的懒加载
 */

public abstract class LazyFragment extends BaseFragment {
    //是否已经过初始化(首次可见)
    protected boolean mIsFirstVisible = true;

    //页面是否可见
    private boolean mIsVisible = false;
    //页面视图是否已经被创建
    private boolean mIsViewCreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mIsViewCreated = true;

        //如果页面在view完成前已经可见,自行触发onLazyInitView
        if (mIsFirstVisible && mIsVisible) {
            mIsFirstVisible = false;
            onLazyInitView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is recorded even before the view exists, so onViewCreated can trigger
        // initialisation later.
        this.mIsVisible = isVisibleToUser;

        //页面可见且未初始化,且界面已被创建,则触发init
        if (mIsFirstVisible && mIsViewCreated && isVisibleToUser) {
            mIsFirstVisible = false;
            onLazyInitView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mIsVisible = !hidden;

        //页面由隐藏到显示,且未初始化,且界面已被创建,则触发init
        if (mIsFirstVisible && mIsViewCreated && !hidden) {
            mIsFirstVisible = false;
            onLazyInitView();
        }
    }

    /**
     * Subclasses put their first data load here; it runs on the main thread from a lifecycle or
     * visibility callback.
     */
    protected abstract void onLazyInitView();
}
