/*
 * Plain holder for one share channel button: four string fields with getters and setters, all null
 * until set and stored without any checks.
 */
package com.torderix.share.entity;

/**
 * 分享面板上的一个渠道按钮：showword为显示文字，keyword为点击时分发的渠道名，
 * icon与grayicon为图标资源名
 */
public class ShareEntity {
    private String showword;
    /**
     * Nothing checks that keyword is non-null or unique across buttons, and a button never given
     * one returns null.
     */
    private String keyword;
    private String icon;
    private String grayicon;

    public String getShowword() {
        return showword;
    }

    public void setShowword(String showword) {
        this.showword = showword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGrayicon() {
        return grayicon;
    }

    public void setGrayicon(String grayicon) {
        this.grayicon = grayicon;
    }
}
