/*
 * Holds one home page feed entry as Gson maps it from JSON, with an advert payload, a post payload
 * and an integer content type, each bound to its key by @SerializedName; the getters return what
 * was stored, so a missing payload stays null.
 */
package com.torderix.metro.homepage.common.api.entity.bas;

import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.google.gson.annotations.SerializedName;

public class HomePageAdListData {
    @SerializedName("adInfo")
    private AdvertInfoResponse adInfo;
    /**
     * A primitive int, so it reads as 0 when the "contentType" key is absent.
     */
    @SerializedName("contentType")
    private int contentType;
    @SerializedName("postsInfo")
    private HomePagePostsInfo postsInfo;

    public AdvertInfoResponse getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdvertInfoResponse adInfo) {
        this.adInfo = adInfo;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public HomePagePostsInfo getPostsInfo() {
        return postsInfo;
    }

    public void setPostsInfo(HomePagePostsInfo postsInfo) {
        this.postsInfo = postsInfo;
    }
}
