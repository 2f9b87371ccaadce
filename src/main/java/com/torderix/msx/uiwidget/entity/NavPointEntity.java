package com.torderix.msx.uiwidget.entity;

/**
 * A named map point, handed as JSON to the route planning page (start: the user, end: a station).
 */
public class NavPointEntity {

    private String name;
    private double latitude;
    private double longitude;

    public NavPointEntity(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
