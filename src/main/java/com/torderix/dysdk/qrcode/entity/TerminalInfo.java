/*
 * Bundles phone and environment details as plain strings: hardware identifiers, network address,
 * location, platform identifiers, system and kernel versions, a device token and a name. It only
 * stores values through getters and setters and does no collection or formatting itself.
 */
package com.torderix.dysdk.qrcode.entity;

/**
 * 手机综合信息类
 */
public class TerminalInfo {
    private String imei;
    private String mac_address;
    private String imsi;
    private String meid;
    /**
     * Stored as the given text; no address format is checked.
     */
    private String remote_ip;
    /**
     * Longitude and latitude are strings, so their precision and format are whatever the caller
     * supplied.
     */
    private String longitude;
    private String latitude;
    private String android_id;
    /**
     * Nothing in the class requires idfa or android_id to be set, so either or both may stay null.
     */
    private String idfa;
    private String system;
    private String system_version;
    private String device_token;
    private String device_name;
    /**
     * Every field starts null until its setter runs.
     */
    private String kernel_version;

    public String getAndroid_id() {
        return android_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getKernel_version() {
        return kernel_version;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getMeid() {
        return meid;
    }

    public String getRemote_ip() {
        return remote_ip;
    }

    public String getSystem() {
        return system;
    }

    public String getSystem_version() {
        return system_version;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setKernel_version(String kernel_version) {
        this.kernel_version = kernel_version;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setRemote_ip(String remote_ip) {
        this.remote_ip = remote_ip;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }
}
