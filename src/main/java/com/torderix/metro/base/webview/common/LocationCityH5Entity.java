/*
 * Mutable bean filled through its setters and then serialised for the page. Until its fields are
 * set, open is false, cityName is null and both coordinates are 0.0, so a bean nobody fills reads
 * as a failed lookup.
 */
package com.torderix.metro.base.webview.common;

/**
 * 交给页面的定位城市：open为是否定位成功
 */
public class LocationCityH5Entity {
    private boolean open;
    private String cityName;
    private double latitude;
    private double longitude;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
