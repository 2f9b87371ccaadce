/*
 * Declares the Room database with three tables and a DAO accessor for each, and keeps one shared
 * instance per process.
 */
package com.torderix.msx.tyb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torderix.msx.tyb.data.Ads
import com.torderix.msx.tyb.data.MyPoiItem
import com.torderix.msx.tyb.data.QrCodeSeed
import com.torderix.msx.tyb.data.dao.AdsDao
import com.torderix.msx.tyb.data.dao.PoiDao
import com.torderix.msx.tyb.data.dao.QrCodeSeedDao

/**
 * The app's database (version 3): searched places, ride code seeds and splash ads. Room's
 * implementation is AppDatabase_Impl beside this class.
 */
@Database(entities = [MyPoiItem::class, QrCodeSeed::class, Ads::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun poiDao(): PoiDao

    abstract fun qrCodeSeedDao(): QrCodeSeedDao

    abstract fun adsDao(): AdsDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check inside synchronized stops two threads each building one. The application
            // context avoids holding an Activity; a version change without a migration makes Room
            // drop and recreate the tables, losing stored rows.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "tyb.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
