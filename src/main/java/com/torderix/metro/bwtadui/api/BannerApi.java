/*
 * Builds the request bodies for the ad and news endpoints: every method puts its fields into a
 * map, turns it into JSON, picks the signing headers and the Retrofit service by the same isNewApi
 * flag, and returns the resulting Observable. Each URL comes from a getter on TorderixAdManager,
 * so the service interface carries no paths. Only getAdvertInfo and updateLogs send the
 * application type.
 */
package com.torderix.metro.bwtadui.api;

import android.text.TextUtils;

import com.torderix.metro.basebiz.api.entity.NewsEntity;
import com.torderix.metro.basebiz.api.entity.NewsTagEntity;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.bwtadui.api.entity.UpdateAdvertInfo;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call builds a JSON body, signs that exact string, adds the ad manager's headers and posts
 * to a URL taken from TorderixAdManager. Work is subscribed on io and observed on the main thread.
 */
public class BannerApi extends BaseApi {
    private static final String TAG = "BannerApi";

    /**
     * isNewApi selects the extend service here and the extend header map in each caller; both
     * reads must see the same value so the signature matches the service used.
     */
    private static BannerService getService() {
        if (TorderixAdManager.getInstance().isNewApi()) {
            return getExtendService(BannerService.class);
        } else {
            return getService(BannerService.class);
        }
    }

    /**
     * 获取广告信息
     */
    public static Observable<BaseResponse<List<AdvertInfoResponse>>> getAdvertInfo(String[] sAdspaceCodes) {
        Map<String, Object> paramMap = new HashMap<>();
        //添加广告位
        paramMap.put("adspace_codes", sAdspaceCodes);
        //添加AppType
        paramMap.put("app_application_type", TorderixAdManager.getInstance().getApplicationType());
        // A fresh timestamp in milliseconds is added on each call, so two calls with the same
        // codes yield different bodies and signatures.
        paramMap.put("request_time", System.currentTimeMillis());
        // The string is built once and used both for signing and as the body, so changes to
        // paramMap after this line reach neither.
        String requestBody = mapToJson(paramMap);
        Map<String, String> signParams = null;
        if (TorderixAdManager.getInstance().isNewApi()) {
            signParams = getExtendHeaderMap(requestBody, null);
        } else {
            signParams = getHeaderMap(requestBody, null);
        }
        // The manager's getHeaderMap takes the signing map and returns the headers that are
        // actually sent.
        Map<String, String> headerMap = TorderixAdManager.getInstance().getHeaderMap(signParams);
        // The URL from getGetAdUrl goes in as @Url, so Retrofit uses it as is when absolute or
        // resolves it against the base URL when relative.
        return getService().getAdvertInfo(TorderixAdManager.getInstance().getGetAdUrl(), headerMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上送广告统计
     */
    public static Observable<BaseResponse> updateLogs(List<UpdateAdvertInfo> advertInfoList) {
        Map<String, Object> paramMap = new HashMap<>();
        //添加AppType
        paramMap.put("app_application_type", TorderixAdManager.getInstance().getApplicationType());
        // The statistics list is serialized as given, and unlike getAdvertInfo no request_time is
        // added.
        paramMap.put("advertisements", advertInfoList);
        String requestBody = mapToJson(paramMap);
        Map<String, String> signParams = null;
        if (TorderixAdManager.getInstance().isNewApi()) {
            signParams = getExtendHeaderMap(requestBody, null);
        } else {
            signParams = getHeaderMap(requestBody, null);
        }
        Map<String, String> headerMap = TorderixAdManager.getInstance().getHeaderMap(signParams);
        return getService().updateLogs(TorderixAdManager.getInstance().getAdNoticeUrl(), headerMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取列表，例如：本地新闻
     * <p>
     * cityId 城市id
     * tagId  新闻分类id，为空时不传
     */
    public static Observable<BaseResponse<List<NewsEntity>>> getHomeList(String recommandCode, String cityId, String tagId) {
        Map<String, Object> paramMap = new HashMap<>();
        // The parameter is sent under the key recommendCode.
        paramMap.put("recommendCode", recommandCode);
        paramMap.put("cityId", cityId);
        // A null or empty tagId leaves the key out of the body instead of sending an empty value.
        if (!TextUtils.isEmpty(tagId)) {
            paramMap.put("tagId", tagId);
        }
        String requestBody = mapToJson(paramMap);
        Map<String, String> signParams = null;
        if (TorderixAdManager.getInstance().isNewApi()) {
            signParams = getExtendHeaderMap(requestBody, null);
        } else {
            signParams = getHeaderMap(requestBody, null);
        }
        Map<String, String> headerMap = TorderixAdManager.getInstance().getHeaderMap(signParams);
        // getHomeList on the manager supplies the URL here, not data.
        return getService().getHomeList(TorderixAdManager.getInstance().getHomeList(), headerMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取新闻标签
     */
    public static Observable<BaseResponse<List<NewsTagEntity>>> getNewsTagList(String cityId) {
        Map<String, Object> paramMap = new HashMap<>();
        // Only cityId is sent; this body has no application type or timestamp.
        paramMap.put("cityId", cityId);
        String requestBody = mapToJson(paramMap);
        Map<String, String> signParams = null;
        if (TorderixAdManager.getInstance().isNewApi()) {
            signParams = getExtendHeaderMap(requestBody, null);
        } else {
            signParams = getHeaderMap(requestBody, null);
        }
        Map<String, String> headerMap = TorderixAdManager.getInstance().getHeaderMap(signParams);
        return getService().getNewsTagList(TorderixAdManager.getInstance().getNewsTag(), headerMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
