/*
 * Serializable settings for one web page to open: URL, title, style, orientation, and cache,
 * share, navigation-bar and loading-view flags, plus the key string ENTITY_KEY. Each constructor
 * sets a subset, and any field it leaves out keeps its field default. The accessors are plain,
 * with no validation.
 */
package com.torderix.jsbridge.entity;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 * Every field must stay serializable; PageStyle qualifies because Java enums are always
 * Serializable.
 */
public class WebPageEntity implements Serializable {

    public static final String ENTITY_KEY = "WebPageEntity";

    /**
     * This default means an entity built without a URL makes WebControl.loadWebPage load a blank
     * page rather than its error page; a null passed to a constructor replaces it.
     */
    private String pageUrl = "about:blank";
    private String pageTitle = "";
    private PageStyle pageStyle = PageStyle.TITLEBAR;
    /**
     * Read by WebControl when it builds the BwtWebViewClient.
     */
    private boolean needCache = false;
    /**
     * 是否需要显示分享按钮
     */
    private boolean needShare = false;
    /**
     * 是否需要隐藏导航栏
     */
    private boolean hideNavigationBar = false;
    /**
     * 是否显示加载遮盖
     */
    private boolean showLoadingView = false;

    /**
     * 默认竖屏
     *
     * @see android.content.pm.ActivityInfo#SCREEN_ORIENTATION_PORTRAIT
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public WebPageEntity() {
    }

    /**
     * Leaves needCache false, hideNavigationBar false and orientation portrait.
     */
    public WebPageEntity(String pageUrl, PageStyle pageStyle) {
        this.pageUrl = pageUrl;
        this.pageStyle = pageStyle;
    }

    public WebPageEntity(String pageUrl, PageStyle pageStyle, int orientation) {
        this.pageUrl = pageUrl;
        this.pageStyle = pageStyle;
        this.orientation = orientation;
    }

    public WebPageEntity(String pageUrl, PageStyle pageStyle, int orientation, boolean needCache) {
        this.pageUrl = pageUrl;
        this.pageStyle = pageStyle;
        this.orientation = orientation;
        this.needCache = needCache;
    }

    public WebPageEntity(String pageUrl, PageStyle pageStyle, int orientation, boolean needCache, boolean hideNavigationBar) {
        this.pageUrl = pageUrl;
        this.pageStyle = pageStyle;
        this.orientation = orientation;
        this.needCache = needCache;
        this.hideNavigationBar = hideNavigationBar;
    }

    /**
     * Leaves pageStyle at TITLEBAR and orientation portrait, unlike the other constructors, which
     * take the style explicitly.
     */
    public WebPageEntity(String pageUrl, String pageTitle) {
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Not checked: null or empty makes WebControl.loadWebPage show its error page.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public PageStyle getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isNeedShare() {
        return needShare;
    }

    public void setNeedShare(boolean needShare) {
        this.needShare = needShare;
    }

    public boolean isHideNavigationBar() {
        return hideNavigationBar;
    }

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
    }

    public boolean isShowLoadingView() {
        return showLoadingView;
    }

    public void setShowLoadingView(boolean showLoadingView) {
        this.showLoadingView = showLoadingView;
    }
}
