/*
 * Declares the Room queries over the browsing-history table: counts, inserts, updates and deletes
 * of HistoryBean rows, and listings ordered newest first by ts. The plain List and int methods run
 * synchronously on the caller's thread, which Room by default rejects on the main thread. The
 * LiveData twins (by status, since a time, by title, by status or guajiang) are run by Room in the
 * background and emit again whenever the table changes.
 */
package obvefen;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evsadex.obvefen.database.HistoryBean;

import java.util.List;

/**
 * Room DAO of oifiui_history_table (HistoryBean rows, keyed by hashValue). HistoryDao is its
 * implementation. Every read is filtered by userId; LIKE patterns are used as given.
 */
@Dao
public interface FootprintDao {

    @Query("SELECT COUNT(*) FROM oifiui_history_table where userId=:userId")
    int countByUserId(String userId);

    /**
     * REPLACE makes an insert whose primary key already exists drop the old row and write the new
     * one; the returned list holds one row id per bean, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(HistoryBean... entity);

    /**
     * Room matches rows by primary key and returns how many it changed, so a bean with no stored
     * row counts as 0 rather than failing.
     */
    @Update
    int updateMultiple(HistoryBean... beans);

    /**
     * Deletes by primary key; the result is the number of rows actually removed.
     */
    @Delete
    int deleteMultiple(HistoryBean... beans);

    @Delete
    int deleteMultipleHistoryList(List<HistoryBean> beans);

    /**
     * Clears the rows of every user, unlike deleteByUser.
     */
    @Query("DELETE FROM oifiui_history_table")
    void deleteAll();

    @Query("DELETE FROM oifiui_history_table WHERE userId=:userId")
    void deleteByUser(String userId);

    /**
     * Moves the rows of oldUid to newUid, replacing oldUid inside content as well.
     */
    @Query("UPDATE oifiui_history_table SET userId=:newUid,content = replace(content,:oldUid,:newUid) WHERE userId=:oldUid")
    int updateUser(String newUid, String oldUid);

    @Query("SELECT COUNT(*) FROM oifiui_history_table WHERE status= :status AND userId=:userId")
    LiveData<Integer> liveCountByStatus(int status, String userId);

    @Query("SELECT * FROM oifiui_history_table WHERE  status= :status  AND userId=:userId ORDER BY ts DESC")
    List<HistoryBean> listByStatusAndUser(int status, String userId);

    /**
     * A row qualifies by status, or, when its isGuajiangUrl flag is set, by hasGuajiang equal to
     * the argument; e.g. status 1 with hasGuajiang false returns the status-1 rows plus the
     * guajiang rows not yet marked, whatever their status.
     */
    @Query("SELECT * FROM oifiui_history_table WHERE userId=:userId AND (status= :status OR (isGuajiangUrl AND hasGuajiang=:hasGuajiang)) ORDER BY ts DESC")
    List<HistoryBean> listByStatusOrGuajiang(int status, boolean hasGuajiang, String userId);

    @Query("SELECT * FROM oifiui_history_table WHERE ts>=:ts AND userId=:userId ORDER BY ts DESC")
    List<HistoryBean> listSinceTs(long ts, String userId);

    @Query("SELECT * FROM oifiui_history_table where tit like :title AND userId=:userId ORDER BY ts DESC")
    List<HistoryBean> listByTitle(String title, String userId);

    /**
     * SQLite's LIMIT offset, count form: offset 20 with limit 10 returns rows 21 to 30 of the
     * newest-first list.
     */
    @Query("SELECT * FROM oifiui_history_table where tit like :title AND userId=:userId ORDER BY ts DESC limit :offset,:limit")
    List<HistoryBean> listByTitlePaged(String title, String userId, int offset, int limit);

    /**
     * Both startTs and endTs are inclusive.
     */
    @Query("SELECT * FROM oifiui_history_table where tit like :title AND userId=:userId AND ts>=:startTs AND ts<=:endTs ORDER BY ts DESC limit :offset,:limit")
    List<HistoryBean> listByTitlePagedInRange(String title, String userId, int offset, int limit, long startTs, long endTs);

    @Query("SELECT * FROM oifiui_history_table WHERE  status= :status   AND userId=:userId ORDER BY ts DESC")
    LiveData<List<HistoryBean>> liveListByStatus(int status, String userId);

    /**
     * When more than one row matches, LIMIT 1 after ts DESC keeps the newest; null when none
     * matches.
     */
    @Query("SELECT * FROM oifiui_history_table WHERE hashValue=:hashOrUrl AND userId=:userId ORDER BY ts DESC LIMIT 1")
    HistoryBean findByHashAndUser(String hashOrUrl, String userId);

    @Query("SELECT * FROM oifiui_history_table WHERE ts>=:ts AND userId=:userId ORDER BY ts DESC")
    LiveData<List<HistoryBean>> liveListSinceTs(long ts, String userId);

    @Query("SELECT * FROM oifiui_history_table WHERE userId=:userId AND (status= :status OR (isGuajiangUrl AND hasGuajiang=:hasGuajiang)) ORDER BY ts DESC")
    LiveData<List<HistoryBean>> liveListByStatusOrGuajiang(int status, boolean hasGuajiang, String userId);

    @Query("SELECT * FROM oifiui_history_table where tit like :title AND userId=:userId ORDER BY ts DESC")
    LiveData<List<HistoryBean>> liveListByTitle(String title, String userId);
}
