package com.torderix.msx.tyb.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A ride code seed from the server with its refresh and expiry times (milliseconds), for the user
 * key it was issued to.
 */
@Entity(tableName = "qr_code_seed", indices = [Index(value = ["seed"], unique = true)])
data class QrCodeSeed(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var intervalTime: Long = 0,
    var autoRefreshTime: Long = 0,
    var clickRefreshTime: Long = 0,
    var expireTime: Long = 0,
    var seedExpireTime: Long = 0,
    var systemTime: Long = 0,
    var offlineSeedCount: Int = 0,
    var payMethod: Int = 0,
    var seed: String? = null,
    var userKey: String? = null
)
