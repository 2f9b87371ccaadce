package com.torderix.msx.tyb.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A splash ad. The server sends up to four image sizes; localPath is the downloaded image that the
 * ad page shows. linkType 2 opens linkUrl in the web page, openSecond is the countdown.
 */
@Entity(tableName = "ads")
data class Ads(
    @PrimaryKey(autoGenerate = true)
    var adsId: Long = 0,
    var id: Int = 0,
    var localPath: String? = null,
    var img1: String? = null,
    var img2: String? = null,
    var img3: String? = null,
    var img4: String? = null,
    var linkType: Int = 0,
    var linkUrl: String? = null,
    var openSecond: Int = 0,
    var title: String? = null,
    var showPosition: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(adsId)
        parcel.writeInt(id)
        parcel.writeString(localPath)
        parcel.writeString(img1)
        parcel.writeString(img2)
        parcel.writeString(img3)
        parcel.writeString(img4)
        parcel.writeInt(linkType)
        parcel.writeString(linkUrl)
        parcel.writeInt(openSecond)
        parcel.writeString(title)
        parcel.writeInt(showPosition)
    }

    override fun describeContents(): Int = 0

    /**
     * The largest image the server gave, the one that is downloaded for the splash.
     */
    fun imageUrl(): String? = listOf(img4, img3, img2, img1).firstOrNull { !it.isNullOrEmpty() }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ads> {
            override fun createFromParcel(parcel: Parcel): Ads = Ads(parcel)
            override fun newArray(size: Int): Array<Ads?> = arrayOfNulls(size)
        }
    }
}
