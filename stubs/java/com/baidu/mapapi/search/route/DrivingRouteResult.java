/*
 * Stand-in for the Baidu map SDK, which is not served: a result type the listener declares; the
 * stand-in search never produces it.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
