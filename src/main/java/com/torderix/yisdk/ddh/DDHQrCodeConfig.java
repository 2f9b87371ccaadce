package com.torderix.yisdk.ddh;

/**
 * What the Bluetooth ride code starts with: city name and user mobile (both required), pay type
 * (IDaDuHui.ALI_METRO_PAY ...), where the code images go and whether the code data is fetched
 * from the server.
 */
public class DDHQrCodeConfig {

    private String cityName;
    private String userMobile;
    @IDaDuHui.PayType
    private int payType = IDaDuHui.ALI_METRO_PAY;
    private String qrCodeFileDirPath;
    private boolean refreshFromServer = true;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(@IDaDuHui.PayType int payType) {
        this.payType = payType;
    }

    public String getQrCodeFileDirPath() {
        return qrCodeFileDirPath;
    }

    public void setQrCodeFileDirPath(String qrCodeFileDirPath) {
        this.qrCodeFileDirPath = qrCodeFileDirPath;
    }

    public boolean isRefreshFromServer() {
        return refreshFromServer;
    }

    public void setRefreshFromServer(boolean refreshFromServer) {
        this.refreshFromServer = refreshFromServer;
    }
}
