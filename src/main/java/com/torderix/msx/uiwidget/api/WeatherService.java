package com.torderix.msx.uiwidget.api;

import com.torderix.msx.uiwidget.api.response.WeatherResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The live-weather query of the weather service, relative to its domain.
 */
public interface WeatherService {

    @GET("v3/weather/weatherInfo")
    Observable<WeatherResponse> getWeather(@Query("key") String key, @Query("city") String city);
}
