/*
 * Loads advert data for three kinds of ad space (banner, launch splash and pop-up) from the local
 * store or from the server, and uploads advert logs. Server responses are flattened by convert
 * into AdvertInfo items that carry the ad-space settings and are sorted by sortNo. Splash fetches
 * write their result into BwtAdvertSpUtil storage and hand it to BwtAdSplashUtil. Pop-up fetches
 * publish the first item over EventBus instead of returning it. The static disposables hold the
 * latest in-flight splash and pop-up requests, so these requests are shared across all callers in
 * the process.
 */
package com.torderix.metro.bwtadui.data;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.bwtadui.api.BannerApi;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResult;
import com.torderix.metro.bwtadui.api.entity.UpdateAdvertInfo;
import com.torderix.metro.bwtadui.data.db.DataHelper;
import com.torderix.metro.bwtadui.event.RecePopUpAdvertEvent;
import com.torderix.metro.bwtadui.utils.BwtAdSplashUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BwtAdvertDataHelper {
    private static final String TAG = "BwtAdvertDataHelper";

    /**
     * Subscription of the latest splash request; cancelSplash disposes it before a new one starts,
     * so only the newest response updates the splash cache.
     */
    private static Disposable mServerDisposable;
    /**
     * Subscription of the latest pop-up request, replaced on each call to
     * getPopupAdvertsFromServer.
     */
    private static Disposable mPopServerDisposable;

    /**
     * 通过不同类型的广告位id从本地缓存拿取广告数据
     * @param context
     * @param adSpaceId
     * @param cityId
     * @param callback
     */
    public static Disposable getLocalAdvertBySpaceId(final int action, final Context context, final String adSpaceId, final int cityId, final BwtAdDataCallback<AdvertInfoResult> callback) {
        // The store is read on an io thread and the callback runs on the main thread; disposing
        // the returned Disposable before delivery means the callback is not invoked.
        return Observable.create(new ObservableOnSubscribe<AdvertInfoResult>() {
            @Override
            public void subscribe(ObservableEmitter<AdvertInfoResult> emitter) throws Exception {
                AdvertInfoResult result = new AdvertInfoResult();
                // An action other than 1, 2 or 3 leaves the fresh, empty AdvertInfoResult in
                // place, so the callback still gets a non-null result.
                switch (action) {
                    // 获取 banner 广告的时候
                    case 1:
                        result = BwtAdvertSpUtil.getEffectBannerAdvertInfo(context, cityId, adSpaceId);
                        break;
                    // 获取启动页广告的时候
                    case 2:
                        result = BwtAdvertSpUtil.getSplash(context, cityId, adSpaceId);
                        break;
                    // 获取弹窗闪屏广告的时候
                    case 3:
                        result = BwtAdvertSpUtil.getPopUpAdvert(context, cityId, adSpaceId);
                        break;
                    default:
                        break;
                }
                // RxJava 2 rejects null in onNext, so a missing stored result is replaced by an
                // empty AdvertInfoResult rather than reaching the error consumer.
                if (null != result) {
                    emitter.onNext(result);
                } else {
                    emitter.onNext(new AdvertInfoResult());
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvertInfoResult>() {
                    @Override
                    public void accept(AdvertInfoResult result) throws Exception {
                        if (null != callback) {
                            callback.onSucc(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != callback) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Returns an empty list for a null response, and never returns null.
     */
    public static List<AdvertInfo> convert(AdvertInfoResponse serverResponse) {
        List<AdvertInfo> ads = new ArrayList<AdvertInfo>();
        if (null == serverResponse) {
            return ads;
        }
        if (null == serverResponse.getAdvertisements() || serverResponse.getAdvertisements().isEmpty()) {
            //加载缺省图
            String defImage = serverResponse.getAdspaceDefaultResourcePath();
            // The default image is used only when it is a non-empty value starting with "http";
            // the item then carries just that resource path and no ad-space settings.
            if (!TextUtils.isEmpty(defImage) && defImage.startsWith("http")) {
                AdvertInfo item = new AdvertInfo();
                item.setResourceUploadPatch(defImage);
                ads.add(item);
            }
            return ads;
        }
        // These ad-space settings are read once and copied onto every converted item, so each
        // AdvertInfo is self-contained when cached on its own.
        int high = serverResponse.getAdspaceHigh();
        int wide = serverResponse.getAdspaceWide();
        String type = serverResponse.getAdspaceType();
        String autoCloseType = serverResponse.getAutoUserCloseType();
        int cCount = serverResponse.getCarouselNumber();
        int cInt = serverResponse.getCarouselInterval();
        int cLength = serverResponse.getAutoCloseSecond();
        String adSpaceCode = serverResponse.getAdspaceCode();
        String adSpaceId = serverResponse.getAdspaceId();
        String cityId = serverResponse.getCityId();
        int carouselNum = serverResponse.getCarouselNumber();
        int updateIn = serverResponse.getUpdateInterval();
        int i = 0;
        for (AdvertInfoResponse.AdvertInfoItem serverItem : serverResponse.getAdvertisements()) {
            AdvertInfo item = new AdvertInfo();
            item.setAdspaceId(adSpaceId);
            item.setAdspaceCode(adSpaceCode);
            item.setCityId(cityId);
            item.setAdspaceType(type);
            item.setCarouselNumber(cCount);
            item.setCarouselInterval(cInt);
            item.setAdspaceWide(wide);
            item.setAdspaceHigh(high);
            item.setAutoUserCloseType(autoCloseType);
            item.setAutoCloseSecond(cLength);
            item.setUpdateInterval(updateIn);

            item.setAdvertisementId(serverItem.getAdvertisementId());
            item.setEffectiveTime(serverItem.getEffectiveTime());
            item.setExpiryTime(serverItem.getExpiryTime());
            item.setUpdateTime(serverItem.getUpdateTime());
            item.setAdMaterielId(serverItem.getAdMaterielId());
            item.setMaterielType(serverItem.getMaterielType());
            item.setResourceUploadPatch(serverItem.getResourceUploadPatch());
            item.setJumpLink(serverItem.getJumpLink());
            item.setSortNo(serverItem.getSortNo());
            //容器类型和显示类型字段
            item.setContainerType(serverItem.getContainerType());
            item.setDisplayType(serverItem.getDisplayType());
            //背景颜色字段
            item.setBgColor(serverItem.getBgColor());
            ads.add(item);
            i++;
            // The limit is checked after the item is added, so at least one item is kept even when
            // carouselNumber is 0. It applies only to ad-space type "2": with carouselNumber 3 and
            // five adverts, three are kept. Other types keep all five.
            if (i >= carouselNum) {
                if ("2".equals(serverResponse.getAdspaceType())) {
                    break;
                }
            }
        }
        // Sorts by sortNo in descending order. For example, sortNo values 1, 3, 2 become 3, 2, 1,
        // so index 0 holds the highest sortNo.
        Collections.sort(ads, new Comparator<AdvertInfo>() {
            @Override
            public int compare(AdvertInfo st1, AdvertInfo st2) {
                return st2.getSortNo() - st1.getSortNo();
            }
        });

        return ads;
    }

    //convert一个list的广告。
    public static Map<String, List<AdvertInfo>> convertForMap(List<AdvertInfoResponse> serverResponses) {
        // Returns null, not an empty map, when there is no input, so callers must check for null.
        if (null == serverResponses || serverResponses.isEmpty()) {
            return null;
        }
        Map<String, List<AdvertInfo>> result = new HashMap<String, List<AdvertInfo>>();

        for (AdvertInfoResponse serverResponse : serverResponses) {

            // Responses whose advertisement list is missing or empty get no map entry.
            if (null == serverResponse || null == serverResponse.getAdvertisements() || serverResponse.getAdvertisements().isEmpty()) {
                continue;
            }
            List<AdvertInfo> infos = convert(serverResponse);
            String key = serverResponse.getAdspaceCode();
            // When two responses share an adspace code, the first one is kept and later ones are
            // ignored.
            if (!result.containsKey(key)) {
                result.put(key, infos);
            }
        }

        return result;
    }

    /**
     * 获取启动页广告
     * @param context
     * @param spaceId
     * @return
     */
    public static AdvertInfo getSplashAdvert(Context context, String spaceId){
        // Reads the stored splash for the current city synchronously, with no server call, and
        // returns only the first advert or null when none is stored.
        AdvertInfoResult result = BwtAdvertSpUtil.getSplash(context, CityManager.getCurrCityId(), spaceId);
        if (result != null && result.getAdvertInfos() != null && !result.getAdvertInfos().isEmpty()) {
            return result.getAdvertInfos().get(0);
        }
        return null;
    }

    /**
     * 获取启动页广告
     * @param context
     * @param spaceId
     */
    public static void refreshSplash(Context context, String spaceId){
        // Only triggers a background fetch; the refreshed advert becomes visible through
        // getSplashAdvert or the cache once the response has been handled.
        getSplashFromServer(context, spaceId);
    }

    //获取启动页广告
    public static void getSplashFromServer(Context context, String id) {
        String[] ids = {id};
        getAdvertsFromServer(context, ids);
    }

    //从服务端获取广告位的列表
    private static void getAdvertsFromServer(final Context context, final String[] spaceId) {
        // Cancelling first means overlapping refreshes cannot write the cache out of order; the
        // earlier request's result is simply dropped.
        cancelSplash();
        final int cityId = CityManager.getCurrCityId();
        // A current city id of 86 or less stops the call before any request is made.
        if (cityId <= 86) {
            return;
        }
        if (spaceId == null || spaceId.length == 0) {
            return;
        }
        mServerDisposable = BannerApi.getAdvertInfo(spaceId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {
                    @Override
                    protected void handleResult(BaseResponse<List<AdvertInfoResponse>> baseResponse) throws Exception {
                        super.handleResult(baseResponse);
                        // The fetch time is recorded before the content is checked, so an empty
                        // response also counts as a completed refresh.
                        BwtAdvertSpUtil.saveCacheSplashBannerTime(context, spaceId[0]);
                        // Only the first response in the result list is used, even though the
                        // request can carry several space ids.
                        if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().size() > 0
                                && baseResponse.getResult().get(0) != null && baseResponse.getResult().get(0).getAdvertisements() != null && !baseResponse.getResult().get(0).getAdvertisements().isEmpty()) {
                            List<AdvertInfo> infos = convert(baseResponse.getResult().get(0));

                            if (infos != null && !infos.isEmpty()) {
                                // Only the top advert after sorting is cached per city and space
                                // id, but the whole list is passed to loadAndSave.
                                BwtAdvertSpUtil.addSplash(context, "" + cityId, spaceId[0], infos.get(0));
                                int time = infos.get(0).getUpdateInterval();
                                // The update interval is stored under the city id alone, so it is
                                // shared by every splash space of that city.
                                BwtAdvertSpUtil.saveIntervalSplashBannerTime(context, "" + cityId + "", time);
                                //直接加载广告和缓存
                                BwtAdSplashUtil.loadAndSave(context, infos);
                            }

                        } else {
                            // An empty or missing response removes the cached splash for this city
                            // and space, so a stale advert is not shown again.
                            BwtAdvertSpUtil.clearAdvertByCityAndSpaceId(context, "" + cityId, spaceId[0]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only logged; the existing cache is left unchanged.
                        Logger.d(TAG, BwtAdvertDataHelper.class.getName(), "getAdvertsFromServer", "getAdvertsFromServer--> Consumer " + throwable.getMessage());

                    }
                });
    }

    /**
     * Always returns null. The advert arrives asynchronously as a RecePopUpAdvertEvent, which
     * carries the event and isChangeCity values back unchanged.
     */
    public static AdvertInfo getPopupAdvert(Context context, String id, String event, boolean isChangeCity) {
        String[] spaceIds = {id};
        getPopupAdvertsFromServer(context, spaceIds, false, event, isChangeCity);
        return null;
    }

    //从服务端获取弹窗广告位的列表
    private static void getPopupAdvertsFromServer(Context context, final String[] spaceId, final boolean isaLL, final String event, final boolean isChangeCity) {
        // Same city-id gate as the splash fetch: ids of 86 or less skip the request.
        int cityId = CityManager.getCurrCityId();
        if (cityId <= 86) {
            return;
        }
        if (spaceId == null || spaceId.length == 0) {
            return;
        }

        mPopServerDisposable = BannerApi.getAdvertInfo(spaceId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {
                    @Override
                    protected void handleResult(BaseResponse<List<AdvertInfoResponse>> baseResponse) throws Exception {
                        super.handleResult(baseResponse);
                        if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                            if (baseResponse.getResult().get(0) != null && baseResponse.getResult().get(0).getAdvertisements() != null && !baseResponse
                                    .getResult().get(0).getAdvertisements().isEmpty()) {
                                List<AdvertInfo> infos = convert(baseResponse.getResult().get(0));
                                // convert adds at least one item for a non-empty advertisement
                                // list, so index 0 exists here. Only the highest sortNo advert is
                                // posted, and nothing is posted when the response is empty.
                                EventBus.getDefault().post(new RecePopUpAdvertEvent(infos.get(0), event, isChangeCity));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged only and no event is posted, so subscribers get no
                        // notice of a failed pop-up fetch.
                        Logger.d(TAG, BwtAdvertDataHelper.class.getName(), "getPopupAdvertsFromServer", "getAdvertsFromServer--> Consumer " + throwable.getMessage());
                    }
                });
    }

    /**
     * 上传日志数据
     * @param logs
     * @param callBack
     */
    public static void updateLogs(List<UpdateAdvertInfo> logs, final DataHelper.UploadCallBack callBack) {
        // Uploads go out in batches of at most 99. The next batch is sent only after the previous
        // one succeeds. For example, 250 logs go as 99, then 99, then the last 51.
        if (logs.size() > 99) {
            final List<UpdateAdvertInfo> resultlists = logs.subList(0, 99);
            // The two subList views share the caller's list, so that list must not be changed
            // until the upload chain finishes.
            final List<UpdateAdvertInfo> residuelists = logs.subList(99, logs.size());
            BannerApi.updateLogs(resultlists)
                    .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                        @Override
                        protected void handleResult(BaseResponse baseResponse) throws Exception {
                            super.handleResult(baseResponse);
                            // The recursion reports success through the callback only from the
                            // final batch of 99 or fewer logs, so the callback fires once per
                            // chain.
                            updateLogs(residuelists, callBack);
                        }


                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callBack != null) {
                                // A failed batch stops the chain: later batches are not sent, and
                                // the callback gets false with the error message.
                                callBack.done(false, throwable.getMessage());
                            }
                        }
                    });
        } else {
            BannerApi.updateLogs(logs)
                    .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                        @Override
                        protected void handleResult(BaseResponse baseResponse) throws Exception {
                            super.handleResult(baseResponse);
                            if (callBack != null) {
                                callBack.done(true, "success");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callBack != null) {
                                callBack.done(false, throwable.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Splits the list into pages of at most pageSize using ceiling division. For example, 250
     * items with pageSize 99 give (250 + 98) / 99 = 3 pages of 99, 99 and 52. The pages are
     * subList views of the input list.
     */
    private static List<List<UpdateAdvertInfo>> splitList(List<UpdateAdvertInfo> list, int pageSize) {
        int listSize = list.size();
        int page = (listSize + (pageSize - 1)) / pageSize;
        List<List<UpdateAdvertInfo>> listArray = new ArrayList<>(page);
        for (int i = 0; i < page; i++) {
            List<UpdateAdvertInfo> subList = list.subList(i * pageSize,
                    Math.min((i + 1) * pageSize, listSize));
            listArray.add(subList);
        }
        return listArray;
    }

    /**
     * Disposes the splash request only while it is still running, and always leaves the field null
     * afterwards.
     */
    private static void cancelSplash() {
        if (mServerDisposable != null && !mServerDisposable.isDisposed()) {
            mServerDisposable.dispose();
            mServerDisposable = null;
        }
        mServerDisposable = null;
    }

    /**
     * Does the same for the pop-up request field as cancelSplash does for the splash request.
     */
    private static void cancelPop() {
        if (mPopServerDisposable != null && !mPopServerDisposable.isDisposed()) {
            mPopServerDisposable.dispose();
            mPopServerDisposable = null;
        }
        mPopServerDisposable = null;
    }

}
