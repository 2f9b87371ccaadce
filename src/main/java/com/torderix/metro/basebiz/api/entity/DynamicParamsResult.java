package com.torderix.metro.basebiz.api.entity;

/**
 * Answer of the dynamic parameter interface: a refreshed token and, per kind of data, the time it
 * last changed on the server (adverts, notices, stations, lines, relations, cities, modules).
 * sys carries the update information passed on in DynamicParamsEvent.
 */
public class DynamicParamsResult {
    private String token;
    private long adv;
    private long ann;
    private long sta;
    private long line;
    private long rel;
    private long city;
    private long mod;
    private String sys;

    public String getToken() {
        return token;
    }

    public long getAdv() {
        return adv;
    }

    public long getAnn() {
        return ann;
    }

    public long getSta() {
        return sta;
    }

    public long getLine() {
        return line;
    }

    public long getRel() {
        return rel;
    }

    public long getCity() {
        return city;
    }

    public long getMod() {
        return mod;
    }

    public String getSys() {
        return sys;
    }
}
