/*
 * Carries one nearby station's data as strings and turns the raw distance and congestion code into
 * display text. The distance string is read as metres, and the congestion string is one of the
 * codes 1 to 3.
 */
package com.torderix.msx.uiwidget.entity;

import android.text.Html;
import android.text.Spanned;

public class NearbyStationEntity {

    private String stationId;
    private String stationNo;
    private String lineId;
    private String lineNo;
    private String stationName;
    private String stationDistance;
    private String updateTime;
    private String congestion;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationDistance() {
        return stationDistance;
    }

    public void setStationDistance(String stationDistance) {
        this.stationDistance = stationDistance;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCongestion() {
        return congestion;
    }

    public void setCongestion(String congestion) {
        this.congestion = congestion;
    }

    /**
     * Keeps the dashed placeholder when the distance is null or not a number. Above 1000 it shows
     * kilometres to one decimal, so 1530 gives 距离1.5公里. Otherwise it shows metres as a float, so
     * 800 gives 距离800.0米, and exactly 1000 stays in metres.
     */
    public String getDistanceDescription() {
        String desc = "距离--公里";
        try {
            float distance = Float.parseFloat(this.stationDistance);
            if (distance > 1000) {
                desc = String.format("距离%1$.1f公里", distance / 1000f);
            } else {
                desc = String.format("距离%1$s米", distance);
            }
        } catch (NumberFormatException | NullPointerException e) {

        }

        return desc;

    }

    /**
     * Codes 1, 2 and 3 map to green, orange and red labels; a null or any other code gives an
     * empty Spanned rather than null.
     */
    public Spanned getCongestionDescription() {
        Spanned desc;
        switch (this.congestion == null ? "" : this.congestion) {
            case "1"://舒适
                desc = Html.fromHtml("<font color='#17C47F'>舒适</font>");
                break;
            case "2"://拥挤
                desc = Html.fromHtml("<font color='#F5942C'>拥挤</font>");
                break;
            case "3"://极度拥挤
                desc = Html.fromHtml("<font color='#ED5353'>极度拥挤</font>");
                break;
            default:
                desc = Html.fromHtml("");
                break;
        }
        return desc;

    }
}
