/*
 * Holds three device identifiers, IMEI, IMSI and MAC, as strings with plain getters and setters;
 * the fields have upper-case names, so any name-based JSON mapping uses those exact keys.
 */
package com.torderix.dysdk.qrcode.entity;

/**
 * 手机设备信息类
 */
public class UserDeviceInfo {
    private String IMEI;
    private String IMSI;
    private String MAC;

    public String getIMEI() {
        return IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public String getMAC() {
        return MAC;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }
}
