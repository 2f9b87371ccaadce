/*
 * Builds the two supported-city requests. Each one serializes an empty parameter map to a JSON
 * body, builds headers from that body with BaseApi helpers and calls the matching CityService
 * method. Each subscribes on the RxJava io scheduler so the request runs off the caller's thread.
 */
package com.torderix.metro.city.api;

import com.torderix.metro.city.entity.SupportCityResult;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CityApi extends BaseApi {

    private static CityService getService() {
        return getService(CityService.class);
    }

    private static CityService getExtendService() {
        return getExtendService(CityService.class);
    }

    public static Observable<BaseResponse<SupportCityResult>> getSupportCities() {
        Map<String, String> params = new HashMap<>();
        String apiBody = strMapToJson(params);
        final Map<String, String> headers = getHeaderMap(apiBody, null);
        return getService().getSupportCities(headers, apiBody).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse<SupportCityResult>> getSupportCitiesByBas() {
        Map<String, String> params = new HashMap<>();
        String apiBody = strMapToJson(params);
        // Uses the extend header map and extend service, so this request is set up differently
        // from getSupportCities.
        final Map<String, String> headers = getExtendHeaderMap(apiBody, null);
        return getExtendService().getSupportCitiesByBas(headers, apiBody).subscribeOn(Schedulers.io());
    }
}
