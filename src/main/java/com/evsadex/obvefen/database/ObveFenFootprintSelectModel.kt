/*
 * Describes a footprint query by title, page, size and a start and end time. It is passed between
 * components as a Parcelable whose writer and creator handle the same five fields in the same
 * order.
 */
package com.evsadex.obvefen.database

import android.os.Parcel
import android.os.Parcelable

data class ObveFenFootprintSelectModel(
    var title: String = "",
    var page: Int = 0,
    var size: Int = -1,
    var startTime: Long = 0,
    var endTime: Long = 0
) : Parcelable {
    /**
     * Parcel values carry no names, so this order must match createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(page)
        parcel.writeInt(size)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FootprintSelectModelCreator : Parcelable.Creator<ObveFenFootprintSelectModel> {
        override fun createFromParcel(source: Parcel): ObveFenFootprintSelectModel {
            return ObveFenFootprintSelectModel(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<ObveFenFootprintSelectModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObveFenFootprintSelectModel> =
            FootprintSelectModelCreator()
    }
}
