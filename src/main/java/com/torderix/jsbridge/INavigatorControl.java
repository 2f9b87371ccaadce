/*
 * Contract for the native navigation bar around a web page: the title, indexed left and right
 * buttons, the back button, whole-bar visibility, a custom title view and a share button.
 * INavOnClick is the matching receiver for taps on the title, back, left and right buttons, and
 * for search input or clearing.
 */
package com.torderix.jsbridge;

import android.view.View;

public interface INavigatorControl {
    void setTitle(String title, String subTitle, boolean canSelect, String arrowDirection);

    void setLeftBtn(boolean visible, int index, String icon, String text);

    void setLeftBtn(boolean visible, String icon, View.OnClickListener listener);

    void setRightBtn(boolean visible, int index, String icon, String text);

    boolean showRightBtn(int index);

    void hideRightBtn(int index);

    boolean showLeftBtn(int index);

    void hideLeftBtn(int index);

    void showBack();

    void hideBack();

    void show();

    void hide();

    void addCustomTitleView(View titleView);

    void showShareBtn(String sharePageUrl);

    View getRootView();

    interface INavOnClick {
        void onNbTitle(View view);

        void onNbBack();

        void onNbLeft(View view, int id);

        void onNbRight(View view, int id);

        void onNbSearch(String text);

        void onNbSearchClear();
    }
}
