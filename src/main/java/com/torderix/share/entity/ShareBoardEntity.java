/*
 * Holds share board style settings read through getters; within this class only menuBgColor and
 * indicatorVisibility have setters, so the other fields keep their initial values here.
 */
package com.torderix.share.entity;

/**
 * 分享面板样式。颜色为0表示用默认色；标题与取消按钮默认显示，指示器默认显示。
 */
public class ShareBoardEntity {
    /**
     * The three visibility flags start true, while every int field starts at 0, which for the
     * colors means the default color.
     */
    private boolean titleVisibility = true;
    /**
     * The title and cancel button texts start null.
     */
    private String titleText;
    private int titleTextColor;
    private boolean cancelBtnVisibility = true;
    private String cancelBtnText;
    private int cancelBtnColor;
    private int cancelBtnBgColor;
    private int shareboardBgColor;
    /**
     * menuBgShape and topMargin are plain ints with no range check, and both start at 0.
     */
    private int menuBgShape;
    private int menuBgColor;
    private int menuTextColor;
    private boolean indicatorVisibility = true;
    private int indicatorNormalColor;
    private int indicatorSelectedColor;
    private int topMargin;

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isCancelBtnVisibility() {
        return cancelBtnVisibility;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public int getCancelBtnColor() {
        return cancelBtnColor;
    }

    public int getCancelBtnBgColor() {
        return cancelBtnBgColor;
    }

    public int getShareboardBgColor() {
        return shareboardBgColor;
    }

    public int getMenuBgShape() {
        return menuBgShape;
    }

    public int getMenuBgColor() {
        return menuBgColor;
    }

    /**
     * Accepts any int; passing 0 returns the menu to the default color.
     */
    public void setMenuBgColor(int menuBgColor) {
        this.menuBgColor = menuBgColor;
    }

    public int getMenuTextColor() {
        return menuTextColor;
    }

    public boolean isIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(boolean indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public int getIndicatorNormalColor() {
        return indicatorNormalColor;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public int getTopMargin() {
        return topMargin;
    }
}
