package com.torderix.metro.ridecodebysdk.entity;

/**
 * A code ready to be drawn: its data and format from the SDK, with the logo, notice text and
 * refresh time (seconds) that the page shows with it.
 */
public class QrCodeResult {

    private String icon_url;
    private int refresh_time;
    private String inorout_notice;
    private String qrcode_data;
    /**
     * "03" means qrcode_data is hex to be drawn as bytes; other formats are drawn as text.
     */
    private String qrcodeFormat;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(int refresh_time) {
        this.refresh_time = refresh_time;
    }

    public String getInorout_notice() {
        return inorout_notice;
    }

    public void setInorout_notice(String inorout_notice) {
        this.inorout_notice = inorout_notice;
    }

    public String getQrcode_data() {
        return qrcode_data;
    }

    public void setQrcode_data(String qrcode_data) {
        this.qrcode_data = qrcode_data;
    }

    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }
}
