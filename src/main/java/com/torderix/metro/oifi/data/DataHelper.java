/*
 * Gives screens a thin entry point to the sound info store in SoundInfoDao and to the stored mode.
 * The two list methods run the DAO query on an RxJava io thread and hand the page to a
 * DataCallback on the Android main thread. They return a Disposable that the caller can dispose to
 * stop delivery, for instance when a screen closes. The other methods call the DAO directly on the
 * calling thread, so they block it for as long as the database work takes.
 */
package com.torderix.metro.oifi.data;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.oifi.data.db.SoundInfoDao;
import com.torderix.metro.oifi.entity.SoundInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>data</p>
 */

public class DataHelper {

    /**
     * page is 1-based and selects ten rows through the DAO, and isCollect switches between all
     * rows and collected rows only. A null callback is allowed and simply receives nothing.
     */
    public static Disposable getLocalSoundInfoList(Context context, int page, boolean isCollect, DataCallback<List<SoundInfo>> callback) {

        return Observable.create(new ObservableOnSubscribe<List<SoundInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SoundInfo>> emitter) throws Exception {
                List<SoundInfo> allSoundInfos = new ArrayList<>();
                if (!isCollect) {
                    // When the DAO catches an exception itself, the result here is an empty list.
                    // Only failures outside its try blocks, such as opening the database, reach
                    // onError.
                    allSoundInfos = SoundInfoDao.getInstance(context).getAllSoundInfos(page);
                } else {
                    allSoundInfos = SoundInfoDao.getInstance(context).getAllCollectSoundInfos(page);
                }
                // A null list is replaced with an empty one, because RxJava rejects null items
                // passed to onNext.
                emitter.onNext(allSoundInfos == null ? new ArrayList<>() : allSoundInfos);
                emitter.onComplete();


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SoundInfo>>() {
                    @Override
                    public void accept(List<SoundInfo> data) throws Exception {
                        if (callback != null) {
                            callback.onSucc(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Same flow as getLocalSoundInfoList, but keeps only rows whose title contains key; for key
     * "bus" the DAO matches titles LIKE %bus%.
     */
    public static Disposable searchLocalSoundInfoList(Context context, int page, String key, boolean isCollect, DataCallback<List<SoundInfo>> callback) {

        return Observable.create(new ObservableOnSubscribe<List<SoundInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SoundInfo>> emitter) throws Exception {
                List<SoundInfo> infoList = new ArrayList<>();
                SoundInfoDao dao = SoundInfoDao.getInstance(context);
                if (!isCollect) {
                    infoList = dao.searchSoundInfos(page, key);
                } else {
                    infoList = dao.searchCollectSoundInfos(page, key);
                }
                emitter.onNext(infoList == null ? new ArrayList<>() : infoList);
                emitter.onComplete();


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SoundInfo>>() {
                    @Override
                    public void accept(List<SoundInfo> data) throws Exception {
                        if (callback != null) {
                            callback.onSucc(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    public static void setSoundInfoReadBySci(Context context, String sci) {
        if (TextUtils.isEmpty(sci)) return;
        // The DAO matches the given string against the skey column, so only the row whose skey
        // equals it is marked read. An empty or null value returns before the database is touched.
        SoundInfoDao.getInstance(context).setSoundInfoRead(sci);
    }

    public static void collectSoundInfo(Context context, SoundInfo info) {
        // Writes every stored field of info except skey, including its collected flag, over the
        // row with the same skey. If no row has that skey, nothing is stored.
        SoundInfoDao.getInstance(context).updateSoundInfo(info);
    }

    public static void saveSoundInfo(Context context, SoundInfo info) {
        // Inserts when the skey is new. Otherwise it overwrites the row but keeps the row's
        // existing collected flag.
        SoundInfoDao.getInstance(context).saveOrUpdateSoundInfo(info);
    }

    public static void deleteSoundInfo(Context context, SoundInfo info) {
        SoundInfoDao.getInstance(context).deleteSoundInfo(info.getSkey());
    }

    public static void deleteAllCollect(Context context) {
        SoundInfoDao.getInstance(context).deleteAllCollect();
    }

    public static void deleteAllSoundInfo(Context context) {
        SoundInfoDao.getInstance(context).deleteAllSoundInfo();
    }

    public static boolean isSilentMode(Context context) {
        // 0 is both the default SpUtil returns and the value the settings screen saves for JINGMO,
        // so a mode that was never saved counts as silent here.
        return SpUtil.getMode(context) == 0;
    }


}
