package com.torderix.router.entity;

/**
 * One entry of the route file: a msx:// URL (its query, when it has one, must be matched too) and
 * the class it opens, an Activity (started by navigation) or a Fragment (placed by the main tab).
 */
public class RouteClassInfo {
    public String url;
    public String activityClass;
}
