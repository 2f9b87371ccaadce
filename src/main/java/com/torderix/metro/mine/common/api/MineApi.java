/*
 * Wraps each MineService call in a static method that builds the request the same way: put the
 * parameters in a string map, serialize it with strMapToJson, pass that JSON to getHeaderMap to
 * get the headers, then send both through the Retrofit service. Requests without parameters still
 * send the serialized empty map. Every method subscribes on the IO scheduler. Only getAccountInfo
 * and the two coupon queries also deliver results on the Android main thread, so subscribers of
 * the others must switch threads themselves before touching views.
 */
package com.torderix.metro.mine.common.api;

import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.mine.common.Util.ConstantsUtils;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineApi extends BaseApi{

    private static final String URL_COUPON_HASNEWCARD = "card/coupon/statistics";
    private static final String URL_COUPON_URL_GETNOTCOUNT = "card/coupon/getNotActivedCount";

    /**
     * Obtains the MineService implementation through BaseApi's getService(Class). Each API method
     * calls this afresh rather than caching the result here.
     */
    public static MineService getService() {
        return getService(MineService.class);
    }
        /**
         * 意见建议提交
         *
         * @param userId
         * @param suggestionType
         * @param suggestionTime
         * @param suggestionContent
         * @param picFileNames
         * @param remark
         * @return
         */
    public static Observable<BaseResponse> submitSuggestion(String userId, String suggestionType,
                                                            String suggestionTime, String suggestionContent,
                                                            String picFileNames, String remark) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userId", userId);
        bodyMap.put("suggestionType", suggestionType);
        bodyMap.put("suggestionTime", suggestionTime);
        bodyMap.put("suggestionContent", suggestionContent);
        // picFileNames is left out of the body entirely when empty, while remark and the other
        // fields are put even when null.
        if (!StringUtil.isEmpty(picFileNames)) {
            bodyMap.put("picFileNames", picFileNames);
        }
        bodyMap.put("remark", remark);
        String bodyJson = strMapToJson(bodyMap);
        // The headers are computed from the exact JSON string that is sent. The body must
        // therefore be complete before this call, and the same string must then be passed to the
        // service.
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getService()
                .submit(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }
    /**
     * 获取七牛上传token
     *
     * @param userId
     * @return
     */
    public static Observable<BaseResponse<QiniuTokenResult>> getUpToken(String userId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userId", userId);
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getService()
                .getUptoken(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取账户信息
     *
     * @return
     */
    public static Observable<BaseResponse<AccountResult>> getAccountInfo() {
        Map<String, String> bodyMap = new HashMap<>();
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        // This is the only method here that also sets unsubscribeOn, so disposing the subscription
        // runs on the IO scheduler too. Its results arrive on the main thread.
        return getService()
                .getAccountInfo(headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取账户列表
     *
     * @return
     */
    public static Observable<BaseResponse<BalanceAccountResult>> queryBalanceAccounts() {
        Map<String, String> bodyMap = new HashMap<>();
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        // No observeOn is applied, so results are not moved to the main thread.
        return getService()
                .queryBalanceAccounts(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取账户余额详情
     * @param accountId 账号id
     * @return
     */
    public static Observable<BaseResponse<BalanceResult>> queryBalanceDetail(String accountId) {
        Map<String, String> bodyMap = new HashMap<>();
        // The account id goes in under the snake_case key account_id, matching the keys of the
        // response types rather than the camelCase keys of the suggestion request.
        bodyMap.put("account_id", accountId);
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        return getService()
                .queryBalance(headerMap, bodyJson)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取需要激活的票券数量
     */
    public static Observable<BaseResponse<Integer>> queryCouponNum() {
        Map<String, String> bodyMap = new HashMap<>();
        String bodyJson = strMapToJson(bodyMap);
        Map<String, String> headerMap = getHeaderMap(bodyJson, null);
        // The response payload is a bare Integer count wrapped in BaseResponse.
        return getService()
                .queryActivedCount(ConstantsUtils.getInstance().getMineCouponUrl() + URL_COUPON_URL_GETNOTCOUNT, headerMap, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取券卡统计，用于判断是否有新卡
     */
    public static Observable<BaseResponse<CounponStatistics>> queryCouponHasNew() {
        Map<String, String> mapParams = new HashMap<>();
        String body = strMapToJson(mapParams);
        Map<String, String> headerMap = getHeaderMap(body, null);
        return getService()
                .ifHasNewCard(ConstantsUtils.getInstance().getMineCouponUrl() + URL_COUPON_HASNEWCARD, headerMap, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
