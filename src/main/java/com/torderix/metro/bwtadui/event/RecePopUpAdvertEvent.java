package com.torderix.metro.bwtadui.event;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;

/**
 * Posted when a popup advert has arrived for the page className. fromAfterChangeCity marks one
 * asked for right after a city change.
 */
public class RecePopUpAdvertEvent {

    public AdvertInfo advertInfo;

    public String className;

    public boolean fromAfterChangeCity;

    public RecePopUpAdvertEvent(AdvertInfo advertInfo, String className, boolean fromAfterChangeCity) {
        this.advertInfo = advertInfo;
        this.className = className;
        this.fromAfterChangeCity = fromAfterChangeCity;
    }
}
