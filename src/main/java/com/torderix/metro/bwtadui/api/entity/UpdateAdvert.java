/*
 * A mutable bean that mirrors one row of the advert event table. UpdateAdvertDao.addUpdateAdvert
 * reads every field except id, so the id is assigned by the table's autoincrement column. A newly
 * created object keeps state 0, which matches the column default for a fresh event.
 */
package com.torderix.metro.bwtadui.api.entity;

/**
 * One advert event (1 shown, 2 clicked) as kept in the local database until it is uploaded.
 * state 0: new; 1: taken into an upload.
 */
public class UpdateAdvert {
    /**
     * This is not written on insert; it only means something for an object that was built from a
     * stored row.
     */
    private long id;
    private String advertisement_id;
    private String adspace_code;
    private int adMateriel_id;
    private String event_type;
    private long event_time;
    /**
     * The value defaults to 0, so a newly created event is picked up by hasAddToUpdateList unless
     * the caller sets it otherwise.
     */
    private int state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAdvertisement_id() {
        return advertisement_id;
    }

    public void setAdvertisement_id(String advertisement_id) {
        this.advertisement_id = advertisement_id;
    }

    public String getAdspace_code() {
        return adspace_code;
    }

    public void setAdspace_code(String adspace_code) {
        this.adspace_code = adspace_code;
    }

    public int getAdMateriel_id() {
        return adMateriel_id;
    }

    public void setAdMateriel_id(int adMateriel_id) {
        this.adMateriel_id = adMateriel_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public long getEvent_time() {
        return event_time;
    }

    public void setEvent_time(long event_time) {
        this.event_time = event_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
