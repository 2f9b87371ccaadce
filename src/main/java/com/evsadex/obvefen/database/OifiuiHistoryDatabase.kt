package com.evsadex.obvefen.database

import androidx.room.RoomDatabase
import obvefen.FootprintDao

/**
 * Room generates the implementation of this class and of historyDao.
 */
abstract class OifiuiHistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): FootprintDao
}
