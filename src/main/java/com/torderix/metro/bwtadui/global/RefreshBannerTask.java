/*
 * Refreshes the cached advert lists for the space ids that TorderixAdManager.getRefreshSpaceIds
 * returns, for the current city. execute cancels any earlier request, checks its inputs, then
 * subscribes to BannerApi.getAdvertInfo. On a result, each space's list is saved under the city id
 * and space id along with the current time, and then the city's refresh time is saved. Errors are
 * only logged.
 */
package com.torderix.metro.bwtadui.global;

import android.content.Context;

import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.bwtadui.TorderixAdManager;
import com.torderix.metro.bwtadui.api.BannerApi;
import com.torderix.metro.bwtadui.api.entity.AdvertInfo;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResponse;
import com.torderix.metro.bwtadui.api.entity.AdvertInfoResult;
import com.torderix.metro.bwtadui.data.BwtAdvertDataHelper;
import com.torderix.metro.bwtadui.data.BwtAdvertSpUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class RefreshBannerTask implements AsyncTask {

    private static final String TAG = "RefreshBannerTask";

    /**
     * Subscription of the request in flight; cancel disposes it so that repeated execute calls
     * leave at most one request running.
     */
    private Disposable mDisposable;
    private Context mContext;

    public RefreshBannerTask(Context context) {
        this.mContext = context;
    }


    @Override
    public void cancel() {
        if (this.mDisposable != null && !mDisposable.isDisposed()) {
            this.mDisposable.dispose();
            this.mDisposable = null;
        }
        this.mDisposable = null;
    }

    @Override
    public void execute() {
        // Cancel first so that only the latest request can write to the cache.
        this.cancel();
        String[] ids = TorderixAdManager.getInstance().getRefreshSpaceIds();
        final int cityId = CityManager.getCurrCityId();
        // City ids of 86 or less skip the refresh entirely.
        if (cityId <= 86) {
            return;
        }
        if (ids == null || ids.length == 0) {
            return;
        }
        if (mContext == null) {
            return;
        }
        this.mDisposable = BannerApi.getAdvertInfo(ids).subscribe(new BaseApiResultConsumer<BaseResponse<List<AdvertInfoResponse>>>() {

            @Override
            protected void handleResult(BaseResponse<List<AdvertInfoResponse>> listBaseResponse) throws Exception {
                super.handleResult(listBaseResponse);
                if (listBaseResponse != null) {
                    Map<String, List<AdvertInfo>> map = BwtAdvertDataHelper.convertForMap(listBaseResponse.getResult());
                    // Each map entry, whose key is used as the space id when saving, becomes one
                    // cached AdvertInfoResult stamped with the current time.
                    for (Map.Entry<String, List<AdvertInfo>> entry : map.entrySet()) {
                        AdvertInfoResult result = new AdvertInfoResult();
                        result.setCacheTime(System.currentTimeMillis());
                        result.setAdvertInfos(entry.getValue());
                        // The list's refresh interval is taken from its first advert.
                        result.setUpdateInterval(entry.getValue().get(0).getUpdateInterval());
                        BwtAdvertSpUtil.saveAdvertByCityAndSpaceId(mContext, "" + cityId, entry.getKey(), result);
                    }
                }
                // Saved even when the response is null, so the city's refresh time moves forward
                // without new advert data.
                BwtAdvertSpUtil.saveCacheAllBannerTime(mContext, "" + cityId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error only a debug log is written; the cached adverts and the refresh time
                // stay as they were.
                Logger.d(TAG, RefreshBannerTask.class.getName(), "execute", "getAdvertsFromServer--> Consumer " + throwable.getMessage());
            }
        });
    }
}
