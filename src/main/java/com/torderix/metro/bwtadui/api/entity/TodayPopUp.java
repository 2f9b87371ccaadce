package com.torderix.metro.bwtadui.api.entity;

/**
 * Record of a popup shown on a day (yyyy-MM-dd), either for a page (className) or for an advert
 * (adid).
 */
public class TodayPopUp {
    private String date;
    private String className;
    private String adid;

    public TodayPopUp(String date, String className) {
        this.date = date;
        this.className = className;
    }

    public TodayPopUp(String date, String className, String adid) {
        this.date = date;
        this.className = className;
        this.adid = adid;
    }

    public String getDate() {
        return date;
    }

    public String getClassName() {
        return className;
    }

    public String getAdid() {
        return adid;
    }
}
