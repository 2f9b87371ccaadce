/*
 * Serializable settings for one web page, passed to WebPageFragment in its arguments Bundle; the
 * defaults give a blank page with a title bar and every flag off.
 */
package com.torderix.sdk.cashier.jsbridge.entity;

import java.io.Serializable;

public class WebPageEntity2 implements Serializable {
    /**
     * about:blank is the address used until setUrl is called.
     */
    private String url = "about:blank";
    /**
     * Empty means no configured title, which lets BwtWebChromeClient2 fill the nav bar from the
     * document title instead.
     */
    private String title = "";
    /**
     * This class has no setter for pageStyle, so it starts as TITLEBAR, the only style for which
     * WebPageFragment adds a nav bar.
     */
    private PageStyle pageStyle = PageStyle.TITLEBAR;
    private boolean hideNavBar = false;
    private boolean fullScreen = false;
    private boolean hasShare = false;
    private boolean showLoading = false;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PageStyle getPageStyle() {
        return pageStyle;
    }


    public boolean isHideNavBar() {
        return hideNavBar;
    }

    public void setHideNavBar(boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isHasShare() {
        return hasShare;
    }

    public void setHasShare(boolean hasShare) {
        this.hasShare = hasShare;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setProgress(int progress) {
    }
}
