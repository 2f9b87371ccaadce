/*
 * Carries one footprint record across Android Parcel boundaries. writeToParcel writes all eleven
 * fields in constructor order, with the boolean stored as the int 1 or 0. The nested creator,
 * exposed through CREATOR, reads the fields back in exactly that order. Changing either side alone
 * misaligns every later field.
 */
package com.evsadex.obvefen.database

import android.os.Parcel
import android.os.Parcelable

data class ObveFenFootprintModel(
        var address: String,
        var date: Long,
        var isRead: Int,
        var isScratchDraw: Int,
        var link: String,
        var subTitle: String,
        var thumb: String,
        var title: String,
        var userID: String,
        var isGuaJiang: Boolean = true,
        var miterixMainKey: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeLong(date)
        parcel.writeInt(isRead)
        parcel.writeInt(isScratchDraw)
        parcel.writeString(link)
        parcel.writeString(subTitle)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeString(userID)
        // The boolean is rebuilt with readInt() != 0, so any nonzero int reads back as true.
        parcel.writeInt(if (isGuaJiang) 1 else 0)
        parcel.writeString(miterixMainKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FootprintModelCreator : Parcelable.Creator<ObveFenFootprintModel> {
        override fun createFromParcel(source: Parcel): ObveFenFootprintModel {
            // Arguments are read by position in write order. A null string in the parcel throws a
            // NullPointerException at its !!.
            return ObveFenFootprintModel(
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!! //miterixMainKey
            )
        }

        override fun newArray(size: Int): Array<ObveFenFootprintModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObveFenFootprintModel> = FootprintModelCreator()
    }
}
