package com.torderix.msx.tyb.db;

import app.common.core.base.data.dao.AdsDao;
import app.common.core.base.data.dao.AdsDao_Impl;
import app.common.core.base.data.dao.PoiDao;
import app.common.core.base.data.dao.PoiDao_Impl;
import app.common.core.base.data.dao.QrCodeSeedDao;
import app.common.core.base.data.dao.QrCodeSeedDao_Impl;

import e.a0.a.c;
import e.a0.a.d_2;
import e.y.c1.h_2;
import e.y.f_2;
import e.y.k0;
import e.y.x;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates and checks the poi, qr_code_seed and ads tables, and hands out one shared DAO instance
 * of each type.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile PoiDao poiDao;

  private volatile QrCodeSeedDao qrCodeSeedDao;

  private volatile AdsDao adsDao;

  @Override
  public AdsDao adsDao() {
    // Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside the lock stops two racing threads from each creating one.
    if (adsDao != null) {
      return adsDao;
    } else {
      synchronized(this) {
        if(adsDao == null) {
          adsDao = new AdsDao_Impl(this);
        }
        return adsDao;
      }
    }
  }

  @Override
  public QrCodeSeedDao qrCodeSeedDao() {
    // Same double-checked creation as adsDao().
    if (qrCodeSeedDao != null) {
      return qrCodeSeedDao;
    } else {
      synchronized(this) {
        if(qrCodeSeedDao == null) {
          qrCodeSeedDao = new QrCodeSeedDao_Impl(this);
        }
        return qrCodeSeedDao;
      }
    }
  }

  @Override
  public PoiDao poiDao() {
    // Same double-checked creation as adsDao().
    if (poiDao != null) {
      return poiDao;
    } else {
      synchronized(this) {
        if(poiDao == null) {
          poiDao = new PoiDao_Impl(this);
        }
        return poiDao;
      }
    }
  }

  /**
   * Empties all three tables but keeps their schema.
   */
  @Override
  public void d() {
    super.a();
    final c _db = super.m().c();
    try {
      super.c();
      // No table declares a foreign key, so the order of these deletes does not matter.
      _db.E("DELETE FROM `poi`");
      _db.E("DELETE FROM `qr_code_seed`");
      _db.E("DELETE FROM `ads`");
      super.A();
    } finally {
      super.i();
      _db.v1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.v0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  public x g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must cover every table created in a(). A new table also needs a drop in b() and
    // a check in g().
    return new x(this, _shadowTablesMap, _viewTables, "poi","qr_code_seed","ads");
  }

  @Override
  public d_2 h(f_2 configuration) {
    final k0 _openCallback = new k0(configuration, new k0.a(3) {
      @Override
      public void a(c _db) {
        _db.E("CREATE TABLE IF NOT EXISTS `poi` (`poiId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT NOT NULL, `typeCode` TEXT NOT NULL, `snippet` TEXT NOT NULL, `time` INTEGER NOT NULL, `cityCode` TEXT NOT NULL, PRIMARY KEY(`poiId`))");
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        _db.E("CREATE TABLE IF NOT EXISTS `qr_code_seed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intervalTime` INTEGER NOT NULL, `autoRefreshTime` INTEGER NOT NULL, `clickRefreshTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `seedExpireTime` INTEGER NOT NULL, `systemTime` INTEGER NOT NULL, `offlineSeedCount` INTEGER NOT NULL, `payMethod` INTEGER NOT NULL, `seed` TEXT, `userKey` TEXT)");
        // Because seed is nullable, SQLite lets many rows have a NULL seed. Only non-null seeds
        // must be distinct.
        _db.E("CREATE UNIQUE INDEX IF NOT EXISTS `index_qr_code_seed_seed` ON `qr_code_seed` (`seed`)");
        _db.E("CREATE TABLE IF NOT EXISTS `ads` (`adsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `localPath` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `linkType` INTEGER NOT NULL, `linkUrl` TEXT, `openSecond` INTEGER NOT NULL, `title` TEXT, `showPosition` INTEGER NOT NULL)");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one row. This literal matches the
        // first string passed to k0 below, so keep the two identical.
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81b11f4b57d123936f2125c959be0ab1')");
      }

      @Override
      public void b(c _db) {
        // Drops all three tables, then notifies each entry in h through b(_db). h may be null, so
        // it is checked first.
        _db.E("DROP TABLE IF EXISTS `poi`");
        _db.E("DROP TABLE IF EXISTS `qr_code_seed`");
        _db.E("DROP TABLE IF EXISTS `ads`");
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(c _db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c _db) {
        // a_4 is set before s() and the h callbacks run, so they already see this database.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.s(_db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c _db) {
      }

      @Override
      public void f(c _db) {
        e.y.c1.c.b(_db);
      }

      @Override
      public k0.b g(c _db) {
        // Builds the expected shape of each table and compares it with what h_2.a reads from the
        // database. The first mismatch returns false with both descriptions, and later tables are
        // not checked. The third argument is true exactly for the NOT NULL columns, and the fourth
        // is 1 only for the primary key. Any change to the CREATE statements must be repeated
        // here, or the check fails.
        final HashMap<String, h_2.a> _columnsPoi = new HashMap<String, h_2.a>(8);
        _columnsPoi.put("poiId", new h_2.a("poiId", "TEXT", true, 1, null, 1));
        _columnsPoi.put("latitude", new h_2.a("latitude", "REAL", true, 0, null, 1));
        _columnsPoi.put("longitude", new h_2.a("longitude", "REAL", true, 0, null, 1));
        _columnsPoi.put("title", new h_2.a("title", "TEXT", true, 0, null, 1));
        _columnsPoi.put("typeCode", new h_2.a("typeCode", "TEXT", true, 0, null, 1));
        _columnsPoi.put("snippet", new h_2.a("snippet", "TEXT", true, 0, null, 1));
        _columnsPoi.put("time", new h_2.a("time", "INTEGER", true, 0, null, 1));
        _columnsPoi.put("cityCode", new h_2.a("cityCode", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysPoi = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesPoi = new HashSet<h_2.d_2>(0);
        final h_2 _infoPoi = new h_2("poi", _columnsPoi, _foreignKeysPoi, _indicesPoi);
        final h_2 _existingPoi = h_2.a(_db, "poi");
        if (! _infoPoi.equals(_existingPoi)) {
          return new k0.b(false, "poi(com.torderix.msx.tyb.data.MyPoiItem).\n"
                  + " Expected:\n" + _infoPoi + "\n"
                  + " Found:\n" + _existingPoi);
        }
        final HashMap<String, h_2.a> _columnsQrCodeSeed = new HashMap<String, h_2.a>(11);
        _columnsQrCodeSeed.put("id", new h_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsQrCodeSeed.put("intervalTime", new h_2.a("intervalTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("autoRefreshTime", new h_2.a("autoRefreshTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("clickRefreshTime", new h_2.a("clickRefreshTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("expireTime", new h_2.a("expireTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("seedExpireTime", new h_2.a("seedExpireTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("systemTime", new h_2.a("systemTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("offlineSeedCount", new h_2.a("offlineSeedCount", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("payMethod", new h_2.a("payMethod", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("seed", new h_2.a("seed", "TEXT", false, 0, null, 1));
        _columnsQrCodeSeed.put("userKey", new h_2.a("userKey", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysQrCodeSeed = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesQrCodeSeed = new HashSet<h_2.d_2>(1);
        // This must repeat the unique index from a(), with true for unique, or qr_code_seed never
        // matches.
        _indicesQrCodeSeed.add(new h_2.d_2("index_qr_code_seed_seed", true, Arrays.asList("seed")));
        final h_2 _infoQrCodeSeed = new h_2("qr_code_seed", _columnsQrCodeSeed, _foreignKeysQrCodeSeed, _indicesQrCodeSeed);
        final h_2 _existingQrCodeSeed = h_2.a(_db, "qr_code_seed");
        if (! _infoQrCodeSeed.equals(_existingQrCodeSeed)) {
          return new k0.b(false, "qr_code_seed(com.torderix.msx.tyb.data.QrCodeSeed).\n"
                  + " Expected:\n" + _infoQrCodeSeed + "\n"
                  + " Found:\n" + _existingQrCodeSeed);
        }
        final HashMap<String, h_2.a> _columnsAds = new HashMap<String, h_2.a>(12);
        _columnsAds.put("adsId", new h_2.a("adsId", "INTEGER", true, 1, null, 1));
        _columnsAds.put("id", new h_2.a("id", "INTEGER", true, 0, null, 1));
        _columnsAds.put("localPath", new h_2.a("localPath", "TEXT", false, 0, null, 1));
        _columnsAds.put("img1", new h_2.a("img1", "TEXT", false, 0, null, 1));
        _columnsAds.put("img2", new h_2.a("img2", "TEXT", false, 0, null, 1));
        _columnsAds.put("img3", new h_2.a("img3", "TEXT", false, 0, null, 1));
        _columnsAds.put("img4", new h_2.a("img4", "TEXT", false, 0, null, 1));
        _columnsAds.put("linkType", new h_2.a("linkType", "INTEGER", true, 0, null, 1));
        _columnsAds.put("linkUrl", new h_2.a("linkUrl", "TEXT", false, 0, null, 1));
        _columnsAds.put("openSecond", new h_2.a("openSecond", "INTEGER", true, 0, null, 1));
        _columnsAds.put("title", new h_2.a("title", "TEXT", false, 0, null, 1));
        _columnsAds.put("showPosition", new h_2.a("showPosition", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysAds = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesAds = new HashSet<h_2.d_2>(0);
        final h_2 _infoAds = new h_2("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final h_2 _existingAds = h_2.a(_db, "ads");
        if (! _infoAds.equals(_existingAds)) {
          return new k0.b(false, "ads(com.torderix.msx.tyb.data.Ads).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        return new k0.b(true, null);
      }
    }, "81b11f4b57d123936f2125c959be0ab1", "968701b599010e2a25828f9cf8121f0b");
    final d_2.b _sqliteConfig = d_2.b.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
