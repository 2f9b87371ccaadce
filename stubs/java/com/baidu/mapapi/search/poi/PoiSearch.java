/*
 * Stand-in for the Baidu map SDK, which is not served. A keyword search in a city asks Android's
 * Geocoder for "city keyword" (up to 10 places, on a background thread) and reports the places it
 * knows on the main thread; with no Geocoder, or nothing found, the result is RESULT_NOT_FOUND.
 * A search already started still reports after destroy().
 */
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Only the city and keyword reach the query. The tag and scope the option holds are never
     * read, unlike the SDK, where the tag narrows the kind of place and the scope chooses basic or
     * detailed info.
     */
    public boolean searchInCity(final PoiCitySearchOption option) {
        final OnGetPoiSearchResultListener listener = mListener;
        if (option == null || listener == null) {
            return false;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PoiInfo> pois = find(option);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetPoiResult(new PoiResult(pois));
                    }
                });
            }
        }, "poi-search").start();
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    private static List<PoiInfo> find(PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        if (SDKInitializer.getContext() == null || !Geocoder.isPresent() || option.mKeyword == null) {
            return pois;
        }
        String query = (option.mCity == null ? "" : option.mCity + " ") + option.mKeyword;
        try {
            List<Address> addresses = new Geocoder(SDKInitializer.getContext(), Locale.CHINA).getFromLocationName(query, 10);
            if (addresses == null) {
                return pois;
            }
            for (Address address : addresses) {
                // The city limit is kept only as a substring match, in either direction, against
                // the address's locality, so an address with no locality passes it.
                if (option.mCityLimit && option.mCity != null && address.getLocality() != null
                        && !address.getLocality().contains(option.mCity) && !option.mCity.contains(address.getLocality())) {
                    continue;
                }
                PoiInfo info = new PoiInfo();
                info.name = address.getFeatureName() != null ? address.getFeatureName() : option.mKeyword;
                info.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                info.city = address.getLocality();
                if (address.hasLatitude() && address.hasLongitude()) {
                    info.location = new LatLng(address.getLatitude(), address.getLongitude());
                }
                pois.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pois;
    }
}
