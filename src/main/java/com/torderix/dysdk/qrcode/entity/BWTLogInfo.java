/*
 * Mutable holder for the device, app, network, disk and location facts that travel with an
 * uploaded log file. Each field is a String that starts as null and keeps whatever its setter was
 * last given, with no checks, trimming or conversion, so numbers such as disk sizes, coordinates
 * and the version code are carried as text. No field depends on another, and the class holds no
 * state beyond these values.
 */
package com.torderix.dysdk.qrcode.entity;

/**
 * Device and app facts sent with an uploaded log file.
 */
public class BWTLogInfo {
    /**
     * Read and written only through the accessor pairs below; a field that was never set reads
     * back as null.
     */
    private String userId;
    private String phone;
    private String cityId;
    private String appName;
    /**
     * version and versionCode are separate texts; nothing here keeps them consistent with each
     * other.
     */
    private String version;
    private String versionCode;
    private String deviceId;
    private String bundleId;
    /**
     * Network type, "WIFI" or "4G".
     */
    private String sourceType;
    /**
     * imei, imsi and mac are stored exactly as passed, so an empty string and null stay distinct.
     */
    private String imei;
    private String imsi;
    private String mac;
    /**
     * "1" on a rooted device, else "0".
     */
    private String jailbreaking;
    /**
     * Screen size as width*height.
     */
    private String resolution;
    /**
     * Log file name, with its suffix.
     */
    private String file;
    /**
     * Log content, Base64.
     */
    private String logName;
    /**
     * totalDisk and usedDisk are free text with no unit enforced here; whoever reads them must
     * know the unit the caller used.
     */
    private String totalDisk;
    private String usedDisk;
    /**
     * lat and lng are independent strings, so one can be set without the other.
     */
    private String lat;
    private String lng;

    /**
     * Getters return the held reference; String is immutable, so callers cannot alter the stored
     * value through it.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setters accept null and so clear the field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getJailbreaking() {
        return jailbreaking;
    }

    public void setJailbreaking(String jailbreaking) {
        this.jailbreaking = jailbreaking;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getTotalDisk() {
        return totalDisk;
    }

    public void setTotalDisk(String totalDisk) {
        this.totalDisk = totalDisk;
    }

    public String getUsedDisk() {
        return usedDisk;
    }

    public void setUsedDisk(String usedDisk) {
        this.usedDisk = usedDisk;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
