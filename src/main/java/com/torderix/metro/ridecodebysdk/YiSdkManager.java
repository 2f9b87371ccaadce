/*
 * Lazily created singleton that caches the Yi SDK's city list and opens its QR code page.
 * getCityList returns the shared list at once. When the list has fewer than two entries, or an
 * update is forced, it also starts an asynchronous SDK request. The SDK callback rebuilds the list
 * with the app's current city first, followed by the converted SDK cities, then notifies the
 * weakly held listener. Callers hold the same list instance that later callbacks clear and refill.
 */
package com.torderix.metro.ridecodebysdk;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.ridecodebysdk.entity.CityEntity;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.yisdk.BwtYiiSdk;
import com.torderix.yisdk.yientity.ServiceListInfo;
import com.torderix.yisdk.yientity.YXCityInfo;
import com.torderix.yisdk.yientity.YXOnGetCityCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class YiSdkManager {

    /**
     * The same instance is returned to callers and mutated by the callbacks. After any callback,
     * its first entry is the app's current city.
     */
    private final List<CityEntity> mCityList = new ArrayList<>();

    /**
     * Held weakly, so registering a listener does not keep it alive. Once it is collected, results
     * are dropped. A null argument keeps the previous listener.
     */
    private WeakReference<IOnCityListCallbackListener> mListener;

    private YiSdkManager() {

    }

    public void setCityListCallbackListener(IOnCityListCallbackListener listener) {
        if (listener != null) {
            mListener = new WeakReference<>(listener);
        }
    }

    public List<CityEntity> getCityList(Context context) {
        return getCityList(context, false);
    }

    public List<CityEntity> getCityList(Context context, boolean needUpdated) {
        // Fewer than two entries means the list is empty or holds only the current city, for
        // example after a failure or an empty response, so another fetch starts. The returned list
        // reflects the state before the response arrives; on the first call it is empty.
        if (mCityList.size() < 2 || needUpdated) {
            getCityListFromSdk(context);
        }
        return mCityList;
    }

    private void getCityListFromSdk(Context context) {
        String userId = UserManager.getInstance(context).getUserInfo().getUserId();
        String mobile = UserManager.getInstance(context).getUserInfo().getMobile();
        BwtYiiSdk.getInstance().getCityList(userId, mobile, new YXOnGetCityCallBack() {
            @Override
            public void onSuccess(List<YXCityInfo> list) {
                // Success replaces the whole content. A null list leaves only the current-city
                // entry.
                resetCityList();
                if (list != null) {
                    mCityList.addAll(conversion(list));
                }
                if (mListener != null && mListener.get() != null) {
                    mListener.get().onSuccess(mCityList);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Failure also leaves just the current city, so the next getCityList call fetches
                // again.
                resetCityList();
                if (mListener != null && mListener.get() != null) {
                    mListener.get().onFail(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 跳转易行出码页
     *
     * @param context
     * @param cityId
     * @param cityName
     * @param cardId
     * @param cardName
     */
    public void openRideCodePageByCity(Context context, String cityId, String cityName, String cardId, String cardName) {
        String userId = UserManager.getInstance(context).getUserInfo().getUserId();
        String mobile = UserManager.getInstance(context).getUserInfo().getMobile();
        BwtYiiSdk.getInstance().loadQRCodePage(context, userId, mobile, cityId, cityName, cardId, cardName);
    }

    private void resetCityList() {
        mCityList.clear();
        CityEntity item = new CityEntity();
        // The city id from CityManager is turned into a string. The entry is marked opened, and
        // its card fields are left unset.
        item.setCityId(String.valueOf(CityManager.getCurrCityId()));
        item.setCityName(CityManager.getCurrCityName());
        item.setHasOpened(true);
        mCityList.add(0, item);
    }

    private List<CityEntity> conversion(List<YXCityInfo> list) {
        List<CityEntity> result = new ArrayList<>();
        if (list != null) {
            for (YXCityInfo item : list) {
                CityEntity entity = new CityEntity();
                entity.setCityId(item.getCityCode());
                entity.setCityName(item.getCityName());
                // A city with no services gets empty card fields and is marked not opened.
                // Otherwise only the first service counts, and the city is opened only when its
                // openStatus is "1". For example, services with openStatus "0" then "1" give
                // hasOpened false.
                if (item.getServiceList() == null || item.getServiceList().isEmpty()) {
                    entity.setCardId("");
                    entity.setCardName("");
                    entity.setCityIcon("");
                    entity.setHasOpened(false);
                } else {
                    ServiceListInfo info = item.getServiceList().get(0);
                    entity.setCardId(info.getCardId());
                    entity.setCardName(info.getCardName());
                    entity.setCityIcon(info.getLogoUrl());
                    entity.setHasOpened(TextUtils.equals("1", info.getOpenStatus()));
                }
                result.add(entity);
            }
        }
        return result;
    }


    public interface IOnCityListCallbackListener {

        void onSuccess(List<CityEntity> result);

        void onFail(String errCode, String errMsg);
    }


    /**
     * The holder class is initialized on the first call, so the instance is created once, when it
     * is first requested.
     */
    public static YiSdkManager getInstance() {
        return YiSdkManagerHolder.sInstance;
    }

    private static class YiSdkManagerHolder {
        private final static YiSdkManager sInstance = new YiSdkManager();
    }
}
