package com.torderix.metro.bwtadui.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torderix.metro.bwtadui.api.entity.UpdateAdvert;
import com.torderix.metro.bwtadui.api.entity.UpdateAdvertInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The advert event table. A new event has state 0; hasAddToUpdateList moves every state-0 event
 * into the current upload (state 1, stamped with the time); deleteUpload removes the uploaded
 * ones. Events of an upload that did not finish keep state 1 and go out again with the next
 * start-up upload.
 */
public class UpdateAdvertDao extends SQLiteOpenHelper {
    private static final String DB_NAME = "bwtad_update_advert.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "update_advert";

    private static UpdateAdvertDao sInstance;

    public static synchronized UpdateAdvertDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UpdateAdvertDao(context.getApplicationContext());
        }
        return sInstance;
    }

    private UpdateAdvertDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "advertisement_id TEXT, "
                + "adspace_code TEXT, "
                + "ad_materiel_id INTEGER, "
                + "event_type TEXT, "
                + "event_time INTEGER, "
                + "state INTEGER DEFAULT 0, "
                + "upload_time INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public synchronized long addUpdateAdvert(UpdateAdvert updateAdvert) {
        ContentValues values = new ContentValues();
        values.put("advertisement_id", updateAdvert.getAdvertisement_id());
        values.put("adspace_code", updateAdvert.getAdspace_code());
        values.put("ad_materiel_id", updateAdvert.getAdMateriel_id());
        values.put("event_type", updateAdvert.getEvent_type());
        values.put("event_time", updateAdvert.getEvent_time());
        values.put("state", updateAdvert.getState());
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * @param state 0 for the events not yet uploaded, 1 for those taken into an upload
     */
    public synchronized List<UpdateAdvertInfo> getNeedUploadInfos(int state) {
        List<UpdateAdvertInfo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"advertisement_id", "adspace_code", "ad_materiel_id", "event_type", "event_time"},
                "state = ?", new String[]{String.valueOf(state)}, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(new UpdateAdvertInfo(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getString(3), cursor.getLong(4)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Marks every new event as taken into the upload started at uploadTime.
     */
    public synchronized int hasAddToUpdateList(long uploadTime) {
        ContentValues values = new ContentValues();
        values.put("state", 1);
        values.put("upload_time", uploadTime);
        return getWritableDatabase().update(TABLE, values, "state = ?", new String[]{"0"});
    }

    /**
     * Removes the events that were taken into an upload.
     */
    public synchronized int deleteUpload() {
        return getWritableDatabase().delete(TABLE, "state = ?", new String[]{"1"});
    }
}
