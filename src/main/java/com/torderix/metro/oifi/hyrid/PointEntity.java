package com.torderix.metro.oifi.hyrid;

/**
 * A map point passed by the H5 page as JSON text, e.g. {"lat":24.48,"lng":118.09}.
 */
public class PointEntity {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
