package com.torderix.metro.basebiz.api.entity;

/**
 * Identifiers of this device, stored by DataHelper and sent with the log upload. Where the phone
 * refuses IMEI or IMSI, the Android id stands in for them.
 */
public class UserDeviceInfo {
    private String IMEI;
    private String IMSI;
    private String MAC;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }
}
