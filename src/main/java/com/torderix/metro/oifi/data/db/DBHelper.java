/*
 * Opens the bwt_oifi.db database at schema version 1. When the file is first created, it builds
 * the single soundinfo table that SoundInfoDao reads and writes.
 */
package com.torderix.metro.oifi.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "soundinfo";

    public DBHelper(Context context) {
        super(context, "bwt_oifi.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DBHelper", "onCreate");
        // isRead and isCollected hold 0 or 1 flags, and skey is the key that updates and deletes
        // select by. The autoincrement id is not read back by the DAO.
        String sql = "create table " + TABLE_NAME + " (id integer primary key autoincrement, " +
                "type text, cat text, title text, content text, sci text, address text" +
                ",receiveTime timestamp" +
                ",isRead integer" +
                ",isCollected integer" +
                ",skey text" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
