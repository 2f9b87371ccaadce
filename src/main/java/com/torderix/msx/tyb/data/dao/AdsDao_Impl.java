/*
 * Implements AdsDao on a RoomDatabase with three pieces: an insertion adapter that binds each Ads
 * field into an INSERT OR REPLACE, a pooled query that reads the ads of one show position, and a
 * shared DELETE statement. Each write runs inside a transaction that commits only when the
 * statement finishes. Each read maps every cursor row back into a new Ads through its setters. The
 * column order in the insert must match the index order used in bind, one to twelve.
 */
package com.torderix.msx.tyb.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torderix.msx.tyb.data.Ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of AdsDao (written by hand in the form Room generates, as no annotation
 * processor runs here).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ads> __insertionAdapterOfAds;

  // Compiled once and reused across calls; deleteAll acquires it and then hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAds = new EntityInsertionAdapter<Ads>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an adsId of 0 into NULL, so SQLite assigns a new row id. For example,
        // an Ads built with adsId 0 gets a fresh id, while one with adsId 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ads` (`adsId`,`id`,`localPath`,`img1`,`img2`,`img3`,`img4`,`linkType`,`linkUrl`,`openSecond`,`title`,`showPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ads value) {
        stmt.bindLong(1, value.getAdsId());
        stmt.bindLong(2, value.getId());
        bindString(stmt, 3, value.getLocalPath());
        bindString(stmt, 4, value.getImg1());
        bindString(stmt, 5, value.getImg2());
        bindString(stmt, 6, value.getImg3());
        bindString(stmt, 7, value.getImg4());
        stmt.bindLong(8, value.getLinkType());
        bindString(stmt, 9, value.getLinkUrl());
        stmt.bindLong(10, value.getOpenSecond());
        bindString(stmt, 11, value.getTitle());
        stmt.bindLong(12, value.getShowPosition());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ads";
      }
    };
  }

  // Nullable string columns go through this helper, so a null field is stored as SQL NULL instead
  // of reaching bindString with null.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final Ads ads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, which is the adsId a fresh ad
      // receives.
      long _result = __insertionAdapterOfAds.insertAndReturnId(ads);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws. If setTransactionSuccessful was not reached, the
      // transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Ads> getAds(final int showPosition) {
    final String _sql = "SELECT * FROM ads WHERE showPosition = ? ORDER BY adsId DESC";
    // Takes a pooled query object sized for one argument. It is returned to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, showPosition);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws rather than
      // letting the loop read the wrong one.
      final int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "adsId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
      final int _cursorIndexOfImg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img3");
      final int _cursorIndexOfImg4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img4");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfOpenSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "openSecond");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosition");
      // When no rows match, the result is an empty list, never null.
      final List<Ads> _result = new ArrayList<Ads>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ads _item = new Ads();
        _item.setAdsId(_cursor.getLong(_cursorIndexOfAdsId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Nullable text columns check isNull first, so an SQL NULL comes back as null on the Ads.
        _item.setLocalPath(_cursor.isNull(_cursorIndexOfLocalPath) ? null : _cursor.getString(_cursorIndexOfLocalPath));
        _item.setImg1(_cursor.isNull(_cursorIndexOfImg1) ? null : _cursor.getString(_cursorIndexOfImg1));
        _item.setImg2(_cursor.isNull(_cursorIndexOfImg2) ? null : _cursor.getString(_cursorIndexOfImg2));
        _item.setImg3(_cursor.isNull(_cursorIndexOfImg3) ? null : _cursor.getString(_cursorIndexOfImg3));
        _item.setImg4(_cursor.isNull(_cursorIndexOfImg4) ? null : _cursor.getString(_cursorIndexOfImg4));
        _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
        _item.setLinkUrl(_cursor.isNull(_cursorIndexOfLinkUrl) ? null : _cursor.getString(_cursorIndexOfLinkUrl));
        _item.setOpenSecond(_cursor.getInt(_cursorIndexOfOpenSecond));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setShowPosition(_cursor.getInt(_cursorIndexOfShowPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back after the transaction ends, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
