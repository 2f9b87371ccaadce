/*
 * Implements the Room database for one table, oifiui_history_table, keyed by hashValue.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite helper factory. That
 * delegate creates, drops and validates the table's schema, and onOpen starts invalidation
 * tracking. The tracker observes the same table, clearAllTables empties it, and historyDao lazily
 * builds one HistoryDao shared by all callers.
 */
package com.evsadex.obvefen.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import obvefen.FootprintDao;
import obvefen.HistoryDao;

@SuppressWarnings({"unchecked", "deprecation"})
public class OifiuiHistoryDatabase_Impl extends OifiuiHistoryDatabase {
  // Volatile so that the unlocked first read in historyDao sees an object that was fully built
  // under the lock.
  public volatile FootprintDao _historyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, and RoomOpenHelper checks the stored identity hash
    // against the first trailing string. That string must equal the value inserted into
    // room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL columns here must match the notNull flags in validateMigration, or validation
        // of an existing file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oifiui_history_table` (`hashValue` TEXT NOT NULL, `ts` INTEGER NOT NULL, `tit` TEXT, `subTitle` TEXT, `thumbUrl` TEXT, `userId` TEXT, `content` TEXT, `cat` TEXT, `type` TEXT, `status` INTEGER NOT NULL, `isGuajiangUrl` INTEGER NOT NULL, `hasGuajiang` INTEGER NOT NULL, `rid` TEXT, `address` TEXT, PRIMARY KEY(`hashValue`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single slot that holds the identity hash, and INSERT OR REPLACE keeps it
        // to one row on repeated creation.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8c38134b4b0543527d8c2ed1c12d272f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `oifiui_history_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // both see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The last Column argument is the primary key position, so only hashValue (position 1) is
        // the key and every other column uses 0.
        final HashMap<String, TableInfo.Column> _columnsOifiuiHistoryTable = new HashMap<String, TableInfo.Column>(14);
        _columnsOifiuiHistoryTable.put("hashValue", new TableInfo.Column("hashValue", "TEXT", true, 1));
        _columnsOifiuiHistoryTable.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0));
        _columnsOifiuiHistoryTable.put("tit", new TableInfo.Column("tit", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("cat", new TableInfo.Column("cat", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsOifiuiHistoryTable.put("isGuajiangUrl", new TableInfo.Column("isGuajiangUrl", "INTEGER", true, 0));
        _columnsOifiuiHistoryTable.put("hasGuajiang", new TableInfo.Column("hasGuajiang", "INTEGER", true, 0));
        _columnsOifiuiHistoryTable.put("rid", new TableInfo.Column("rid", "TEXT", false, 0));
        _columnsOifiuiHistoryTable.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOifiuiHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOifiuiHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOifiuiHistoryTable = new TableInfo("oifiui_history_table", _columnsOifiuiHistoryTable, _foreignKeysOifiuiHistoryTable, _indicesOifiuiHistoryTable);
        final TableInfo _existingOifiuiHistoryTable = TableInfo.read(_db, "oifiui_history_table");
        // A mismatch in columns, types, nullability, key position, foreign keys or indices aborts
        // opening, and the message shows both the expected and the found schema.
        if (! _infoOifiuiHistoryTable.equals(_existingOifiuiHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle oifiui_history_table(com.evsadex.obvefen.database.HistoryBean).\n"
                  + " Expected:\n" + _infoOifiuiHistoryTable + "\n"
                  + " Found:\n" + _existingOifiuiHistoryTable);
        }
      }
    }, "8c38134b4b0543527d8c2ed1c12d272f", "1268213a592976aef588f9fce0bb2e1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists every table whose writes notify observers, so a new entity table has to be added here
    // too.
    return new InvalidationTracker(this, "oifiui_history_table");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread because the delete, checkpoint and VACUUM all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `oifiui_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that WAL pages are copied into the main file before
      // compaction. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction
        // is still open.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FootprintDao historyDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the re-check
    // inside stops two threads from each creating a HistoryDao.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao(this);
        }
        return _historyDao;
      }
    }
  }
}
