/*
 * Implements the Room database for three tables, poi, qr_code_seed and ads, and hands out one
 * lazily built DAO per table. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens schema version 3, and the SupportSQLiteOpenHelper it returns drives
 * those callbacks when the database is first opened. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so all five must change together. onOpen stores the opened database in mDatabase and starts the
 * invalidation tracker before any registered callbacks run.
 */
package com.torderix.msx.tyb.db;

import com.torderix.msx.tyb.data.dao.AdsDao;
import com.torderix.msx.tyb.data.dao.AdsDao_Impl;
import com.torderix.msx.tyb.data.dao.PoiDao;
import com.torderix.msx.tyb.data.dao.PoiDao_Impl;
import com.torderix.msx.tyb.data.dao.QrCodeSeedDao;
import com.torderix.msx.tyb.data.dao.QrCodeSeedDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so a thread that skips the lock in the getters still sees a fully
   * constructed instance.
   */
  private volatile PoiDao poiDao;

  private volatile QrCodeSeedDao qrCodeSeedDao;

  private volatile AdsDao adsDao;

  /**
   * Double-checked locking: the unlocked read is the fast path once the DAO exists, and the second
   * check inside synchronized(this) stops two racing threads from each building an AdsDao_Impl, so
   * every caller gets the same instance.
   */
  @Override
  public AdsDao adsDao() {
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

  /**
   * Same double-checked pattern as adsDao(), sharing the lock on this.
   */
  @Override
  public QrCodeSeedDao qrCodeSeedDao() {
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

  /**
   * Same double-checked pattern; all three getters lock on this, so building one DAO briefly
   * blocks the others' first calls.
   */
  @Override
  public PoiDao poiDao() {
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
   * Empties all three tables in one transaction and refuses to run on the main thread, since
   * assertNotMainThread throws there.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `poi`");
      _db.execSQL("DELETE FROM `qr_code_seed`");
      _db.execSQL("DELETE FROM `ads`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back the deletes if any DELETE threw before setTransactionSuccessful,
      // and the cleanup below runs either way.
      super.endTransaction();
      // A full WAL checkpoint writes the logged pages back into the main file; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are created, so both maps are empty and only the three
    // table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must cover every table created in createAllTables(). A new table also needs a drop in
    // dropAllTables() and a check in onValidateSchema().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "poi","qr_code_seed","ads");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) declares schema version 3, and RoomOpenHelper calls the overrides below when the
    // database is created, opened, migrated or validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // poi is keyed by the text poiId and every column is NOT NULL, matching the true flags for
        // poi in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi` (`poiId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT NOT NULL, `typeCode` TEXT NOT NULL, `snippet` TEXT NOT NULL, `time` INTEGER NOT NULL, `cityCode` TEXT NOT NULL, PRIMARY KEY(`poiId`))");
        // id is an AUTOINCREMENT key, so SQLite never reuses the ids of deleted rows; seed and
        // userKey are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qr_code_seed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intervalTime` INTEGER NOT NULL, `autoRefreshTime` INTEGER NOT NULL, `clickRefreshTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `seedExpireTime` INTEGER NOT NULL, `systemTime` INTEGER NOT NULL, `offlineSeedCount` INTEGER NOT NULL, `payMethod` INTEGER NOT NULL, `seed` TEXT, `userKey` TEXT)");
        // A second row with the same non-null seed breaks this unique index, while several rows
        // with a NULL seed are allowed because SQLite treats NULLs as distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_qr_code_seed_seed` ON `qr_code_seed` (`seed`)");
        // adsId is the generated row key; the separate id column is NOT NULL but neither unique
        // nor indexed, so duplicate id values can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`adsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `localPath` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `linkType` INTEGER NOT NULL, `linkUrl` TEXT, `openSecond` INTEGER NOT NULL, `title` TEXT, `showPosition` INTEGER NOT NULL)");
        // room_master_table holds the schema identity that RoomOpenHelper compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one row. This literal matches the
        // first string passed to RoomOpenHelper below, so keep the two identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81b11f4b57d123936f2125c959be0ab1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, then notifies each entry in mCallbacks through onDestructiveMigration(_db). mCallbacks may be null, so
        // it is checked first.
        _db.execSQL("DROP TABLE IF EXISTS `poi`");
        _db.execSQL("DROP TABLE IF EXISTS `qr_code_seed`");
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created; it only forwards to the registered callbacks in
      // list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker() and the mCallbacks callbacks run, so they already see this database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs Room's removal of FTS content-sync triggers once migrations finish.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.Column reads from the
        // database. The first mismatch returns false with both descriptions, and later tables are
        // not checked. The third argument is true exactly for the NOT NULL columns, and the fourth
        // is 1 only for the primary key. Any change to the CREATE statements must be repeated
        // here, or the check fails.
        final HashMap<String, TableInfo.Column> _columnsPoi = new HashMap<String, TableInfo.Column>(8);
        _columnsPoi.put("poiId", new TableInfo.Column("poiId", "TEXT", true, 1, null, 1));
        _columnsPoi.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPoi.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPoi.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPoi.put("typeCode", new TableInfo.Column("typeCode", "TEXT", true, 0, null, 1));
        _columnsPoi.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, 1));
        _columnsPoi.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsPoi.put("cityCode", new TableInfo.Column("cityCode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoi = new TableInfo("poi", _columnsPoi, _foreignKeysPoi, _indicesPoi);
        // TableInfo.read builds the same kind of description from the live table's metadata, so
        // equals compares columns, foreign keys and indices together.
        final TableInfo _existingPoi = TableInfo.read(_db, "poi");
        if (! _infoPoi.equals(_existingPoi)) {
          // The message names the table and its entity class, then both descriptions, so a failing
          // open shows exactly which shape differed.
          return new RoomOpenHelper.ValidationResult(false, "poi(com.torderix.msx.tyb.data.MyPoiItem).\n"
                  + " Expected:\n" + _infoPoi + "\n"
                  + " Found:\n" + _existingPoi);
        }
        final HashMap<String, TableInfo.Column> _columnsQrCodeSeed = new HashMap<String, TableInfo.Column>(11);
        _columnsQrCodeSeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQrCodeSeed.put("intervalTime", new TableInfo.Column("intervalTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("autoRefreshTime", new TableInfo.Column("autoRefreshTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("clickRefreshTime", new TableInfo.Column("clickRefreshTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("seedExpireTime", new TableInfo.Column("seedExpireTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("offlineSeedCount", new TableInfo.Column("offlineSeedCount", "INTEGER", true, 0, null, 1));
        _columnsQrCodeSeed.put("payMethod", new TableInfo.Column("payMethod", "INTEGER", true, 0, null, 1));
        // false here matches the nullable TEXT columns seed and userKey in the CREATE statement.
        _columnsQrCodeSeed.put("seed", new TableInfo.Column("seed", "TEXT", false, 0, null, 1));
        _columnsQrCodeSeed.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrCodeSeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrCodeSeed = new HashSet<TableInfo.Index>(1);
        // This must repeat the unique index from createAllTables(), with true for unique, or qr_code_seed never
        // matches.
        _indicesQrCodeSeed.add(new TableInfo.Index("index_qr_code_seed_seed", true, Arrays.asList("seed")));
        final TableInfo _infoQrCodeSeed = new TableInfo("qr_code_seed", _columnsQrCodeSeed, _foreignKeysQrCodeSeed, _indicesQrCodeSeed);
        final TableInfo _existingQrCodeSeed = TableInfo.read(_db, "qr_code_seed");
        if (! _infoQrCodeSeed.equals(_existingQrCodeSeed)) {
          return new RoomOpenHelper.ValidationResult(false, "qr_code_seed(com.torderix.msx.tyb.data.QrCodeSeed).\n"
                  + " Expected:\n" + _infoQrCodeSeed + "\n"
                  + " Found:\n" + _existingQrCodeSeed);
        }
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(12);
        // Only adsId carries primary-key position 1; id is an ordinary column with 0.
        _columnsAds.put("adsId", new TableInfo.Column("adsId", "INTEGER", true, 1, null, 1));
        _columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsAds.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        _columnsAds.put("img1", new TableInfo.Column("img1", "TEXT", false, 0, null, 1));
        _columnsAds.put("img2", new TableInfo.Column("img2", "TEXT", false, 0, null, 1));
        _columnsAds.put("img3", new TableInfo.Column("img3", "TEXT", false, 0, null, 1));
        _columnsAds.put("img4", new TableInfo.Column("img4", "TEXT", false, 0, null, 1));
        _columnsAds.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, 1));
        _columnsAds.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
        _columnsAds.put("openSecond", new TableInfo.Column("openSecond", "INTEGER", true, 0, null, 1));
        _columnsAds.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAds.put("showPosition", new TableInfo.Column("showPosition", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        if (! _infoAds.equals(_existingAds)) {
          return new RoomOpenHelper.ValidationResult(false, "ads(com.torderix.msx.tyb.data.Ads).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        // All three tables matched, so the open proceeds with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81b11f4b57d123936f2125c959be0ab1", "968701b599010e2a25828f9cf8121f0b");
    // The callback is the RoomOpenHelper built above, so the helper's create, upgrade and open
    // events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the database; opening on first use is what triggers the
    // delegate callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
