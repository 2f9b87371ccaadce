package com.torderix.msx.tyb.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One hit of a voice search: a title and the page it opens.
 */
data class VoiceSearchItem(
    var title: String = "",
    var link: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoiceSearchItem> {
            override fun createFromParcel(parcel: Parcel): VoiceSearchItem = VoiceSearchItem(parcel)
            override fun newArray(size: Int): Array<VoiceSearchItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * The speech service's answer: the recognised text is payload.result.
 */
data class VoviceResData(
    var payload: Payload = Payload()
) {
    data class Payload(var result: String = "")
}

/**
 * Why the ride code cannot be shown, with the picture, tip and button for it.
 */
data class QrError(
    var type: Int = 0,
    var errorImg: Int = 0,
    var errorTips: Int = 0,
    var errorButton: Int = 0
)
