package com.torderix.msx.tyb.data.dao

import androidx.room.Dao

/**
 * Searched places (table poi). Nothing in the app reads or writes them yet.
 */
@Dao
interface PoiDao
