package com.torderix.msx.uiwidget.entity;

/**
 * The live weather of one city as the weather service reports it ("lives" entries). cityId is not
 * sent by the service: BwtWeatherHelper tags each entry with the city it was asked for, so a city
 * switch can tell a stale entry apart.
 */
public class WeatherInfo {

    private String cityId;
    /**
     * Weather text, e.g. "晴".
     */
    private String weather;
    /**
     * Degrees Celsius as text, e.g. "25".
     */
    private String temperature;
    /**
     * Wind direction text without "风", e.g. "东".
     */
    private String winddirection;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWinddirection() {
        return winddirection;
    }
}
