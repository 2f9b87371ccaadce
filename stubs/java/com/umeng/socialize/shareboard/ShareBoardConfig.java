/*
 * Stand-in for the Umeng share SDK, which is not served: how the share board looks. The
 * stand-in board reads the title, the cancel button, the background and the item colours.
 */
package com.umeng.socialize.shareboard;

import android.graphics.Color;

/**
 * Keeps the share board's look in public fields that start with the defaults shown; each setter
 * stores its argument as given and returns this same object, so settings can be chained in one
 * expression.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    public boolean titleVisibility = true;
    public String titleText = "选择要分享到的平台";
    public int titleTextColor = Color.parseColor("#575A5C");
    public boolean cancelButtonVisibility = true;
    public String cancelButtonText = "取消分享";
    public int cancelButtonTextColor = Color.parseColor("#575A5C");
    public int cancelButtonBackground = Color.parseColor("#FFFFFF");
    public int shareboardBackgroundColor = Color.parseColor("#E9EFF2");
    public int menuItemBackgroundShape = BG_SHAPE_CIRCULAR;
    public int menuItemBackgroundColor = Color.parseColor("#FFFFFF");
    public int menuItemTextColor = Color.parseColor("#575A5C");
    public boolean indicatorVisibility = true;
    public int indicatorNormalColor = Color.parseColor("#C3C3C3");
    public int indicatorSelectedColor = Color.parseColor("#575A5C");
    public int statusBarHeight = 0;

    public ShareBoardConfig setTitleVisibility(boolean visibility) {
        titleVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        cancelButtonVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        cancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundColor(int color) {
        menuItemBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        menuItemTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setIndicatorColor(int normalColor, int selectedColor) {
        indicatorNormalColor = normalColor;
        indicatorSelectedColor = selectedColor;
        return this;
    }

    public ShareBoardConfig setStatusBarHeight(int height) {
        statusBarHeight = height;
        return this;
    }
}
