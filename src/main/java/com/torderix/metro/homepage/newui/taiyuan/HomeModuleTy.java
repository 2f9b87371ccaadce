/*
 * Describes one home-page list entry, either an advert block or a tweet card, and reports its type
 * to the multi-type adapter through getItemType. The string getters return an empty string in
 * place of null, so views and cache lookups never receive null.
 */
package com.torderix.metro.homepage.newui.taiyuan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeModuleTy implements MultiItemEntity {


    public static final int TYPE_AD = 1;
    public static final int TYPE_TWEET_NORMAL = 2;
    public static final int TYPE_TWEET_LINK = 3;
    public static final int TYPE_TWEET_MV = 4;
    public static final int TYPE_TWEET_VOICE = 5;


    /**
     * Returned as the item type. The default of 2 equals TYPE_TWEET_NORMAL, so an entry whose type
     * is never set renders as a normal tweet card.
     */
    private int appAssociate = 2;// 1为广告;2为推文

    private String adsId;

    private String itemName;

    private String itemIcon;

    private String itemUrl;

    /**
     * Ad dimensions passed to the ad manager to work out the banner's displayed height; both
     * default to 0 when unset.
     */
    private int adWidth;
    private int adHeight;

    @Override
    public int getItemType() {
        return appAssociate;
    }

    public int getAppAssociate() {
        return appAssociate;
    }

    public void setAppAssociate(int appAssociate) {
        this.appAssociate = appAssociate;
    }


    public String getAdsId() {
        return adsId == null ? "" : adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIcon() {
        return itemIcon == null ? "" : itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemUrl() {
        return itemUrl == null ? "" : itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }
    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }
}
