/*
 * Holds a location as latitude and longitude plus the same values scaled by one million, together
 * with province, city, address and area code, and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. The bdLocation field is
 * not written, so it arrives null.
 */
package com.torderix.maplocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;

public class TorderixLatLng implements Parcelable {
    private static final String CLASS_NAME = TorderixLatLng.class.getSimpleName();
    public final double latitude;
    public final double longitude;
    public final double latitudeE6;
    public final double longitudeE6;

    public String address;//地址
    public String province;//省份
    public String city;//地区
    /**
     * 百度定位结果
     */
    public BDLocation bdLocation;
    /**
     * 地区编码
     */
    public String adCode;


    public TorderixLatLng(double lat, double lon, String provinceName,
                       String cityName, String adcode) {
        // A NaN or infinite value for either coordinate sets all four coordinate fields to zero.
        if (!Double.isNaN(lat) && !Double.isNaN(lon) && !Double.isInfinite(lat) && !Double.isInfinite(lon)) {
            // Latitude and longitude are recomputed from the scaled values; e.g. 31.2 becomes
            // 31200000.0 and then 31.2 again. The E6 fields stay doubles and are not rounded.
            this.latitudeE6 = lat * 1000000.0D;
            this.longitudeE6 = lon * 1000000.0D;
            this.latitude = this.latitudeE6 / 1000000.0D;
            this.longitude = this.longitudeE6 / 1000000.0D;
        } else {
            this.latitude = this.latitudeE6 = this.longitude = this.longitudeE6 = 0.0D;
        }
        // Text fields are kept even when the coordinates were zeroed; address stays null until the
        // caller sets it.
        this.province = provinceName;
        this.city = cityName;
        this.adCode = adcode;

    }

    protected TorderixLatLng(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        latitudeE6 = in.readDouble();
        longitudeE6 = in.readDouble();

        address = in.readString();
        province = in.readString();
        city = in.readString();
        adCode = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(latitudeE6);
        dest.writeDouble(longitudeE6);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(adCode);

    }

    @Override
    public String toString() {
        return "TorderixLatLng{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", latitudeE6=" + latitudeE6 +
                ", longitudeE6=" + longitudeE6 +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", adCode='" + adCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<TorderixLatLng> CREATOR = new LatLngEntity();
}
