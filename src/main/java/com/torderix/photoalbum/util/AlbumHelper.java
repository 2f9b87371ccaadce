/*
 * Each getImages call starts a thread named album-loader. It reads MediaStore images newest first
 * and drops rows whose path is empty or whose file is missing. It then groups the images by bucket
 * name, or by parent directory name when there is none, into AlbumBeans. The listener gets the
 * flat list and the albums on that same thread, so it must post any UI work itself.
 */
package com.torderix.photoalbum.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.AlbumBean;
import com.torderix.photoalbum.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取媒体库中的图片，按所在目录分成相册。在后台线程读取，结果在该线程回调。
 * 已在 TorderixAlbum.getPics() 中的图片沿用其对象，保持选中。
 */
public class AlbumHelper {
    private final Context mContext;

    private AlbumHelper(Context context) {
        // The application context keeps the background thread from holding an Activity.
        mContext = context.getApplicationContext();
    }

    public static AlbumHelper newInstance(Context context) {
        return new AlbumHelper(context);
    }

    public void getImages(final onImageBeanLoadListenter listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ImageBean> images = new ArrayList<>();
                ArrayList<AlbumBean> albums = new ArrayList<>();
                load(images, albums);
                // Also called when the query failed or found nothing; the lists are then empty or
                // partial.
                if (listener != null) {
                    listener.onLoadComplete(images, albums);
                }
            }
        }, "album-loader").start();
    }

    private void load(List<ImageBean> images, ArrayList<AlbumBean> albums) {
        Map<String, ImageBean> selected = new HashMap<>();
        // A snapshot of the shared list is read, keyed by path, so a row with a selected path
        // reuses that object and it stays checked.
        for (ImageBean bean : new ArrayList<>(TorderixAlbum.getPics())) {
            selected.put(bean.path, bean);
        }
        Map<String, AlbumBean> albumMap = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                // A null cursor leaves both lists empty, and the listener is still called.
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows whose file no longer exists on disk are dropped.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                ImageBean bean = selected.get(path);
                if (bean == null) {
                    bean = new ImageBean(path);
                }
                images.add(bean);
                // getColumnIndex gives -1 for a missing column. The folder then comes from the
                // parent directory, e.g. /sdcard/DCIM/Camera/a.jpg gives Camera.
                String folder = bucketIndex >= 0 ? cursor.getString(bucketIndex) : null;
                if (TextUtils.isEmpty(folder)) {
                    File parent = new File(path).getParentFile();
                    folder = parent == null ? "" : parent.getName();
                }
                AlbumBean album = albumMap.get(folder);
                if (album == null) {
                    album = new AlbumBean();
                    album.folderName = folder;
                    albumMap.put(folder, album);
                }
                album.sets.add(bean);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The LinkedHashMap keeps folders in the order their newest image appeared.
        albums.addAll(albumMap.values());
    }

    public interface onImageBeanLoadListenter {
        void onLoadComplete(List<ImageBean> lists, List<AlbumBean> Ablums);
    }
}
