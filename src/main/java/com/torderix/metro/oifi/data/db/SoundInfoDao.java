/*
 * Keeps sound info records in the soundinfo table and serves them in pages of ten. One shared
 * instance, obtained through getInstance, owns the DBHelper. Every public method is synchronized,
 * so calls made through that instance from the io thread and the main thread run one at a time.
 * Saves, updates, read marking and single deletes all select rows by skey. All queries go through
 * getSoundInfos, which puts unread rows first and newest rows first within each group, then maps
 * the rows back into SoundInfo objects.
 */
package com.torderix.metro.oifi.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torderix.metro.oifi.entity.SoundInfo;

import java.util.ArrayList;
import java.util.List;

public class SoundInfoDao {

    private static SoundInfoDao mInstance;
    private static DBHelper mDbHelper;
    // 每页10条数据
    private final static int PAGE_COUNT = 10;


    /**
     * Synchronized on the class so that two threads calling at once cannot build two instances.
     * The helper is built from the first context passed in.
     */
    public synchronized static SoundInfoDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SoundInfoDao(context);
        }
        return mInstance;
    }

    public SoundInfoDao(Context context) {
        mDbHelper = new DBHelper(context);
    }

    /**
     * Each write runs in its own transaction. A RuntimeException is printed and swallowed, so
     * endTransaction runs without setTransactionSuccessful, the insert is rolled back and the
     * caller is not told.
     */
    private synchronized void addSoundInfo(SoundInfo info) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("type", info.getType());
        cv.put("cat", info.getCat());
        cv.put("title", info.getTitle());
        cv.put("content", info.getContent());
        cv.put("sci", info.getSci());
        cv.put("address", info.getAddress());
        cv.put("receiveTime", info.getReceiveTime());
        cv.put("isRead", info.getIsRead());
        // The boolean is stored as 1 or 0, which is what the isCollected = '1' filters and
        // queryResult rely on.
        cv.put("isCollected", info.isCollected());
        // 该条数据唯一标示
        cv.put("skey", info.getSkey());
        try {
            database.insert(DBHelper.TABLE_NAME, null, cv);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void saveOrUpdateSoundInfo(SoundInfo info) {
        // Looks the row up by skey with no limit; if several rows share the key, only the first
        // one is consulted.
        List<SoundInfo> soundInfos = getSoundInfos(" skey = ? ", new String[]{info.getSkey()}, null);
        if (soundInfos == null || soundInfos.isEmpty()) {
            addSoundInfo(info);
        } else {
            SoundInfo s = soundInfos.get(0);
            // Copies the stored collected flag onto the caller's object before updating, so a
            // record saved again stays collected; info is changed in place.
            info.setCollected(s.isCollected());
            updateSoundInfo(info);
        }
    }

    public synchronized void deleteSoundInfo(String skey) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            database.delete(DBHelper.TABLE_NAME, " skey = ? ", new String[]{skey});
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void deleteAllSoundInfo() {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            database.delete(DBHelper.TABLE_NAME, null, null);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void deleteAllCollect() {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("isCollected", 0);
        try {
            // Clears the collected flag on every collected row but keeps the rows.
            database.update(DBHelper.TABLE_NAME, cv, " isCollected = ? ", new String[]{"1"});
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void setSoundInfoRead(String skey) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("isRead", 1);

        try {
            // Marks only the row with this skey; an unknown key updates nothing.
            database.update(DBHelper.TABLE_NAME, cv, " skey = ? ", new String[]{skey});
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void updateSoundInfo(SoundInfo info) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("type", info.getType());
        cv.put("cat", info.getCat());
        cv.put("title", info.getTitle());
        cv.put("content", info.getContent());
        cv.put("sci", info.getSci());
        cv.put("address", info.getAddress());
        cv.put("receiveTime", info.getReceiveTime());
        cv.put("isRead", info.getIsRead());
        cv.put("isCollected", info.isCollected());

        try {
            // skey is left out of the values and used only to pick the row, so this update does
            // not change it.
            database.update(DBHelper.TABLE_NAME, cv, " skey = ? ", new String[]{info.getSkey()});
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized List<SoundInfo> getAllSoundInfos(int page) {
        // page is 1-based: page 1 gives the limit "0,10" and page 3 gives "20,10", which skips 20
        // rows and takes ten.
        String limit = (page - 1) * PAGE_COUNT + "," + PAGE_COUNT;

        // An empty selection with no arguments applies no filter, so all rows are paged.
        return getSoundInfos("", new String[]{}, limit);
    }

    public synchronized List<SoundInfo> getAllCollectSoundInfos(int page) {
        String limit = (page - 1) * PAGE_COUNT + "," + PAGE_COUNT;
        return getSoundInfos(" isCollected = ? ", new String[]{"1"}, limit);
    }

    public synchronized List<SoundInfo> searchCollectSoundInfos(int page, String key) {
        String limit = (page - 1) * PAGE_COUNT + "," + PAGE_COUNT;
        // key is wrapped in % on both sides and passed as a bound argument, not joined into the
        // SQL text. It therefore matches anywhere in the title, and any % or _ inside key still
        // acts as a wildcard.
        return getSoundInfos(" isCollected = ? and title like ? ", new String[]{"1", "%" + key + "%"}, limit);
    }

    public synchronized List<SoundInfo> searchSoundInfos(int page, String key) {
        String limit = (page - 1) * PAGE_COUNT + "," + PAGE_COUNT;
        return getSoundInfos("  title like ?  ", new String[]{"%" + key + "%"}, limit);
    }

    public synchronized int haveUnReadSoundInfo() {
        // Counts unread rows by loading all of them and returning the list size, or 0 when there
        // are none.
        List<SoundInfo> soundInfos = getSoundInfos(" isRead = ? ", new String[]{"0"}, null);
        boolean haveUnRead = soundInfos != null;
        if (haveUnRead & !soundInfos.isEmpty()) {
            return soundInfos.size();
        }
        return 0;
    }

    private synchronized List<SoundInfo> getSoundInfos(String selection, String[] selectionArgs, String limit) {
        List<SoundInfo> tmp = new ArrayList<>();
        SQLiteDatabase database = mDbHelper.getReadableDatabase();
        database.beginTransaction();

        Cursor cursor = null;
        try {
            // A null limit, used by the skey lookup and the unread count, returns every matching
            // row.
            if (limit != null) {
                // isRead ascending puts 0 before 1, and receiveTime descending then puts newer
                // rows first. For example, an unread row from yesterday comes before a read row
                // from today.
                cursor = database.query(DBHelper.TABLE_NAME, new String[]{" * "}, selection, selectionArgs, null, null, " isRead asc,receiveTime desc ", ""
                        + limit);
            } else {
                cursor = database.query(DBHelper.TABLE_NAME, new String[]{" * "}, selection, selectionArgs, null, null, " isRead asc,receiveTime desc ");
            }
            // If an exception is thrown, tmp keeps the empty list set above, so callers get an
            // empty result rather than null.
            tmp = queryResult(cursor);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            // The guard is needed because query can throw before any cursor exists.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tmp;
    }

    private List<SoundInfo> queryResult(Cursor cursor) {
        List<SoundInfo> list = new ArrayList<>();
        SoundInfo soundInfo;
        while (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String cat = cursor.getString(cursor.getColumnIndex("cat"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            String sci = cursor.getString(cursor.getColumnIndex("sci"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String skey = cursor.getString(cursor.getColumnIndex("skey"));
            // Columns are looked up by name, so reading them does not depend on the column order
            // in DBHelper's create statement.
            int isRead = cursor.getInt(cursor.getColumnIndex("isRead"));
            int isCollected = cursor.getInt(cursor.getColumnIndex("isCollected"));
            long receiveTime = cursor.getLong(cursor.getColumnIndex("receiveTime"));

            soundInfo = new SoundInfo();
            soundInfo.setType(type);
            soundInfo.setCat(cat);
            soundInfo.setTitle(title);
            soundInfo.setContent(content);
            soundInfo.setSci(sci);
            soundInfo.setAddress(address);
            soundInfo.setSkey(skey);
            soundInfo.setIsRead(isRead);
            soundInfo.setCollected(isCollected == 1);
            soundInfo.setReceiveTime(receiveTime);
            list.add(soundInfo);
        }
        return list;
    }

}
