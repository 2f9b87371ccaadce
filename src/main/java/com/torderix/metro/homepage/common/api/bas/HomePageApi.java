/*
 * Static entry points for the home-page endpoints. Each one puts its arguments into a map and
 * turns it into a JSON string. It then builds the extra headers from that same string and calls
 * the matching HomePageService method. Work runs on the IO scheduler, and results come back on the
 * Android main thread.
 */
package com.torderix.metro.homepage.common.api.bas;

import com.torderix.metro.homepage.common.api.entity.bas.CommandUrl;
import com.torderix.metro.homepage.common.api.entity.bas.HomePageEntity;
import com.torderix.metro.homepage.common.api.entity.bas.UnilateralCount;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页api
 */
public class HomePageApi extends BaseApi {
    /**
     * The Retrofit service comes from BaseApi on every call. This class caches nothing.
     */
    private static HomePageService getService() {
        return getExtendService(HomePageService.class);
    }

    /**
     * 查询单边行程数量
     */
    public static Observable<BaseResponse<UnilateralCount>> getUserTrip(String serviceId) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("service_id", serviceId);
        String jsonParams = mapToJson(jsonMap);
        // The headers come from the exact body string. If the body changed after this line, it
        // would no longer match its headers.
        Map<String, String> extendHeaderMap = getExtendHeaderMap(jsonParams, null);
        return getService().getUserTrip(extendHeaderMap, jsonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 文本解析
     */
    public static Observable<BaseResponse<CommandUrl>> parseCommandText(String command) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("command", command);
        String jsonParams = mapToJson(jsonMap);
        Map<String, String> extendHeaderMap = getExtendHeaderMap(jsonParams, null);
        return getService().parseCommandText(extendHeaderMap, jsonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All values are sent as strings. For example, pageNo 2, pageSize 20 and pushFlag true become
     * "2", "20" and "true".
     */
    public static Observable<BaseResponse<HomePageEntity>> getHomePageData(String offSet, int pageNo, int pageSize, boolean pushFlag) {
        Map map = new HashMap<>();
        // The offset key is left out, not sent empty, when offSet has no text.
        if (!StringUtil.isEmpty(offSet)) {
            map.put("offset", offSet);
        }
        map.put("page_no", pageNo + "");
        map.put("page_size", pageSize + "");
        map.put("recommend", pushFlag + "");
        map.put("recommendCode", "TY_INDEX");
        // The timestamp makes every body different, so the headers are worked out again for each
        // request.
        map.put("request_time", System.currentTimeMillis() + "");

        // The map is raw-typed, so the string-map serializer is used rather than mapToJson.
        String jsonParams = strMapToJson(map);

        Map<String, String> headerMap = getExtendHeaderMap(jsonParams, null);
        return getService().getHomePageData(headerMap, jsonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
