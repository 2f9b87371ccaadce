/*
 * Contract a presenter follows to bind to and release a view.
 */
package com.torderix.metro.base.mvp;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
