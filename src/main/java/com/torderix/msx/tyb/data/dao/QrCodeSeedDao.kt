package com.torderix.msx.tyb.data.dao

import androidx.room.Dao

/**
 * Ride code seeds (table qr_code_seed). Nothing in the app reads or writes them yet.
 */
@Dao
interface QrCodeSeedDao
