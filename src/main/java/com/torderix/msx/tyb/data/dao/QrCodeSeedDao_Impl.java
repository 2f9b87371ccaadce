package com.torderix.msx.tyb.data.dao;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of QrCodeSeedDao (written by hand, as no annotation processor runs here).
 */
public final class QrCodeSeedDao_Impl implements QrCodeSeedDao {
  private final RoomDatabase __db;

  public QrCodeSeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
