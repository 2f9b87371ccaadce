/*
 * Stand-in for the Baidu map SDK, which is not served. No transit network data is served, so a
 * public transport search finds no route: the listener gets RESULT_NOT_FOUND, on the main thread,
 * as it would for a search the service cannot answer. A search without both ends is refused
 * (false). A search already started still reports after destroy().
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final OnGetRoutePlanResultListener listener = mListener;
        if (option == null || option.mFrom == null || option.mTo == null || listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(new TransitRouteResult(Collections.<TransitRouteLine>emptyList()));
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
