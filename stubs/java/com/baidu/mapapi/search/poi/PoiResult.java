/*
 * Stand-in for the Baidu map SDK, which is not served: the places of a keyword search.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> mPois = new ArrayList<>();

    PoiResult(List<PoiInfo> pois) {
        if (pois != null) {
            mPois.addAll(pois);
        }
        error = mPois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
