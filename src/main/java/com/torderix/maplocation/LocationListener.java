/*
 * Turns each Baidu location fix into a TorderixLatLng and hands it to the callback given at
 * construction, logging a readable summary of the fix on the way. Missing province, city and ad
 * code become empty strings. A fix at exactly 0,0 is swapped for a fixed fallback coordinate that
 * carries no region, address or raw fix. Point-of-interest callbacks are only logged.
 */
package com.torderix.maplocation;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.torderix.metro.logger.Logger;

/**
 * Adapts Baidu location callbacks into TorderixLatLng values and forwards each one to a single
 * LocationCallBack.
 */
public class LocationListener extends BDAbstractLocationListener {

    /**
     * Set once in the constructor and may be null; delivery checks it on each fix rather than at
     * construction.
     */
    private LocationCallBack       callBack;


    public LocationListener(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if(bdLocation == null){
            return;
        }

        // Logged before the callback check, so a fix is still logged when nobody listens.
        Logger.d("TorderixLocation", getClass().getName(), "onReceiveLocation", getMsg(bdLocation).toString());

        // Empty strings replace missing region fields, so TorderixLatLng never gets null for
        // province, city or adCode.
        String province = "";
        String city = "";
        String adCode = "";

        if (!TextUtils.isEmpty(bdLocation.getProvince())) {
            province = bdLocation.getProvince();
        }

        if (!TextUtils.isEmpty(bdLocation.getCity())) {
            city = bdLocation.getCity();
        }

        if (!TextUtils.isEmpty(bdLocation.getAdCode())) {
            adCode = bdLocation.getAdCode();
        }
        TorderixLatLng latLng = new TorderixLatLng(bdLocation.getLatitude(), bdLocation.getLongitude(), province, city, adCode);
        // Not defaulted like the region fields, so address keeps whatever the fix holds, null
        // included.
        latLng.address = bdLocation.getAddrStr();
        latLng.bdLocation = bdLocation;

        // 经纬度均为0时使用默认坐标
        if(bdLocation.getLatitude() == 0d && bdLocation.getLongitude() == 0d){
            // The replacement is built fresh, so the address and bdLocation set above are dropped
            // and the region fields are empty strings instead of the ones read from the fix.
            double devLatitude = 31.581493;
            double devLongitue = 120.306391;
            latLng = new TorderixLatLng(devLatitude, devLongitue,"","","");
        }

        if(callBack == null){
            return;
        }
        callBack.onReceiveLocation(latLng);
    }

    public void onReceivePoi(BDLocation bdLocation) {
        Logger.d("LocationHelper", getClass().getName(), "onReceivePoi", "onReceivePoionReceivePoi");
    }

    /**
     * Builds a log-only summary: city and a success note for GPS, network and offline fixes, a
     * failure note for server, network and criteria errors, nothing extra for any other type, then
     * the location description in every case.
     */
    private StringBuffer getMsg(BDLocation location){
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            // GPS定位结果
            sb.append("\ncity : ");
            sb.append(location.getCity());
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            // 网络定位结果
            sb.append("\ncity : ");

            sb.append(location.getCity());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");

        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            // 离线定位结果
            sb.append("\ncity : ");

            sb.append(location.getCity());
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.getLocationDescribe());
        return sb;
    }
}
