/*
 * Parcelable creator that rebuilds a TorderixLatLng through its Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package com.torderix.maplocation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TorderixLatLng 的 Parcelable 构造器
 */
public class LatLngEntity implements Parcelable.Creator<TorderixLatLng> {

    @Override
    public TorderixLatLng createFromParcel(Parcel source) {
        return new TorderixLatLng(source);
    }

    @Override
    public TorderixLatLng[] newArray(int size) {
        return new TorderixLatLng[size];
    }
}
