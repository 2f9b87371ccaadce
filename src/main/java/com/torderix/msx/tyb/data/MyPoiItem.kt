package com.torderix.msx.tyb.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A place the user searched for, kept per city with the time it was last used.
 */
@Entity(tableName = "poi")
data class MyPoiItem(
    @PrimaryKey
    var poiId: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var title: String = "",
    var typeCode: String = "",
    var snippet: String = "",
    var time: Long = 0,
    var cityCode: String = ""
)
