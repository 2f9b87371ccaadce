/*
 * Carries the details of one feed post as Gson maps them from JSON, among them id, image, title,
 * link, type and two time strings. Each String getter turns a null field into an empty string, so
 * callers can use the results without null checks. The int and boolean getters return the
 * primitive defaults when their keys are absent.
 */
package com.torderix.metro.homepage.common.api.entity.bas;

import com.google.gson.annotations.SerializedName;

public class HomePagePostsInfo {
    @SerializedName("id")
    private int id;
    @SerializedName("img")
    private String img;
    /**
     * The JSON key is "recommend" but the field is isRecommend; Gson matches by the annotation,
     * and the accessors are isRecommend and setRecommend.
     */
    @SerializedName("recommend")
    private boolean isRecommend;
    @SerializedName("lifeAccountId")
    private int lifeAccountId;
    /**
     * pubTime and publishTime come from separate keys and are kept independently; neither getter
     * falls back to the other.
     */
    @SerializedName("pubTime")
    private String pubTime;
    @SerializedName("publishTime")
    private String publishTime;
    @SerializedName("share")
    private boolean share;
    @SerializedName("title")
    private String title;
    @SerializedName("tweetsType")
    private int tweetsType;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        // Gives "" when the key was missing or null in the JSON, and also after setImg(null).
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTweetsType() {
        return tweetsType;
    }

    public void setTweetsType(int tweetsType) {
        this.tweetsType = tweetsType;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLifeAccountId() {
        return lifeAccountId;
    }

    public void setLifeAccountId(int lifeAccountId) {
        this.lifeAccountId = lifeAccountId;
    }

    public String getPubTime() {
        return pubTime == null ? "" : pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}
