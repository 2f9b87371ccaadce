package com.torderix.router;

import com.torderix.router.entity.RouteClassInfo;

import java.util.List;
import java.util.Map;

/**
 * Called by Router.init each time a route file is loaded, before the routes are indexed: routes
 * by group (e.g. "login") and route names with the URL each stands for. Changes made to either map
 * are kept.
 */
public interface RouteInitInterceptor {
    void onIntercept(Map<String, List<RouteClassInfo>> routeMap, Map<String, String> nameMap);
}
