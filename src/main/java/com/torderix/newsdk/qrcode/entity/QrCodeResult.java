/*
 * Carries one generated qr code as fields that Gson maps from the SerializedName keys: voucher
 * number, encoded payload, trip number, creation time, lifetime, mode, direction and format.
 * Accessors only read and assign, and no field is parsed or validated here.
 */
package com.torderix.newsdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

public class QrCodeResult {
    @SerializedName("voucher_no")
    private String voucherNo;
    /**
     * The payload string is stored as received; this class never decodes or checks it.
     */
    @SerializedName("qrcode_data")
    private String qrcodeData;

    @SerializedName("trip_no")
    private String tripNo;

    /**
     * Creation time stays raw text, unlike CertInfo's createTimeStamp, which is epoch millis. Any
     * parsing falls to the reader.
     */
    @SerializedName("create_time")
    private String createTime;
    /**
     * An int that defaults to 0 when the key is missing, so a 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("qrcode_mode")
    private String qrcodeMode;
    @SerializedName("direction")
    private String direction;

    /**
     * 二维码格式.
     */
    @SerializedName("qrcode_format")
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

    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }
}
