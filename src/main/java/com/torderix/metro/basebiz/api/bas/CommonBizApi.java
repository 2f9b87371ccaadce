/*
 * Builds the signed calls of the bas business API. Each method fills a HashMap and turns it into a
 * JSON string with mapToJson. That one string goes to getExtendHeaderMap and to the service as the
 * body. The Observable it returns does nothing until the caller subscribes.
 */
package com.torderix.metro.basebiz.api.bas;

import com.torderix.metro.basebiz.api.entity.bas.ModuleGroupEntity;
import com.torderix.metro.basebiz.api.entity.bas.NoticeEntity;
import com.torderix.metro.basebiz.api.entity.bas.StationCongestionEntity;
import com.torderix.metro.basebiz.api.entity.bas.StationEntity;
import com.torderix.metro.basebiz.api.entity.bas.UserInfoResult;
import com.torderix.metro.basebiz.api.entity.bas.UserStatusEntity;
import com.torderix.metro.basebiz.api.entity.bas.UserTokenResult;
import com.torderix.metro.basebiz.api.entity.bas.VersionUpdateEntity;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.HotUpdateEntity;
import com.torderix.metro.tools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common business calls of the new (bas) API. Each call serialises its parameters once, signs
 * that same string into the headers and sends it; work runs on io and results arrive on the main
 * thread.
 */
public class CommonBizApi extends BaseApi {

    /**
     * The service is looked up through BaseApi on every call instead of being kept in a field.
     */
    private static CommonBizService getService() {
        return getExtendService(CommonBizService.class);
    }

    /**
     * The header map is derived from this exact body text, so any change to the body after this
     * call would leave the headers describing different text.
     */
    private static Map<String, String> headers(String body) {
        return getExtendHeaderMap(body, null);
    }

    /**
     * 获取用户信息
     */
    public static Observable<BaseResponse<UserInfoResult>> refreshUserInfo() {
        // An empty map is serialised and signed the same way as a filled one.
        String body = mapToJson(new HashMap<String, Object>());
        // headers(body) runs when this method is called, not on subscription, so a retry by
        // resubscribing reuses the same headers.
        return getService().refreshUserInfo(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 刷新用户token
     */
    public static Observable<BaseResponse<UserTokenResult>> refreshToken() {
        String body = mapToJson(new HashMap<String, Object>());
        return getService().refreshToken(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出登录
     */
    public static Observable<BaseResponse> doLogout() {
        // Logout answers with a raw BaseResponse, so subscribers see only its status.
        String body = mapToJson(new HashMap<String, Object>());
        return getService().logout(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询手机号是否已注册
     */
    public static Observable<BaseResponse<UserStatusEntity>> checkUser(String mobilePhone) {
        Map<String, Object> params = new HashMap<>();
        // The number is put in as given; a null value goes to mapToJson unchanged.
        params.put("mobile_phone", mobilePhone);
        String body = mapToJson(params);
        return getService().checkUser(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查模块（如路由文件）是否有新版本
     *
     * @param moduleName 模块名
     * @param version    本地版本
     */
    public static Observable<BaseResponse<HotUpdateEntity>> hotUpdateCheck(String moduleName, String version) {
        Map<String, Object> params = new HashMap<>();
        params.put("module_name", moduleName);
        // A null or empty local version is sent as "", so the module_version key is always
        // present.
        params.put("module_version", StringUtil.isEmpty(version) ? "" : version);
        // platform is fixed to "android" for hot-update checks, receipts and version checks.
        params.put("platform", "android");
        String body = mapToJson(params);
        return getService().hotUpdateCheck(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报模块更新结果
     *
     * @param errorCode 1 成功，其他为失败原因
     */
    public static Observable<BaseResponse> hotUpdateReceipt(String moduleName, String moduleVersion, int errorCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("module_name", moduleName);
        // Unlike hotUpdateCheck, moduleVersion here is not normalised, so a null version goes to
        // mapToJson as null.
        params.put("module_version", moduleVersion);
        // errorCode goes in as a boxed Integer rather than a string.
        params.put("result_code", errorCode);
        params.put("platform", "android");
        String body = mapToJson(params);
        return getService().hotUpdateReceipt(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查版本更新
     */
    public static Observable<BaseResponse<VersionUpdateEntity>> checkVersionUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        String body = mapToJson(params);
        return getService().checkVersionUpdate(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公告
     *
     * @param type   公告类型
     * @param region 展示区域
     */
    public static Observable<BaseResponse<List<NoticeEntity>>> getNotice(String type, String region) {
        Map<String, Object> params = new HashMap<>();
        params.put("notice_type", type);
        params.put("region", region);
        String body = mapToJson(params);
        return getService().getNotice(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取页面的菜单分组
     *
     * @param pageId          页面标识
     * @param lastPublishTime 本地缓存的发布时间，为空时取全部
     */
    public static Observable<BaseResponse<ModuleGroupEntity>> getModuleGroup(String pageId, String lastPublishTime) {
        // getModuleGroup and getModuleGroupV1 share moduleGroupBody, so both endpoints receive the
        // same parameters and differ only in the service method called.
        String body = moduleGroupBody(pageId, lastPublishTime);
        return getService().getModuleGroup(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取页面的菜单分组（v1接口）
     */
    public static Observable<BaseResponse<ModuleGroupEntity>> getModuleGroupV1(String pageId, String lastPublishTime) {
        String body = moduleGroupBody(pageId, lastPublishTime);
        return getService().getModuleGroupV1(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String moduleGroupBody(String pageId, String lastPublishTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_code", pageId);
        // A null or empty publish time is sent as "", the value that asks for every group.
        params.put("last_publish_time", StringUtil.isEmpty(lastPublishTime) ? "" : lastPublishTime);
        return mapToJson(params);
    }

    /**
     * 获取附近站点，离得最近的在前
     */
    public static Observable<BaseResponse<List<StationEntity>>> getNearbyStation(String latitude, String longitude) {
        // Coordinates stay strings and are sent exactly as the caller formatted them.
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        String body = mapToJson(params);
        return getService().getNearbyStation(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取站点拥挤度
     */
    public static Observable<BaseResponse<StationCongestionEntity>> getStationCongestion(String opId, String serviceId, String lineNo, String stationNo) {
        // All four identifiers are strings passed through without checks.
        Map<String, Object> params = new HashMap<>();
        params.put("op_id", opId);
        params.put("service_id", serviceId);
        params.put("line_no", lineNo);
        params.put("station_no", stationNo);
        String body = mapToJson(params);
        return getService().getStationCongestion(headers(body), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
