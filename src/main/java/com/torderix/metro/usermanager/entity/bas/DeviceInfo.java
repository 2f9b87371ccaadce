/*
 * Carries device, app and location details under the JSON keys given in each @SerializedName, so
 * Gson can read the class from JSON or write it to JSON. LoginEntity builds one by parsing its
 * device_info_str text. Every field is a String, including coordinates and disk sizes, so no
 * numeric parsing happens here. Most getters replace a null field with an empty string, which lets
 * callers concatenate or compare without null checks. Setters store whatever they are given, null
 * included.
 */
package com.torderix.metro.usermanager.entity.bas;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * The Java name differs from the JSON key, and Gson reads and writes this field as
     * device_type. Renaming the field leaves the JSON unchanged, while editing the annotation
     * changes the key.
     */
    @SerializedName(value = "device_type")
    private String termType;
    @SerializedName(value = "city_name")
    private String cityName;
    @SerializedName(value = "bundle_id")
    private String bundleId;
    /**
     * Keys from here on mix snake_case and camelCase, and each must match the exact spelling in
     * the JSON, because Gson matches names case-sensitively.
     */
    @SerializedName(value = "macAddress")
    private String macAddress;
    @SerializedName(value = "totalDisk")
    private String totalDisk;
    @SerializedName(value = "appVersionCode")
    private String appVersionCode;
    @SerializedName(value = "appVersion")
    private String appVersion;
    @SerializedName(value = "imsi")
    private String imsi;
    /**
     * This field is stored under device_id rather than a name derived from termToken, and its
     * accessors are getTermToken and setTermToken.
     */
    @SerializedName(value = "device_id")
    private String termToken; // Device ID
    @SerializedName(value = "push_token")
    private String pushToken; //推送token
    /**
     * Coordinates are kept as text exactly as received, and an absent value reads back as an empty
     * string rather than zero.
     */
    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "systemVersion")
    private String systemVersion;
    @SerializedName(value = "mobileBrand")
    private String mobileBrand;
    @SerializedName(value = "sourceType")
    private String sourceType;
    @SerializedName(value = "latitude")
    private String latitude;
    /**
     * usedDisk and totalDisk are plain strings with no unit conversion, so any size comparison
     * needs parsing by the caller.
     */
    @SerializedName(value = "usedDisk")
    private String usedDisk;
    @SerializedName(value = "imei")
    private String imei;
    @SerializedName(value = "appName")
    private String appName;
    @SerializedName(value = "sourceIp")
    private String sourceIp;

    /**
     * Null becomes an empty string, so a device JSON without bundle_id reads as "", and the same
     * pattern repeats in the getters below.
     */
    public String getBundleId() {
        return bundleId == null ? "" : bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getTermType() {

        return "0";
    }

    public String getPushToken() {
        return pushToken == null ? "" : pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getTermToken() {
        return termToken == null ? "" : termToken;
    }

    public void setTermToken(String termToken) {
        this.termToken = termToken;
    }

    /**
     * IMSI and IMEI are kept as the text received, with no format or length check.
     */
    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMobileBrand() {
        return mobileBrand == null ? "" : mobileBrand;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public String getSourceType() {
        return sourceType == null ? "" : sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSystemVersion() {
        return systemVersion == null ? "" : systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSourceIp() {
        return sourceIp == null ? "" : sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getUsedDisk() {
        return usedDisk == null ? "" : usedDisk;
    }

    public void setUsedDisk(String usedDisk) {
        this.usedDisk = usedDisk;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTotalDisk() {
        return totalDisk == null ? "" : totalDisk;
    }

    public void setTotalDisk(String totalDisk) {
        this.totalDisk = totalDisk;
    }

    public String getAppVersion() {
        return appVersion == null ? "" : appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode == null ? "" : appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getMacAddress() {
        return macAddress == null ? "" : macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
