package com.torderix.jsbridge.control;

import android.app.Activity;
import android.view.View;

import com.torderix.jsbridge.INavigatorControl;
import com.torderix.jsbridge.view.widget.BwtNavBar;

/**
 * Forwards every INavigatorControl call to one BwtNavBar created in the constructor. getRootView
 * returns that same bar.
 */
public class DefaultNavControl implements INavigatorControl {
    private final BwtNavBar mRootView;
    private Activity mActivity;
    public INavOnClick mClickListener;


    public DefaultNavControl(Activity activity, INavOnClick navOnClickListener) {
        mActivity = activity;
        mClickListener = navOnClickListener;
        mRootView = new BwtNavBar(activity);
        // The listener is both kept in mClickListener and handed to the bar, so both refer to one
        // object.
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
        // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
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
    public void setTitle(String title, String subTitle, boolean isCustomTitle, String url) {
        mRootView.setTitle(title, subTitle, isCustomTitle, url);
    }

    @Override
    public void addCustomTitleView(View customView) {
        mRootView.addCustomTitleView(customView);
    }

    @Override
    public void setLeftBtn(boolean show, int animationType, String jsCallback, String title) {
        mRootView.setLeftBtn(show, animationType, jsCallback, title);
    }

    @Override
    public void setLeftBtn(boolean show, String url, View.OnClickListener onClickListener) {
        mRootView.setLeftBtn(show, url, onClickListener);
    }

    @Override
    public void setRightBtn(boolean show, int which, String title, String url) {
        mRootView.setRightBtn(show, which, title, url);
    }

    @Override
    public void showShareBtn(String title) {
        mRootView.showShareBtn(title);
    }

    @Override
    public boolean showLeftBtn(int which) {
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
