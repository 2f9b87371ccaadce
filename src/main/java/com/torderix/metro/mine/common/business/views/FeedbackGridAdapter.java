/*
 * Fills a GridView from the picture list held by TorderixAlbum. The list is read on every call
 * rather than copied, so the count and the cells follow that shared list. Positions below the
 * picture count show a picture with a delete mark. The position after them, present only while
 * fewer than MAX_PICS are chosen, is the add cell, which offers camera or album. Deleting a
 * picture edits the shared list and then re-renders the grid.
 */
package com.torderix.metro.mine.common.business.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torderix.metro.R;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.album.BwtPicSelectActivity;
import com.torderix.photoalbum.bean.ImageBean;

import java.util.List;

/**
 * Pictures chosen for a feedback, shown as square cells, followed by an "add" cell while fewer
 * than MAX_PICS are chosen. The add cell offers the camera or the album; a cell's delete mark
 * drops that picture from the choice.
 */
public class FeedbackGridAdapter extends BaseAdapter {

    /**
     * Request code of the album page; its result only refreshes the grid.
     */
    public static final int REQUEST_CODE_ALBUM = 1010;
    /**
     * Once this many pictures are chosen, the add cell is no longer part of the count.
     */
    private static final int MAX_PICS = 4;

    private final Context mContext;
    private final int mItemWidth;

    /**
     * @param gridView  the grid this adapter fills
     * @param itemWidth side of a square cell in pixels
     */
    public FeedbackGridAdapter(GridView gridView, Context context, int itemWidth) {
        this.mContext = context;
        this.mItemWidth = itemWidth;
    }

    private List<ImageBean> getPics() {
        return TorderixAlbum.getPics();
    }

    private int getPicCount() {
        List<ImageBean> pics = getPics();
        // A null list counts as empty, so the grid then shows only the add cell.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public int getCount() {
        int count = getPicCount();
        // For example, 2 pictures give 3 cells, the last being the add cell, while 4 pictures give
        // exactly 4 cells and no add cell.
        return count < MAX_PICS ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no picture behind it, so its item is null.
        return position < getPicCount() ? getPics().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_feedback_pic, parent, false);
            // Layout params are set only at inflation; recycled views keep their square size from
            // then on.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemWidth));
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_feedback_pic);
        ImageView ivDelete = convertView.findViewById(R.id.iv_feedback_pic_delete);

        if (position < getPicCount()) {
            final ImageBean imageBean = getPics().get(position);
            // centerCrop fills the whole square cell and crops pictures that are not square.
            Glide.with(mContext).load(imageBean.getImageFile()).centerCrop().into(ivPic);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the bean's checked flag and then removes it from the shared list. The
                    // grid is then re-rendered, so the add cell comes back when the count drops
                    // below MAX_PICS.
                    imageBean.isChecked = false;
                    getPics().remove(imageBean);
                    notifyDataSetChanged();
                }
            });
            // A recycled view may have been the add cell, so its click listener must be removed
            // here.
            convertView.setOnClickListener(null);
        } else {
            // Cancels any Glide load still pending on a recycled view; otherwise a late picture
            // could overwrite the add icon.
            Glide.with(mContext).clear(ivPic);
            ivPic.setImageResource(R.mipmap.mine_ic_feedback_add_pic);
            ivDelete.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePicture();
                }
            });
        }
        return convertView;
    }

    private void choosePicture() {
        // The dialog and startActivityForResult both need an Activity; with any other context a
        // click on the add cell does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) mContext;
        new BwtAlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.mine_suggestion_add_pic))
                .setButtons(activity.getResources().getStringArray(R.array.mine_suggestion_pic_source), (dialog, which) -> {
                    // 0 takes a photo (the result comes back as request 1011), 1 opens the album.
                    if (which == 0) {
                        TorderixAlbum.toTakePhotoPage(activity);
                    } else if (which == 1) {
                        Intent intent = new Intent(activity, BwtPicSelectActivity.class);
                        intent.putExtra("action", BwtPicSelectActivity.ACTION_SUGGSTION);
                        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    }
                })
                .create()
                .show();
    }
}
