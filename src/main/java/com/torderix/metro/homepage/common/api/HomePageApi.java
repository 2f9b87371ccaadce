package com.torderix.metro.homepage.common.api;

import com.torderix.metro.homepage.common.api.entity.TripResult;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页api (the app's own API; HomePageApi in api.bas serves the bas API).
 */
public class HomePageApi extends BaseApi {

    private static HomePageService getService() {
        return getService(HomePageService.class);
    }

    /**
     * 查询用户未完成行程. An unfinished trip comes back as errcode 1103 or 1104 with its message.
     */
    public static Observable<BaseResponse<TripResult>> getUserTrip(String userId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userId", userId);
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getService().getUserTrip(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
