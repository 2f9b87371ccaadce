package com.torderix.sdk.cashier.container;

import android.view.View;

/**
 * 收银台页面的导航栏
 */
public interface NavBar {

    View getView();

    /**
     * @param title            标题，为空时保留原标题
     * @param subtitle         副标题，为空时隐藏
     * @param titleClickable   标题可否点击(可点击时显示箭头)
     * @param arrowDirection   箭头方向，"bottom"向下，其他向上
     */
    void configure(String title, String subtitle, boolean titleClickable, String arrowDirection);

    void setTitle(String title);

    /**
     * 导航栏点击
     */
    interface NavClickListener {
        void onNavBackPressed();

        void onNavLeftClick(View view, int index);

        void onNavRightClick(View view, int index);

        void onNavTitleClick(View view);
    }
}
