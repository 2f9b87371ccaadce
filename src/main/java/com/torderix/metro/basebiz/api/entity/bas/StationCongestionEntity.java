/*
 * Nested answer: a list of lines, each holding a list of stations with their congestion level,
 * plus one update time for all the figures.
 */
package com.torderix.metro.basebiz.api.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Congestion of the asked stations, per line, with the time the figures were taken.
 */
public class StationCongestionEntity {
    @SerializedName("update_time")
    private String updateTime;
    private List<LinesBean> lines;

    public String getUpdateTime() {
        return updateTime;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    /**
     * Groups station entries under one line number; stations is null when the key is absent.
     */
    public static class LinesBean {
        @SerializedName("line_no")
        private String lineNo;
        private List<StationsBean> stations;

        public String getLineNo() {
            return lineNo;
        }

        public List<StationsBean> getStations() {
            return stations;
        }
    }

    public static class StationsBean {
        @SerializedName("station_no")
        private String stationNo;
        /**
         * Kept as text, so levels are compared as strings rather than as numbers.
         */
        @SerializedName("congestion_level")
        private String congestionLevel;

        public String getStationNo() {
            return stationNo;
        }

        public String getCongestionLevel() {
            return congestionLevel;
        }
    }
}
