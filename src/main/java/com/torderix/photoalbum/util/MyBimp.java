/*
 * Static lists shared between pages. TorderixAlbum.onDestroy empties both, and AlbumAdapter reads
 * AblumBitmap for the all-photos row.
 */
package com.torderix.photoalbum.util;

import com.torderix.photoalbum.bean.AlbumBean;
import com.torderix.photoalbum.bean.ImageBean;

import java.util.ArrayList;

/**
 * 选图页的共享数据：全部图片与全部相册
 */
public class MyBimp {
    public static ArrayList<ImageBean> AblumBitmap = new ArrayList<>();
    public static ArrayList<AlbumBean> AblumAll = new ArrayList<>();
}
