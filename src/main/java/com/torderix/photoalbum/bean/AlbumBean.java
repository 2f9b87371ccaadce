/*
 * Filled by AlbumHelper.load, which appends images in query order.
 */
package com.torderix.photoalbum.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册目录：目录名与其中的图片(新的在前)。空目录名表示"全部图片"。
 */
public class AlbumBean {
    public String folderName;
    public List<ImageBean> sets = new ArrayList<>();
}
