/*
 * A plain data holder for facts about the terminal that Gson reads and writes through the
 * @SerializedName keys, so a Java field can be renamed without changing its JSON key. Every field
 * is a String, coordinates and versions included. The accessors store and return values as given,
 * with no checks and no defaults, so a key absent from the JSON leaves its field null.
 */
package com.torderix.ridecode.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Facts about the terminal, kept by BwtDataHelper as JSON. Unset
 * fields are filled from the device on the next read.
 */
public class TerminalInfo2 {

    /**
     * Device id (the Android ID).
     */
    @SerializedName(value = "device_id")
    private String deviceId;

    /**
     * "Android".
     */
    @SerializedName(value = "os_type")
    private String osType;

    /**
     * Has its own key, separate from device_id; nothing in this class keeps the two values in
     * step, so each must be set on its own.
     */
    @SerializedName(value = "android_id")
    private String androidId;

    @SerializedName(value = "mac_address")
    private String macAddress;

    @SerializedName(value = "serial_no")
    private String serialNo;

    /**
     * Held as text, so no address format is checked here.
     */
    @SerializedName(value = "ip_address")
    private String ipAddress;

    @SerializedName(value = "os_version")
    private String osVersion;

    /**
     * Stored as given, with no normalising of case or spacing.
     */
    @SerializedName(value = "brand")
    private String brand;

    /**
     * "WIFI", "MOBILE" or "NONE".
     */
    @SerializedName(value = "network_type")
    private String networkType;

    /**
     * Screen size as width*height.
     */
    @SerializedName(value = "resolution")
    private String resolution;

    /**
     * A plain string, so comparing versions is up to the reader.
     */
    @SerializedName(value = "app_version")
    private String appVersion;

    /**
     * Longitude and latitude are strings rather than numbers, so Gson writes them as JSON strings,
     * and a reader that parses them must handle null and non-numeric text.
     */
    @SerializedName(value = "longitude")
    private String longitude;

    @SerializedName(value = "latitude")
    private String latitude;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Like every setter in this class, it stores the value as given, null included, without any
     * check.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
