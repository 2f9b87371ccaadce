/*
 * Holds the page link that the view-more entry of a media list opens.
 */
package com.torderix.msx.uiwidget.entity;

/**
 * 媒体精选列表查看更多
 */

public class NewsMoreEntity {

    /**
     * 查看更多跳转的url
     */
    private String morePageUrl;

    public String getMorePageUrl() {
        return morePageUrl;
    }

    public void setMorePageUrl(String morePageUrl) {
        this.morePageUrl = morePageUrl;
    }
}
