/*
 * Binds AlbumBean folders to rows with a cover, a name and a count. The cover is the first image
 * of the row's list, loaded center-cropped by Glide. The all-photos row takes its images from
 * MyBimp.AblumBitmap rather than from its own sets.
 */
package com.torderix.photoalbum.album;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torderix.R;
import com.torderix.photoalbum.bean.AlbumBean;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.photoalbum.util.MyBimp;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录列表：封面、目录名、张数。第0项(目录名为空)是"全部图片"。
 */
public class AlbumAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Side length in pixels of the square cover, applied on every bind.
     */
    private final int mImageSize;
    private List<AlbumBean> mAlbums = new ArrayList<>();

    public AlbumAdapter(Context context, int imageSize, ListView listView) {
        mContext = context;
        mImageSize = imageSize;
    }

    public void setData(List<AlbumBean> albums) {
        // A null list becomes an empty one, so getCount and getView never see null. The list is
        // kept, not copied, so the caller's later changes need another notifyDataSetChanged.
        mAlbums = albums == null ? new ArrayList<AlbumBean>() : albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAlbums.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.album_item_dir, parent, false);
        }
        ImageView ivCover = convertView.findViewById(R.id.album_iv_dir_cover);
        TextView tvName = convertView.findViewById(R.id.album_tv_dir_name);
        TextView tvCount = convertView.findViewById(R.id.album_tv_dir_count);
        ivCover.setLayoutParams(new LinearLayout.LayoutParams(mImageSize, mImageSize));

        AlbumBean album = mAlbums.get(position);
        List<ImageBean> images;
        // Both checks must hold. A folder with an empty name at any other position still shows its
        // own sets.
        if (position == 0 && TextUtils.isEmpty(album.folderName)) {
            images = MyBimp.AblumBitmap;
            tvName.setText(R.string.album_all_photo);
        } else {
            images = album.sets;
            tvName.setText(album.folderName);
        }
        // The count is filled into album_pic_count, e.g. a folder of 12 images fills in 12.
        tvCount.setText(mContext.getString(R.string.album_pic_count, images.size()));
        // A recycled row would otherwise keep the previous folder's cover, so any pending Glide
        // load is cancelled and the image is cleared.
        if (images.isEmpty()) {
            Glide.with(mContext).clear(ivCover);
            ivCover.setImageDrawable(null);
        } else {
            Glide.with(mContext).load(images.get(0).getImageFile()).centerCrop().into(ivCover);
        }
        return convertView;
    }
}
