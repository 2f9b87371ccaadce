/*
 * Keeps the photo features' results in static fields. toTakePhotoPage sets mOutFile to a new file
 * before it starts the camera. toSingleSelectPage clears mSinglePath before it opens
 * BwtPicSelectActivity, and PicSelectAdapter fills the path through setSinglePath. The
 * multi-select list is one shared instance that PicSelectAdapter edits and AlbumHelper reads.
 * onDestroy empties that list and MyBimp's lists.
 */
package com.torderix.photoalbum;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torderix.R;

import com.torderix.photoalbum.album.BwtPicSelectActivity;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.photoalbum.util.MyBimp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照与相册入口。
 * <p>
 * 拍照以请求码 1011 打开系统相机，照片存入 getmOutFile()；相册单选以请求码 1012 打开选图页，
 * 所选图片路径为 getSinglePath()；多选(意见反馈)所选图片在 getPics() 中。
 */
public class TorderixAlbum {
    public static final int REQ_CODE_TAKE_PHOTO = 1011;
    public static final int REQ_CODE_SINGLE_SELECT = 1012;

    private static final String CROP_PIC_NAME = "album_crop_pic.jpg";

    /**
     * These values are shared by every caller. They are replaced by the next photo or selection.
     */
    private static File mOutFile;
    private static String mSinglePath;
    /**
     * Final, so every reference handed out by getPics is the same list, and onDestroy empties it
     * in place.
     */
    private static final List<ImageBean> mPics = new ArrayList<>();

    /**
     * 打开系统相机拍照，每次拍照存入新文件
     */
    public static void toTakePhotoPage(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available, so an internal
        // pictures folder is used instead.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each shot its own name, in the form IMG_<millis>.jpg.
        mOutFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri outUri;
        // From Android N, a content Uri from FileProvider is passed to the camera. The authority
        // <package>.album.fileprovider must match a FileProvider the app declares, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".album.fileprovider", mOutFile);
        } else {
            outUri = Uri.fromFile(mOutFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // The grant flags let the camera app write the photo to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.album_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开相册选一张图片
     */
    public static void toSingleSelectPage(Activity activity) {
        // Cleared first, so a cancelled selection leaves getSinglePath null instead of an older
        // choice.
        mSinglePath = null;
        Intent intent = new Intent(activity, BwtPicSelectActivity.class);
        intent.putExtra("action", BwtPicSelectActivity.ACTION_HEAD_IMG);
        activity.startActivityForResult(intent, REQ_CODE_SINGLE_SELECT);
    }

    /**
     * 最近一次拍照的文件，未拍过时为null
     */
    public static File getmOutFile() {
        return mOutFile;
    }

    /**
     * 最近一次拍照文件的file地址，其getPath()即文件路径
     */
    public static Uri getTakePhotoUri() {
        // Always a file Uri, even on versions where the camera was given a content Uri.
        return mOutFile == null ? null : Uri.fromFile(mOutFile);
    }

    public static String getTakePhotoPath(Context context) {
        // Returns an empty string, not null, before any photo is taken.
        return mOutFile == null ? "" : mOutFile.getAbsolutePath();
    }

    /**
     * 裁剪图片的存放路径
     */
    public static String getCropPicPath(Context context) {
        // Falls back to the internal cache directory. The fixed name means each crop overwrites
        // the previous one.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, CROP_PIC_NAME).getAbsolutePath();
    }

    /**
     * 相册单选的结果，未选时为null
     */
    public static String getSinglePath() {
        return mSinglePath;
    }

    public static void setSinglePath(String path) {
        mSinglePath = path;
    }

    /**
     * 多选的图片，调用方可增删
     */
    public static List<ImageBean> getPics() {
        return mPics;
    }

    /**
     * 使用相册的页面关闭时清空所选图片
     */
    public static void onDestroy() {
        // The next selection page then starts from empty lists and has to load the images again.
        mPics.clear();
        MyBimp.AblumBitmap.clear();
        MyBimp.AblumAll.clear();
    }
}
