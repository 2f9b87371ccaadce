package com.torderix.yisdk.yientity;

import com.google.gson.annotations.SerializedName;

/**
 * A card of a Yi SDK city: the ride-code SDKs' service entry plus its logo and whether the user
 * has opened it ("1").
 */
public class ServiceListInfo extends com.torderix.dysdk.qrcode.entity.ServiceListInfo {

    @SerializedName(value = "logo_url")
    private String logoUrl;

    @SerializedName(value = "open_status")
    private String openStatus;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }
}
