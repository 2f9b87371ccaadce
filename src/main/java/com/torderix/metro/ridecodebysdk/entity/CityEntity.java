/*
 * A plain holder with no logic: each getter returns what its setter last stored. All fields start
 * as null, except hasOpened, which starts as false.
 */
package com.torderix.metro.ridecodebysdk.entity;

/**
 * One entry of the ride-code city list: the current city first, then the Yi SDK's cities with the
 * card each one offers.
 */
public class CityEntity {

    /**
     * Ids are strings here, while CityManager keeps the current city id as an int.
     */
    private String cityId;
    private String cityName;
    private String cardId;
    private String cardName;
    private String cityIcon;
    private boolean hasOpened;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCityIcon() {
        return cityIcon;
    }

    public void setCityIcon(String cityIcon) {
        this.cityIcon = cityIcon;
    }

    /**
     * False until setHasOpened(true) is called; nothing else in this class changes it.
     */
    public boolean hasOpened() {
        return hasOpened;
    }

    public void setHasOpened(boolean hasOpened) {
        this.hasOpened = hasOpened;
    }
}
