/*
 * Stand-in for the Baidu map SDK, which is not served: the routes of a public transport search.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
    private final List<TransitRouteLine> mRouteLines = new ArrayList<>();

    TransitRouteResult(List<TransitRouteLine> routeLines) {
        if (routeLines != null) {
            mRouteLines.addAll(routeLines);
        }
        error = mRouteLines.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<TransitRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
