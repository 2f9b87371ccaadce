package com.torderix.metro.usermanager.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Device details sent with an old-API login. Only the setters are used: the object is turned into
 * JSON as a whole, and fields never set are left out of it.
 */
public class DeviceInfoEntity {

    @SerializedName(value = "imei")
    private String imei;
    @SerializedName(value = "imsi")
    private String imsi;
    @SerializedName(value = "mac_address")
    private String macAddress;
    /**
     * "1" on Wi-Fi, "2" on any other connection.
     */
    @SerializedName(value = "net_type")
    private String netType;
    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "app_name")
    private String appName;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "version_code")
    private String versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
