package com.torderix.msx.uiwidget.components.weather;

import com.torderix.msx.uiwidget.entity.WeatherInfo;

/**
 * Told by BwtWeatherHelper when fresh weather arrives, or the last known one after a failed fetch.
 */
public interface OnWeatherChangeListener {
    void onWeatherChange(WeatherInfo weatherInfo);
}
