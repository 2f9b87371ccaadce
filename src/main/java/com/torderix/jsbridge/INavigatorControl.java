package com.torderix.jsbridge;

import android.view.View;

public interface INavigatorControl {
    void setTitle(String title, String icon, boolean hide, String backgroundColor);

    void setLeftBtn(boolean visible, int type, String image, String text);

    void setLeftBtn(boolean visible, String text, View.OnClickListener listener);

    void setRightBtn(boolean visible, int type, String image, String text);

    boolean showRightBtn(int id);

    void hideRightBtn(int id);

    boolean showLeftBtn(int id);

    void hideLeftBtn(int id);

    void showBack();

    void hideBack();

    void show();

    void hide();

    void addCustomTitleView(View titleView);

    void showShareBtn(String share);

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
