/*
 * Shows the image grid of BwtPicSelectActivity. In ACTION_SUGGSTION mode, a click toggles
 * ImageBean.isChecked and adds the bean to TorderixAlbum.getPics() or removes it, up to a limit
 * that also counts what the activity reports. In other modes, a click stores the bean's path with
 * setSinglePath and finishes the activity with RESULT_OK. After each toggle the grid is redrawn
 * and the optional listener is notified.
 */
package com.torderix.photoalbum.album;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torderix.R;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图页的图片格子。
 * 多选(意见反馈)：点击切换选中，选中的图片同步到 TorderixAlbum.getPics()，最多 MAX_SELECTED 张；
 * 单选(头像等)：点击即以该图片为结果关闭选图页。
 */
public class PicSelectAdapter extends BaseAdapter {
    /**
     * The limit is checked only when a picture is added, so unchecking always works.
     */
    public static final int MAX_SELECTED = 4;

    private final Context mContext;
    private final int mItemSize;
    private final int mAction;
    private final BwtPicSelectActivity.OnImageSelectedCountListener mCountListener;
    /**
     * May be null; toggles are then not reported.
     */
    private BwtPicSelectActivity.OnImageSelectedListener mSelectedListener;
    private List<ImageBean> mImageBeans = new ArrayList<>();

    public PicSelectAdapter(Context context, GridView gridView, int itemSize,
                            BwtPicSelectActivity.OnImageSelectedCountListener countListener) {
        // Without an action, the adapter runs in ACTION_SUGGSTION (multi-select) mode.
        this(context, gridView, itemSize, BwtPicSelectActivity.ACTION_SUGGSTION, countListener);
    }

    public PicSelectAdapter(Context context, GridView gridView, int itemSize, int action,
                            BwtPicSelectActivity.OnImageSelectedCountListener countListener) {
        mContext = context;
        mItemSize = itemSize;
        mAction = action;
        mCountListener = countListener;
    }

    public void setmImageBeans(List<ImageBean> imageBeans) {
        // A null list becomes an empty one. The list is kept by reference, not copied.
        mImageBeans = imageBeans == null ? new ArrayList<ImageBean>() : imageBeans;
        notifyDataSetChanged();
    }

    public void setOnImageSelectedListener(BwtPicSelectActivity.OnImageSelectedListener listener) {
        mSelectedListener = listener;
    }

    @Override
    public int getCount() {
        return mImageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.album_item_pic_select, parent, false);
            // The size is set only when the view is inflated; recycled cells keep it because
            // mItemSize never changes.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
        }
        final ImageBean bean = mImageBeans.get(position);
        ImageView ivPic = convertView.findViewById(R.id.album_iv_pic);
        ImageView ivCheck = convertView.findViewById(R.id.album_iv_check);
        Glide.with(mContext).load(bean.getImageFile()).centerCrop().into(ivPic);
        if (mAction == BwtPicSelectActivity.ACTION_SUGGSTION) {
            ivCheck.setVisibility(View.VISIBLE);
            // The checkmark is drawn from the bean's own flag, so it stays correct when cells are
            // recycled.
            ivCheck.setImageResource(bean.isChecked ? R.drawable.album_ic_checked : R.drawable.album_ic_unchecked);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled cell acts on the bean it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClick(bean);
            }
        });
        return convertView;
    }

    private void onImageClick(ImageBean bean) {
        if (mAction != BwtPicSelectActivity.ACTION_SUGGSTION) {
            TorderixAlbum.setSinglePath(bean.path);
            // Only an Activity context can be finished; otherwise the path is stored but the page
            // stays open.
            if (mContext instanceof Activity) {
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();
            }
            return;
        }
        List<ImageBean> pics = TorderixAlbum.getPics();
        if (bean.isChecked) {
            bean.isChecked = false;
            // ImageBean does not override equals, so only this same object is removed. AlbumHelper
            // reuses the selected objects, so after a reload they still match.
            pics.remove(bean);
        } else {
            // The larger of the two counts is used. For example, if the activity reports 1 and the
            // list holds 3, then 3 counts. At 4, the new pick is refused with a toast and nothing
            // changes.
            int selected = Math.max(mCountListener == null ? 0 : mCountListener.getImageSelectedCount(), pics.size());
            if (selected >= MAX_SELECTED) {
                Toast.makeText(mContext, mContext.getString(R.string.album_max_selected, MAX_SELECTED), Toast.LENGTH_SHORT).show();
                return;
            }
            bean.isChecked = true;
            // Keeps the same object from being added twice.
            if (!pics.contains(bean)) {
                pics.add(bean);
            }
        }
        // Redraws, so the cell's checkmark follows the new state.
        notifyDataSetChanged();
        if (mSelectedListener != null) {
            mSelectedListener.notifyChecked();
        }
    }
}
