package com.torderix.msx.uiwidget.api.response;

import com.torderix.msx.uiwidget.entity.WeatherInfo;

import java.util.List;

/**
 * Reply of the weather service: status "1" means success, and lives holds one entry per city
 * asked for.
 */
public class WeatherResponse {

    private String status;
    private String info;
    private List<WeatherInfo> lives;

    public boolean isSuccess() {
        return "1".equals(status);
    }

    public List<WeatherInfo> getLives() {
        return lives;
    }
}
