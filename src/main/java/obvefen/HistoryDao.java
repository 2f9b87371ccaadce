/*
 * Stores, changes and reads HistoryBean rows of oifiui_history_table through Room, as the
 * FootprintDao implementation. The constructor builds one insertion adapter, two delete/update
 * adapters and three shared statements, all on the same RoomDatabase. Each write method wraps one
 * of these in beginTransaction, setTransactionSuccessful and endTransaction, so a failure anywhere
 * in a call rolls the whole call back. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, maps every cursor row onto a new HistoryBean by column name, and releases the
 * query once the cursor is closed. The LiveData reads instead keep their bound query for the life
 * of the returned LiveData and rerun it whenever the invalidation tracker reports a change to the
 * table. Every read filters on userId=?, so a null userId binds NULL and matches no row.
 */
package obvefen;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsadex.obvefen.database.HistoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HistoryDao implements FootprintDao {
    /**
     * The one RoomDatabase that every adapter, shared statement and query here runs on. The write
     * methods open and end their transactions on it, and the LiveData reads register their
     * observers with its invalidation tracker, so all of them see the same connection and the same
     * change notifications.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Writes a whole HistoryBean as one row. Only insertAll uses it, and insertAll relies on it to
     * return one row id per bean in the order the beans were passed.
     */
    public final EntityInsertionAdapter<HistoryBean> insertAdapter;
    /**
     * Deletes one row per bean, matched on hashValue alone. deleteMultiple and
     * deleteMultipleHistoryList both use it, so any change to its query or binding affects both.
     */
    public final EntityDeletionOrUpdateAdapter<HistoryBean> deleteAdapter;
    /**
     * Overwrites all fourteen columns of the row whose hashValue equals the bean's. Only
     * updateMultiple uses it. A bean that matches no row changes nothing and adds 0 to the count.
     */
    public final EntityDeletionOrUpdateAdapter<HistoryBean> updateAdapter;
    /**
     * Holds a compiled DELETE of every row, reused by deleteAll. Each acquire is paired with a
     * release so the compiled statement can be handed out again on the next call.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Reused by deleteByUser. Its single placeholder is bound again on every call before it runs,
     * so a value left over from an earlier call is always overwritten.
     */
    public final SharedSQLiteStatement deleteByUserStatement;
    /**
     * Reused by updateUser, which binds all four placeholders on every call. No value from an
     * earlier call survives into a new one.
     */
    public final SharedSQLiteStatement updateUserStatement;

    /**
     * The constructor only builds the adapter and statement holders. The SQL text comes from each
     * createQuery override, and Room compiles it when the statement is first acquired, so
     * constructing this object runs no SQL.
     */
    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HistoryBean>(database) {
            @Override
            public String createQuery() {
                // There are fourteen placeholders, filled by bind in the same column order:
                // position 1 is hashValue, 2 is ts, and so on up to 14, which is address. OR
                // REPLACE means a row that breaks a uniqueness constraint of the table replaces
                // the clashing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `oifiui_history_table`(`hashValue`,`ts`,`tit`,`subTitle`,`thumbUrl`,`userId`,`content`,`cat`,`type`,`status`,`isGuajiangUrl`,`hasGuajiang`,`rid`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
                // Each nullable text field goes through bindNull when it is null, so the column
                // stores SQL NULL, and bindString is only ever called with a non-null value. The
                // same branch repeats for every String field below.
                if (value.getHashValue() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashValue());
                }

                // ts is a primitive long, so it is bound directly and is never NULL in a row
                // written by this adapter.
                stmt.bindLong(2, value.getTs());
                if (value.getTit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTit());
                }

                if (value.getSubTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubTitle());
                }

                if (value.getThumbUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbUrl());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }

                if (value.getContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent());
                }

                if (value.getCat() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCat());
                }

                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }

                // status is widened from int to long because the statement binds integers through
                // bindLong. For example, status 3 is stored as 3.
                stmt.bindLong(10, (long) value.getStatus());
                // Booleans are stored as integers, true as 1 and false as 0. The read paths turn
                // any non-zero value back into true, so the round trip keeps the value.
                stmt.bindLong(11, value.isGuajiangUrl() ? 1L : 0L);
                stmt.bindLong(12, value.getHasGuajiang() ? 1L : 0L);
                // Positions 13 and 14 end the list. Adding a column means extending both the query
                // text and this method in the same order; otherwise values land in the wrong
                // columns.
                if (value.getRid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRid());
                }

                if (value.getAddress() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAddress());
                }

            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryBean>(database) {
            @Override
            public String createQuery() {
                // A bean whose hashValue is null binds NULL here. Because hashValue = NULL is
                // never true in SQL, such a bean deletes nothing and adds 0 to the count that
                // handleMultiple returns.
                return "DELETE FROM `oifiui_history_table` WHERE `hashValue` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
                // Only the key is bound and every other field of the bean is ignored, so a bean
                // with nothing but its hashValue set is enough to delete its row.
                if (value.getHashValue() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashValue());
                }

            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryBean>(database) {
            @Override
            public String createQuery() {
                // Positions 1 to 14 are the new column values in insertion order, and position 15
                // is the WHERE key. OR ABORT makes a constraint violation abort this statement and
                // throw. In updateMultiple that skips setTransactionSuccessful, so the whole batch
                // is rolled back.
                return "UPDATE OR ABORT `oifiui_history_table` SET `hashValue` = ?,`ts` = ?,`tit` = ?,`subTitle` = ?,`thumbUrl` = ?,`userId` = ?,`content` = ?,`cat` = ?,`type` = ?,`status` = ?,`isGuajiangUrl` = ?,`hasGuajiang` = ?,`rid` = ?,`address` = ? WHERE `hashValue` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
                // hashValue is bound twice: here as the new value and again at position 15 as the
                // match key. Both come from the same getter, so an update never moves a row to a
                // different hashValue.
                if (value.getHashValue() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashValue());
                }

                stmt.bindLong(2, value.getTs());
                if (value.getTit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTit());
                }

                if (value.getSubTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubTitle());
                }

                if (value.getThumbUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbUrl());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }

                if (value.getContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent());
                }

                if (value.getCat() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCat());
                }

                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }

                // The int widening and 1/0 boolean encoding are the same as in the insertion
                // adapter, so updated rows and inserted rows read back in the same way.
                stmt.bindLong(10, (long) value.getStatus());
                stmt.bindLong(11, value.isGuajiangUrl() ? 1L : 0L);
                stmt.bindLong(12, value.getHasGuajiang() ? 1L : 0L);
                if (value.getRid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRid());
                }

                if (value.getAddress() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAddress());
                }

                // The WHERE key comes from the same getter as position 1. A null hashValue binds
                // NULL, which matches no row, so handleMultiple counts 0 for that bean.
                if (value.getHashValue() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHashValue());
                }

            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This delete has no filter, so it removes the rows of every userId, unlike
                // deleteByUser.
                return "DELETE FROM oifiui_history_table";
            }
        };
        this.deleteByUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes one user's rows. deleteByUser always binds the single placeholder before
                // running it.
                return "DELETE FROM oifiui_history_table WHERE userId=?";
            }
        };
        this.updateUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholders are, in order: the new id, the text to find in content, the
                // replacement text, and the old id that selects rows. SQLite's replace swaps every
                // occurrence of the search text inside content, not just a whole-field match.
                return "UPDATE oifiui_history_table SET userId=?,content = replace(content,?,?) WHERE userId=?";
            }
        };
    }

    @Override
    public int countByUserId(String userId) {
        // COUNT(*) with no GROUP BY yields exactly one row. For user "a" with three rows this
        // returns 3, and for a user with no rows it returns 0.
        final String _sql = "SELECT COUNT(*) FROM oifiui_history_table where userId=?";
        // acquire takes a query from Room's shared pool, sized for one argument. The finally block
        // releases it so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, and userId = NULL matches nothing, so the result is 0 even
        // when some rows have a NULL userId.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        Cursor _cursor = database.query(_statement);

        int _result;
        try {
            // The else branch covers only an empty cursor; with COUNT(*), moveToFirst finds the
            // single row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if reading the count throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public List<Long> insertAll(HistoryBean... entity) {
        // The whole batch runs in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the inserts this call had already made.
        database.beginTransaction();
        List<Long> result;
        try {
            // Returns one row id per bean, in the order given. An empty argument list inserts
            // nothing and returns an empty list.
            result = this.insertAdapter.insertAndReturnIdsList(entity);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. Otherwise it rolls
            // back, and the exception propagates before result is ever returned.
            database.endTransaction();
        }
        return result;
    }

    /**
     * Rewrites each bean's row (matched by hashValue) in one transaction; returns the rows
     * changed.
     */
    @Override
    public int updateMultiple(HistoryBean... beans) {
        // The count starts at 0 and takes the sum handleMultiple builds from each bean's
        // changed-row count. For example, three beans where one hashValue is missing from the
        // table give 2.
        int _total = 0;
        database.beginTransaction();
        try {
            _total += this.updateAdapter.handleMultiple(beans);
            database.setTransactionSuccessful();
            // The return inside try still lets the finally block run endTransaction. That call is
            // where the changes are committed, after the return value is already fixed.
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the rows of the beans' hashValues in one transaction; returns the rows removed.
     */
    @Override
    public int deleteMultiple(HistoryBean... beans) {
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple runs the delete once per bean. A bean whose hashValue has no row adds
            // 0. Two beans with the same hashValue delete the row once and then add 0, giving a
            // total of 1.
            _total += this.deleteAdapter.handleMultiple(beans);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction and counting as deleteMultiple, but takes a List instead of an array.
     * handleMultiple iterates it, so an empty list deletes nothing and returns 0.
     */
    @Override
    public int deleteMultipleHistoryList(List<HistoryBean> beans) {
        int _total = 0;
        database.beginTransaction();
        try {
            _total += this.deleteAdapter.handleMultiple(beans);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it stays reserved for this call for the whole delete.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The number of rows deleted is discarded, so callers of deleteAll cannot learn how
            // many rows were removed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByUser(String userId) {
        // The userId is bound before the transaction begins. Because the shared statement is
        // reused, placeholder 1 is set again on every call before execution.
        final SupportSQLiteStatement _stmt = deleteByUserStatement.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, which userId=? never matches, so nothing is deleted. Rows with
        // a NULL userId are not removed by this method.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // The delete runs inside its own transaction, so it either removes all of the user's rows
        // or none if it fails.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByUserStatement.release(_stmt);
        }
    }

    /**
     * Binds the statement's four places as new userId, old userId (the text replaced in content),
     * new userId (its replacement), old userId (the rows moved); returns the rows changed.
     */
    @Override
    public int updateUser(String newUid, String oldUid) {
        // Worked example: newUid "u2" and oldUid "u1" move every row with userId "u1" to "u2" and
        // rewrite each "u1" in those rows' content to "u2". Rows of other users keep their content
        // even if it contains "u1".
        final SupportSQLiteStatement _stmt = updateUserStatement.acquire();
        // The array lists the four placeholder values in order, so the loop binds them by
        // position. Index i fills placeholder i + 1 because statement indices start at 1.
        String[] _args = {newUid, oldUid, newUid, oldUid};
        for (int _i = 0; _i < _args.length; _i++) {
            // A null argument binds NULL. A null oldUid matches no row. A null newUid sets userId
            // to NULL, and SQLite's replace with a NULL argument yields NULL, so content becomes
            // NULL too.
            if (_args[_i] == null) {
                _stmt.bindNull(_i + 1);
            } else {
                _stmt.bindString(_i + 1, _args[_i]);
            }
        }
        database.beginTransaction();
        try {
            // The result is the number of rows whose userId matched oldUid. It is captured before
            // the commit that happens in endTransaction.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // The shared statement is returned only after the transaction has ended, so another
            // caller never receives it mid-update.
            updateUserStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> liveCountByStatus(int status, String userId) {
        // status and userId are bound once, here, and every recomputation reuses them, so the
        // LiveData always counts for the same pair of values.
        final String _sql = "SELECT COUNT(*) FROM oifiui_history_table WHERE status= ? AND userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) status);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate(), and posts each result to the LiveData's
        // observers.
        return new ComputableLiveData<Integer>() {
            public InvalidationTracker.Observer observer;

            @Override
            public Integer compute() {
                // The observer is created on the first compute and kept in a field, so it is
                // registered only once however often compute reruns.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("oifiui_history_table") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any write that touches oifiui_history_table, even one for another
                            // user or status, marks the value stale and causes a fresh count.
                            invalidate();
                        }
                    };
                    // With addWeakObserver the tracker does not keep the observer alive. The
                    // observer field keeps it reachable for as long as this ComputableLiveData
                    // exists.
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // The pooled query is not released here, because later recomputations reuse it
                // with the same bound values. It is released only in finalize.
                Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        // COUNT(*) returns a number rather than NULL, so the LiveData normally
                        // receives the integer count. Null is left for an empty cursor or a NULL
                        // column value.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the bound query stays open for the
                    // next one.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room only when this ComputableLiveData is finalized
                // by the garbage collector, so when that happens depends on the collector.
                _statement.release();
            }
        }.getLiveData();
    }
    @Override
    public List<HistoryBean> listByStatusAndUser(int status, String userId) {
        // Exact match on status and userId, newest ts first. For example, status 1 and user "a"
        // return only that user's rows with status 1.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE  status= ?  AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // status is bound as a long to match how the adapters store it.
        _statement.bindLong(_argIndex, (long) status);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * may return
            // columns in any order. A missing column throws IllegalArgumentException before any
            // row is read.
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // The list is pre-sized from getCount. A query with no matches yields an empty list,
            // never null.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            // A fresh cursor sits before the first row, so moveToNext visits every row exactly
            // once, starting with the first.
            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                // getString returns null for a NULL column, so nullable text reads back as null,
                // just as it was written.
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                // On Android's SQLite cursor, a NULL ts or status reads as 0 rather than throwing.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                // Any non-zero stored value maps to true, so 1 and 2 both read as true and 0 as
                // false.
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                // Rows are appended in cursor order, so the list keeps the ts DESC order of the
                // query.
                _result.add(_item);
            }
        } finally {
            // Closing and releasing in finally keeps the pool intact even when
            // getColumnIndexOrThrow or a getter throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    // List query by status OR (isGuajiangUrl AND hasGuajiang) for given userId
    @Override
    public List<HistoryBean> listByStatusOrGuajiang(int status, boolean hasGuajiang, String userId) {
        // userId is the first placeholder here, unlike listByStatusAndUser, and isGuajiangUrl is
        // tested as a truth value, that is, non-zero. With status 2 and hasGuajiang true, the
        // result is the user's rows with status 2 plus rows with isGuajiangUrl 1 and hasGuajiang
        // 1; with hasGuajiang false, the second group is the rows with hasGuajiang 0.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE userId=? AND (status= ? OR (isGuajiangUrl AND hasGuajiang=?)) ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) status);
        _argIndex = 3;
        // hasGuajiang is compared with the stored integer, so it is bound as 1 or 0 to match the
        // encoding the adapters write.
        _statement.bindLong(_argIndex, hasGuajiang ? 1L : 0L);

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            // This is the same by-name column lookup and row mapping as the other list reads. Each
            // method has its own copy, so a column change means editing every copy.
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // An empty match gives an empty list.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                // Each row becomes a separate new HistoryBean, so changing one returned bean does
                // not affect another.
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
    @Override
    public List<HistoryBean> listSinceTs(long ts, String userId) {
        // The lower bound is inclusive. With ts 1000, rows at 1000 and later are returned, newest
        // first, and earlier rows are left out.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE ts>=? AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // ts is bound with its full long range, so no narrowing happens here.
        _statement.bindLong(_argIndex, ts);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // The list has one bean per row at or after the cutoff, or is empty when none match.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                // Beans are added in cursor order, so the first element has the largest ts.
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
    @Override
    public List<HistoryBean> listByTitle(String title, String userId) {
        // title is used exactly as given, as a LIKE pattern; the caller adds any wildcards.
        // "%news%" matches any title containing news, while "news" matches only that whole title.
        // SQLite's default LIKE ignores ASCII letter case, and _ matches any single character.
        final String _sql = "SELECT * FROM oifiui_history_table where tit like ? AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null title binds NULL, and LIKE with NULL is never true, so the list comes back empty.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }

        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // The list holds every matching row, with no paging.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                // The order of the list follows the ORDER BY ts DESC of the query.
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    // Paged title search; offset and limit feed "limit ?,?"
    @Override
    public List<HistoryBean> listByTitlePaged(String title, String userId, int offset, int limit) {
        // SQLite reads LIMIT a,b as offset a, then count b. Offset 20 with limit 10 returns the
        // 21st to 30th newest matches. Because pages follow ts order, rows written between calls
        // can shift later pages.
        final String _sql = "SELECT * FROM oifiui_history_table where tit like ? AND userId=? ORDER BY ts DESC limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }

        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        // offset goes to the third placeholder and limit to the fourth, in the offset-then-count
        // order of LIMIT ?,?. Swapping them changes which rows form the page.
        _statement.bindLong(_argIndex, (long) offset);
        _argIndex = 4;
        // In SQLite a negative count means no upper bound, so a negative limit returns every row
        // after the offset.
        _statement.bindLong(_argIndex, (long) limit);

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // A page past the last match yields an empty list.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    // Paged title search limited to the time range [startTs, endTs]
    @Override
    public List<HistoryBean> listByTitlePagedInRange(String title, String userId, int offset, int limit, long startTs, long endTs) {
        // Both bounds of the range are inclusive: startTs 100 and endTs 200 keep rows with ts from
        // 100 to 200. If startTs is greater than endTs, nothing matches.
        final String _sql = "SELECT * FROM oifiui_history_table where tit like ? AND userId=? AND ts>=? AND ts<=? ORDER BY ts DESC limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }

        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        // Placeholders 3 and 4 carry the range and 5 and 6 carry the paging. The page is cut after
        // the range filter, so offset counts only rows inside the range.
        _statement.bindLong(_argIndex, startTs);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endTs);
        _argIndex = 5;
        _statement.bindLong(_argIndex, (long) offset);
        _argIndex = 6;
        _statement.bindLong(_argIndex, (long) limit);

        Cursor _cursor = database.query(_statement);

        List _result;
        try {
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // For example, offset 0 with limit 5 returns at most the five newest matching rows
            // inside the range.
            _result = new ArrayList<HistoryBean>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final HistoryBean _item;
                _item = new HistoryBean();
                String _tmpHashValue;
                _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                _item.setHashValue(_tmpHashValue);
                long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTs(_tmpTimestamp);
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTit(_tmpTitle);
                String _tmpSubTitle;
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                _item.setSubTitle(_tmpSubTitle);
                String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                _item.setThumbUrl(_tmpThumbUrl);
                String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCat(_tmpCategory);
                String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                boolean _tmpGuajiangUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                _tmpGuajiangUrl = _tmp != 0;
                _item.setGuajiangUrl(_tmpGuajiangUrl);
                boolean _tmpHasGuajiang;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                _tmpHasGuajiang = _tmp_1 != 0;
                _item.setHasGuajiang(_tmpHasGuajiang);
                String _tmpResourceId;
                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                _item.setRid(_tmpResourceId);
                String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _item.setAddress(_tmpAddress);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    // Live list query by status and userId (LiveData)
    @Override
    public LiveData<List<HistoryBean>> liveListByStatus(int status, String userId) {
        // Same filter and order as listByStatusAndUser, but delivered as LiveData that reruns on
        // every change to the table.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE  status= ?   AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) status);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        // Each call to this method creates its own ComputableLiveData, which holds its own pooled
        // query until finalize.
        return new ComputableLiveData<List<HistoryBean>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<HistoryBean> compute() {
                // The invalidation observer is registered once, on the first run, as in
                // liveCountByStatus.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("oifiui_history_table") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // Each recomputation reads the whole filtered list again, and the LiveData
                // receives a new list of new beans every time.
                Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
                    final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
                    final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
                    final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
                    final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    // No matches give an empty list rather than null, so observers always receive
                    // a list.
                    List<HistoryBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryBean _item = new HistoryBean();
                        String _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                        _item.setHashValue(_tmpHashValue);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTs(_tmpTimestamp);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTit(_tmpTitle);
                        String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSubTitle(_tmpSubTitle);
                        String _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        _item.setThumbUrl(_tmpThumbUrl);
                        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCat(_tmpCategory);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        boolean _tmpGuajiangUrl;
                        int _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                        _tmpGuajiangUrl = _tmp != 0;
                        _item.setGuajiangUrl(_tmpGuajiangUrl);
                        boolean _tmpHasGuajiang;
                        int _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                        _tmpHasGuajiang = _tmp_1 != 0;
                        _item.setHasGuajiang(_tmpHasGuajiang);
                        String _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        _item.setRid(_tmpResourceId);
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.setAddress(_tmpAddress);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, but the query stays bound for the next
                    // run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the ComputableLiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public HistoryBean findByHashAndUser(String hashOrUrl, String userId) {
        // LIMIT 1 with ts DESC picks the newest row when several share the same hashValue and
        // userId. The hashOrUrl parameter is compared with hashValue only.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE hashValue=? AND userId=? ORDER BY ts DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (hashOrUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hashOrUrl);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The same pooled query is released in finally on both return paths.
        Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
            final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
            final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
            final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
            final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            // moveToFirst fails on an empty result, and that is the only path that returns null.
            if (_cursor.moveToFirst()) {
                final HistoryBean _item = new HistoryBean();
                _item.setHashValue(_cursor.getString(_cursorIndexOfHashValue));
                _item.setTs(_cursor.getLong(_cursorIndexOfTimestamp));
                _item.setTit(_cursor.getString(_cursorIndexOfTitle));
                _item.setSubTitle(_cursor.getString(_cursorIndexOfSubTitle));
                _item.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setCat(_cursor.getString(_cursorIndexOfCategory));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                // The two boolean columns use the same non-zero-means-true rule as the list reads.
                _item.setGuajiangUrl(_cursor.getInt(_cursorIndexOfGuajiangUrl) != 0);
                _item.setHasGuajiang(_cursor.getInt(_cursorIndexOfHasGuajiang) != 0);
                _item.setRid(_cursor.getString(_cursorIndexOfResourceId));
                _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                return _item;
            } else {
                return null;
            }
        } finally {
            // Runs after either return and after any exception from mapping, so the cursor is
            // always closed.
            _cursor.close();
            _statement.release();
        }
    }

    // Live list query by timestamp threshold and userId (LiveData)
    @Override
    public LiveData<List<HistoryBean>> liveListSinceTs(long ts, String userId) {
        // The ts cutoff is bound once, so it stays fixed for the life of the LiveData. Later
        // recomputations keep using the same value as time passes.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE ts>=? AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ts);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        // A separate ComputableLiveData per call keeps its own bound query and observer.
        return new ComputableLiveData<List<HistoryBean>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<HistoryBean> compute() {
                // Lazy registration means nothing is observed until the LiveData first runs
                // compute.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("oifiui_history_table") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // Every run returns all rows at or after the fixed cutoff, newest first, as new
                // beans.
                Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
                    final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
                    final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
                    final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
                    final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    List<HistoryBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryBean _item = new HistoryBean();
                        String _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                        _item.setHashValue(_tmpHashValue);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTs(_tmpTimestamp);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTit(_tmpTitle);
                        String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSubTitle(_tmpSubTitle);
                        String _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        _item.setThumbUrl(_tmpThumbUrl);
                        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCat(_tmpCategory);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        boolean _tmpGuajiangUrl;
                        int _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                        _tmpGuajiangUrl = _tmp != 0;
                        _item.setGuajiangUrl(_tmpGuajiangUrl);
                        boolean _tmpHasGuajiang;
                        int _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                        _tmpHasGuajiang = _tmp_1 != 0;
                        _item.setHasGuajiang(_tmpHasGuajiang);
                        String _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        _item.setRid(_tmpResourceId);
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.setAddress(_tmpAddress);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query stays bound for the next
                    // recomputation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query once this ComputableLiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    // Live list query by status OR (isGuajiangUrl AND hasGuajiang) for given userId (LiveData)
    @Override
    public LiveData<List<HistoryBean>> liveListByStatusOrGuajiang(int status, boolean hasGuajiang, String userId) {
        // Same WHERE clause, placeholder order and sort as listByStatusOrGuajiang. The two copies
        // share this text, so a change to the filter needs both.
        final String _sql = "SELECT * FROM oifiui_history_table WHERE userId=? AND (status= ? OR (isGuajiangUrl AND hasGuajiang=?)) ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) status);
        _argIndex = 3;
        // hasGuajiang is bound as 1 or 0, matching the stored integer encoding.
        _statement.bindLong(_argIndex, hasGuajiang ? 1L : 0L);

        return new ComputableLiveData<List<HistoryBean>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<HistoryBean> compute() {
                // Registered once on the first compute, so the observer stays the same across
                // later runs.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("oifiui_history_table") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Reruns whenever the table changes, including changes to other users' rows.
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
                    final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
                    final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
                    final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
                    final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    // An empty match emits an empty list.
                    List<HistoryBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryBean _item = new HistoryBean();
                        String _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                        _item.setHashValue(_tmpHashValue);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTs(_tmpTimestamp);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTit(_tmpTitle);
                        String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSubTitle(_tmpSubTitle);
                        String _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        _item.setThumbUrl(_tmpThumbUrl);
                        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCat(_tmpCategory);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        boolean _tmpGuajiangUrl;
                        int _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                        _tmpGuajiangUrl = _tmp != 0;
                        _item.setGuajiangUrl(_tmpGuajiangUrl);
                        boolean _tmpHasGuajiang;
                        int _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                        _tmpHasGuajiang = _tmp_1 != 0;
                        _item.setHasGuajiang(_tmpHasGuajiang);
                        String _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        _item.setRid(_tmpResourceId);
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.setAddress(_tmpAddress);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query once this ComputableLiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<HistoryBean>> liveListByTitle(String title, String userId) {
        // Live, unpaged form of the title search. title is again a raw LIKE pattern and is bound
        // once, so changing the search term means calling this method again for a new LiveData.
        final String _sql = "SELECT * FROM oifiui_history_table where tit like ? AND userId=? ORDER BY ts DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null title binds NULL, so every computed list is empty.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }

        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        return new ComputableLiveData<List<HistoryBean>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<HistoryBean> compute() {
                // The observer is created and registered on the first run only.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("oifiui_history_table") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Weak registration, so the tracker does not keep this ComputableLiveData
                    // alive.
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfHashValue = _cursor.getColumnIndexOrThrow("hashValue");
                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("ts");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("tit");
                    final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
                    final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("cat");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfGuajiangUrl = _cursor.getColumnIndexOrThrow("isGuajiangUrl");
                    final int _cursorIndexOfHasGuajiang = _cursor.getColumnIndexOrThrow("hasGuajiang");
                    final int _cursorIndexOfResourceId = _cursor.getColumnIndexOrThrow("rid");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    // Each run builds a new list, one new bean per matching row.
                    List<HistoryBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryBean _item = new HistoryBean();
                        String _tmpHashValue = _cursor.getString(_cursorIndexOfHashValue);
                        _item.setHashValue(_tmpHashValue);
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTs(_tmpTimestamp);
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTit(_tmpTitle);
                        String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSubTitle(_tmpSubTitle);
                        String _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        _item.setThumbUrl(_tmpThumbUrl);
                        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCat(_tmpCategory);
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        boolean _tmpGuajiangUrl;
                        int _tmp = _cursor.getInt(_cursorIndexOfGuajiangUrl);
                        _tmpGuajiangUrl = _tmp != 0;
                        _item.setGuajiangUrl(_tmpGuajiangUrl);
                        boolean _tmpHasGuajiang;
                        int _tmp_1 = _cursor.getInt(_cursorIndexOfHasGuajiang);
                        _tmpHasGuajiang = _tmp_1 != 0;
                        _item.setHasGuajiang(_tmpHasGuajiang);
                        String _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        _item.setRid(_tmpResourceId);
                        String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _item.setAddress(_tmpAddress);
                        _result.add(_item);
                    }
                    // The returned list keeps the ts DESC order of the query.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query once this ComputableLiveData is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
