package com.torderix.msx.tyb.data.dao;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of PoiDao (written by hand, as no annotation processor runs here).
 */
public final class PoiDao_Impl implements PoiDao {
  private final RoomDatabase __db;

  public PoiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
