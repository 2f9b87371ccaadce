package com.torderix.metro.homepage.common.base;

/**
 * Presenter contract, generic over the view type it can be bound to.
 */
public interface BaseHomePagePresenter<T extends BaseHomePageView> {

	/**
	 * This method should bind the view to the presenter.
	 * 
	 * @param view
	 *            The view to bind.
	 */
	void attachView(T view);

	/**
	 * This method should unbind the view from the presenter.
	 */
	void detachView();

}
