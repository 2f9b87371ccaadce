/*
 * Holds one QR code result parsed from JSON with Gson: each field's @SerializedName names its
 * snake_case key, and the getters and setters are plain field access with no checks or conversion.
 */
package com.torderix.dysdk.qrcode.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is filled only from its matching JSON key, so a missing string key leaves that field
 * null.
 */
public class QrCodeResult {

    //票券类型
    @SerializedName(value = "qrcode_mode")
    private String qrcodeMode;
    //二维码格式
    @SerializedName(value = "qrcode_format")
    private String qrcodeFormat;
    //唯一码
    @SerializedName(value = "voucher_no")
    private String voucherNo;
    //生成二维码时间
    @SerializedName(value = "create_time")
    private String createTime;
    //过期时间
    @SerializedName(value = "expires_in")
    private int expiresIn;
    //乘车方向
    @SerializedName(value = "direction")
    private String direction;
    //交易号
    @SerializedName(value = "trip_no")
    private String tripNo;
    //二维码
    @SerializedName(value = "qrcode_data")
    private String qrcodeData;

    public String getCreateTime() {
        return createTime;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Gson leaves this primitive at 0 when expires_in is absent, so a 0 here cannot be told apart
     * from a missing value.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    /**
     * Returns qrcode_data exactly as received; this class does no decoding or rendering.
     */
    public String getQrcodeData() {
        return qrcodeData;
    }

    public String getQrcodeFormat() {
        return qrcodeFormat;
    }

    public String getQrcodeMode() {
        return qrcodeMode;
    }

    public String getTripNo() {
        return tripNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * Setters only assign; createTime stays the server's string and is not parsed into a time
     * type.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setQrcodeData(String qrcodeData) {
        this.qrcodeData = qrcodeData;
    }

    public void setQrcodeFormat(String qrcodeFormat) {
        this.qrcodeFormat = qrcodeFormat;
    }

    public void setQrcodeMode(String qrcodeMode) {
        this.qrcodeMode = qrcodeMode;
    }

    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
