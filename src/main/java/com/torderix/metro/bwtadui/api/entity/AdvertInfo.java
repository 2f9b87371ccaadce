/*
 * A flat, mutable record of one advert together with the settings of the ad space it belongs to,
 * filled field by field through its setters. Most getters hand back the stored value, but two of
 * them turn raw server codes into booleans, and the two time checks compare the stored
 * epoch-millisecond bounds with the current clock. Every field is a primitive or a String, so Java
 * serialization needs no extra work.
 */
package com.torderix.metro.bwtadui.api.entity;

import java.io.Serializable;

/**
 * One advert together with the settings of its ad space, as cached per city and space and as
 * handed to the popup page (hence Serializable).
 */
public class AdvertInfo implements Serializable {
    /**
     * The fields from here to updateInterval describe the ad space, so every AdvertInfo of the
     * same space carries the same values for them.
     */
    private String adspaceId;
    private String adspaceCode;
    private String cityId;
    private String adspaceType;
    private int carouselNumber;
    private int carouselInterval;
    private int adspaceWide;
    private int adspaceHigh;
    /**
     * The raw code is kept as the server sent it, but its getter returns only a boolean, so the
     * code itself cannot be read back from this object.
     */
    private String autoUserCloseType;
    private int autoCloseSecond;
    private int updateInterval;

    /**
     * The fields from here on describe the single advert, so they differ between adverts of the
     * same space.
     */
    private String advertisementId;
    /**
     * Both bounds are in epoch milliseconds; a value of zero or below means no bound in isEffect
     * and ixExpiry.
     */
    private long effectiveTime;
    private long expiryTime;
    private String updateTime;
    private int adMaterielId;
    private String materielType;
    private String resourceUploadPatch;
    private String jumpLink;
    private int sortNo;
    private String containerType;
    /**
     * The setter takes the raw int, but the getter reports only whether it equals 1, so the
     * original value cannot be read back.
     */
    private int displayType;
    private String bgColor;
    /**
     * Local image resource shown while the advert image loads or when it fails.
     */
    private int defaultId;

    public String getAdspaceId() {
        return adspaceId;
    }

    public void setAdspaceId(String adspaceId) {
        this.adspaceId = adspaceId;
    }

    public String getAdspaceCode() {
        return adspaceCode;
    }

    public void setAdspaceCode(String adspaceCode) {
        this.adspaceCode = adspaceCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAdspaceType() {
        return adspaceType;
    }

    public void setAdspaceType(String adspaceType) {
        this.adspaceType = adspaceType;
    }

    public int getCarouselNumber() {
        return carouselNumber;
    }

    public void setCarouselNumber(int carouselNumber) {
        this.carouselNumber = carouselNumber;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public void setCarouselInterval(int carouselInterval) {
        this.carouselInterval = carouselInterval;
    }

    public int getAdspaceWide() {
        return adspaceWide;
    }

    public void setAdspaceWide(int adspaceWide) {
        this.adspaceWide = adspaceWide;
    }

    public int getAdspaceHigh() {
        return adspaceHigh;
    }

    public void setAdspaceHigh(int adspaceHigh) {
        this.adspaceHigh = adspaceHigh;
    }

    /**
     * True when the user may close the advert himself ("1").
     */
    public boolean getAutoUserCloseType() {
        // The constant comes first, so a null code gives false instead of throwing; any code other
        // than exactly "1" also gives false.
        return "1".equals(autoUserCloseType);
    }

    public void setAutoUserCloseType(String autoUserCloseType) {
        this.autoUserCloseType = autoUserCloseType;
    }

    public int getAutoCloseSecond() {
        return autoCloseSecond;
    }

    public void setAutoCloseSecond(int autoCloseSecond) {
        this.autoCloseSecond = autoCloseSecond;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getAdMaterielId() {
        return adMaterielId;
    }

    public void setAdMaterielId(int adMaterielId) {
        this.adMaterielId = adMaterielId;
    }

    public String getMaterielType() {
        return materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getResourceUploadPatch() {
        return resourceUploadPatch;
    }

    public void setResourceUploadPatch(String resourceUploadPatch) {
        this.resourceUploadPatch = resourceUploadPatch;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    /**
     * True for a popup that may show once every day, false for one that shows only once.
     */
    public boolean getDisplayType() {
        // An unset field keeps its default of 0 and so gives false, the same as any value other
        // than 1.
        return displayType == 1;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
    }

    /**
     * 是否已生效：没有生效时间，或生效时间已到
     */
    public boolean isEffect() {
        // For example, effectiveTime 0 is effective at once, while a start time one hour from now
        // stays false until that hour has passed.
        return effectiveTime <= 0 || effectiveTime <= System.currentTimeMillis();
    }

    /**
     * 是否已过期：有过期时间，且已过
     */
    public boolean ixExpiry() {
        // For example, expiryTime 0 never expires, and a time equal to the current clock is not
        // yet expired because the comparison is strict; this pairs with isEffect to give the
        // advert's live window.
        return expiryTime > 0 && expiryTime < System.currentTimeMillis();
    }
}
