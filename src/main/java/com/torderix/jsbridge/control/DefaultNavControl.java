/*
 * Implements navigation-bar control by delegating each call to a BwtNavBar that it creates from
 * the given activity. The click listener passed in is attached to that bar, so button and title
 * taps reach the caller's listener. getRootView returns the bar for the host to place in its
 * layout.
 */
package com.torderix.jsbridge.control;

import android.app.Activity;
import android.view.View;

import com.torderix.jsbridge.INavigatorControl;
import com.torderix.jsbridge.view.widget.BwtNavBar;

public class DefaultNavControl implements INavigatorControl {
    /**
     * Created once in the constructor; every method acts on this bar.
     */
    private final BwtNavBar mRootView;
    private Activity mActivity;
    public INavOnClick mClickListener;


    public DefaultNavControl(Activity activity, INavOnClick navOnClickListener) {
        mActivity = activity;
        mClickListener = navOnClickListener;
        mRootView = new BwtNavBar(activity);
        // Attached here, so taps reach the listener without further setup.
        mRootView.setNavClickListener(navOnClickListener);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE removes the bar from layout so the content can take its space, unlike INVISIBLE.
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void hideBack() {
        mRootView.hideBack();
    }

    @Override
    public void showBack() {
        mRootView.showBack();
    }

    @Override
    public void setTitle(String title, String subTitle, boolean canSelect, String arrowDirection) {
        mRootView.setTitle(title, subTitle, canSelect, arrowDirection);
    }

    @Override
    public void addCustomTitleView(View customView) {
        mRootView.addCustomTitleView(customView);
    }

    @Override
    public void setLeftBtn(boolean show, int index, String icon, String text) {
        mRootView.setLeftBtn(show, index, icon, text);
    }

    @Override
    public void setLeftBtn(boolean show, String icon, View.OnClickListener onClickListener) {
        mRootView.setLeftBtn(show, icon, onClickListener);
    }

    @Override
    public void setRightBtn(boolean show, int which, String icon, String text) {
        mRootView.setRightBtn(show, which, icon, text);
    }

    @Override
    public void showShareBtn(String sharePageUrl) {
        mRootView.showShareBtn(sharePageUrl);
    }

    @Override
    public boolean showLeftBtn(int which) {
        // Passes through the bar's own boolean result unchanged.
        return mRootView.showLeftBtn(which);
    }

    @Override
    public boolean showRightBtn(int which) {
        return mRootView.showRightBtn(which);
    }

    @Override
    public void hideLeftBtn(int which) {
        mRootView.hideLeftBtn(which);
    }

    @Override
    public void hideRightBtn(int which) {
        mRootView.hideRightBtn(which);
    }

}
