/*
 * Public-field holder for a system location answer; coordinates travel as strings and are stored
 * exactly as passed.
 */
package com.torderix.metro.base.webview.common;

/**
 * 交给页面的系统定位结果：code "01"成功，"00"失败(经纬度为空)
 */
public class LocationResult {
    public String code;
    public String latitude;
    public String longitude;

    public LocationResult(String code, String latitude, String longitude) {
        this.code = code;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
