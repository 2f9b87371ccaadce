/*
 * Parsed station entry with the lines stopping there as nested LineBean objects. Every scalar,
 * including distance and the coordinates, is a string.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A station near the user, nearest first, with the lines that stop there. mapX is the longitude
 * and mapY the latitude, as text.
 */
public class StationEntity {
    @SerializedName("station_id")
    private String stationId;
    @SerializedName("station_name")
    private String stationName;
    private String number;
    /**
     * Text, so callers must parse it before comparing or sorting distances.
     */
    private String distance;
    /**
     * The coordinates must be parsed to numbers before they can be placed on a map; they are null
     * when the keys are missing.
     */
    @SerializedName("map_x")
    private String mapX;
    @SerializedName("map_y")
    private String mapY;
    private List<LineBean> lines;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getNumber() {
        return number;
    }

    public String getDistance() {
        return distance;
    }

    public String getMapX() {
        return mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public List<LineBean> getLines() {
        return lines;
    }

    /**
     * One line serving the station; lines is null when the key is absent.
     */
    public static class LineBean {
        @SerializedName("line_id")
        private String lineId;
        @SerializedName("line_number")
        private String lineNumber;

        public String getLineId() {
            return lineId;
        }

        public String getLineNumber() {
            return lineNumber;
        }
    }
}
