/*
 * The Gson-mapped shape of one ad space in the server answer, with its adverts nested as
 * AdvertInfoItem objects. Each SerializedName maps a snake_case JSON key to a camel-case field.
 * Neither class has setters, so their values come only from deserialization: a missing number
 * stays 0 and a missing string or list stays null. AdvertInfo carries the same fields under the
 * same names, and it is AdvertInfo that gives meaning to the raw close code and display type.
 */
package com.torderix.metro.bwtadui.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ad space of the getAds answer: the space's settings and its adverts. BwtAdvertDataHelper
 * flattens it into one AdvertInfo per advert.
 */
public class AdvertInfoResponse {
    @SerializedName("adspace_id")
    private String adspaceId;
    @SerializedName("adspace_code")
    private String adspaceCode;
    @SerializedName("city_id")
    private String cityId;
    /**
     * "1" banner, "2" carousel limited to carousel_number adverts, "3" splash, "4" popup.
     */
    @SerializedName("adspace_type")
    private String adspaceType;
    @SerializedName("adspace_wide")
    private int adspaceWide;
    @SerializedName("adspace_high")
    private int adspaceHigh;
    @SerializedName("carousel_number")
    private int carouselNumber;
    /**
     * Seconds between two carousel pages.
     */
    @SerializedName("carousel_interval")
    private int carouselInterval;
    /**
     * The code is kept as a raw string; AdvertInfo treats only "1" in its field of the same name
     * as user-closable.
     */
    @SerializedName("auto_user_close_type")
    private String autoUserCloseType;
    /**
     * Seconds a splash advert stays before the app moves on.
     */
    @SerializedName("auto_close_second")
    private int autoCloseSecond;
    @SerializedName("update_interval")
    private int updateInterval;
    /**
     * Image shown when the space has no advert.
     */
    @SerializedName("adspace_default_resource_path")
    private String adspaceDefaultResourcePath;
    /**
     * This field has no SerializedName, so the JSON key must be exactly "advertisements"; when the
     * key is absent the list stays null, and callers need to check for that before iterating.
     */
    private List<AdvertInfoItem> advertisements;

    public String getAdspaceId() {
        return adspaceId;
    }

    public String getAdspaceCode() {
        return adspaceCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAdspaceType() {
        return adspaceType;
    }

    public int getAdspaceWide() {
        return adspaceWide;
    }

    public int getAdspaceHigh() {
        return adspaceHigh;
    }

    public int getCarouselNumber() {
        return carouselNumber;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public String getAutoUserCloseType() {
        return autoUserCloseType;
    }

    public int getAutoCloseSecond() {
        return autoCloseSecond;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public String getAdspaceDefaultResourcePath() {
        return adspaceDefaultResourcePath;
    }

    /**
     * Returns the field itself rather than a copy, so any change made to the list also changes
     * this response.
     */
    public List<AdvertInfoItem> getAdvertisements() {
        return advertisements;
    }

    /**
     * One advert of the space. Times are epoch milliseconds.
     */
    public static class AdvertInfoItem {
        @SerializedName("advertisement_id")
        private String advertisementId;
        /**
         * A missing value stays 0, which AdvertInfo's isEffect reads as "effective at once".
         */
        @SerializedName("effective_time")
        private long effectiveTime;
        /**
         * A missing value stays 0, which AdvertInfo's ixExpiry reads as "never expires".
         */
        @SerializedName("expiry_time")
        private long expiryTime;
        /**
         * Unlike the two bounds above, this time is kept as a string, so it cannot be compared
         * with them without parsing.
         */
        @SerializedName("update_time")
        private String updateTime;
        @SerializedName("ad_materiel_id")
        private int adMaterielId;
        @SerializedName("materiel_type")
        private String materielType;
        @SerializedName("resource_upload_patch")
        private String resourceUploadPatch;
        @SerializedName("jump_link")
        private String jumpLink;
        @SerializedName("sort_no")
        private int sortNo;
        @SerializedName("container_type")
        private String containerType;
        /**
         * 1: the popup shows at most once a day; otherwise only once.
         */
        @SerializedName("display_type")
        private int displayType;
        @SerializedName("bg_color")
        private String bgColor;

        public String getAdvertisementId() {
            return advertisementId;
        }

        public long getEffectiveTime() {
            return effectiveTime;
        }

        public long getExpiryTime() {
            return expiryTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getAdMaterielId() {
            return adMaterielId;
        }

        public String getMaterielType() {
            return materielType;
        }

        public String getResourceUploadPatch() {
            return resourceUploadPatch;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getContainerType() {
            return containerType;
        }

        public int getDisplayType() {
            return displayType;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
