package com.torderix.newsdk.qrcode.entity;

import com.torderix.newsdk.qrcode.support.json.annotation.JsonName;

public class QrCodeResult {
    @JsonName("voucher_no")
    private String voucherNo;
    @JsonName("qrcode_data")
    private String qrcodeData;

    @JsonName("trip_no")
    private String tripNo;

    @JsonName("create_time")
    private String createTime;
    /**
     * Stored exactly as given. No forward or backward offsets are added here, unlike
     * CertInfoHelpr.getExpiresInUnitSecond.
     */
    @JsonName("expires_in")
    private int expiresIn;
    @JsonName("qrcode_mode")
    private String qrcodeMode;
    @JsonName("direction")
    private String direction;

    /**
     * 二维码格式.
     */
    @JsonName("qrcode_format")
    private String qrcodeFormat;

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getQrcodeData() {
        return qrcodeData;
    }

    public void setQrcodeData(String qrcodeData) {
        this.qrcodeData = qrcodeData;
    }

    public String getTripNo() {
        return tripNo;
    }

    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
    
    public String getQrcodeMode() {
        return qrcodeMode;
    }
    
    public void setQrcodeMode(String qrcodeMode) {
        this.qrcodeMode = qrcodeMode;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Uses the same key, qrcode_format, as CertInfo.
     */
    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }
}
