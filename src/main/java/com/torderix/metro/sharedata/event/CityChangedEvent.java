package com.torderix.metro.sharedata.event;

/**
 * EventBus event posted after the current city has changed (CityManager and the request city
 * already hold the new one).
 */
public class CityChangedEvent {

    public int cityId;
    public String cityName;
    /** The city's code or route url, or the page that changed it; may be empty. */
    public String cityCode;

    public CityChangedEvent(int cityId, String cityName, String cityCode) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }
}
