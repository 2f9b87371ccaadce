/*
 * Room queries over the ads table: insert or replace one ad, list the ads for one show position,
 * and clear the table.
 */
package com.torderix.msx.tyb.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torderix.msx.tyb.data.Ads

/**
 * The splash ads whose images are downloaded.
 */
@Dao
interface AdsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ads: Ads): Long

    /**
     * Highest adsId comes first, so the newest row leads.
     */
    @Query("SELECT * FROM ads WHERE showPosition = :showPosition ORDER BY adsId DESC")
    fun getAds(showPosition: Int): List<Ads>

    @Query("DELETE FROM ads")
    fun deleteAll()
}
