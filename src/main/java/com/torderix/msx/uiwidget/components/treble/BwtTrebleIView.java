/*
 * Shows a block of three images under an optional title and subtitle, filled from the first three
 * items of a module group, and reports which image was tapped as an index from 0 to 2. setData
 * loads each item's icon with Glide, center-cropped with 4 dp rounded corners, and hides the whole
 * view when fewer than three items are given. The listener set through setOnListItemClickListener
 * receives only the index, so the caller maps it back to the item list it passed to setData.
 */
package com.torderix.msx.uiwidget.components.treble;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

/**
 * 三图布局
 */

public class BwtTrebleIView extends LinearLayout implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mIvAdOne;
    private ImageView mIvAdTwo;
    private ImageView mIvAdThree;

    /**
     * Context kept from construction and reused for the Glide requests and the dp conversion.
     */
    private Context mContext;
    private OnListItemClickListener onListItemClickListener;

    public BwtTrebleIView(Context context) {
        this(context, null);
    }

    public BwtTrebleIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtTrebleIView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_treble_view, this);
        mTvTitle = findViewById(R.id.uibiz_tv_treble_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_treble_subtitle);
        mIvAdOne = findViewById(R.id.uibiz_iv_one);
        mIvAdTwo = findViewById(R.id.uibiz_iv_two);
        mIvAdThree = findViewById(R.id.uibiz_iv_three);
        mIvAdOne.setOnClickListener(this);
        mIvAdTwo.setOnClickListener(this);
        mIvAdThree.setOnClickListener(this);
    }

    public void setData(ModuleGroupV3 groupData) {
        // Fewer than three items hides the view entirely; with more than three, only the first
        // three are shown.
        if (groupData==null || groupData.getItemList()==null || groupData.getItemList().size()<3){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 标题文字
        if (!TextUtils.isEmpty(groupData.getGroupName())) {
            // The group name alone decides both labels, so the subtitle is shown whenever a title
            // exists, even if its own text is empty.
            mTvTitle.setVisibility(VISIBLE);
            mTvSubTitle.setVisibility(VISIBLE);
            mTvTitle.setText(groupData.getGroupName());
            mTvSubTitle.setText(groupData.getSubGroupName());
        } else {
            mTvTitle.setVisibility(GONE);
            mTvSubTitle.setVisibility(GONE);
        }

        // The 4 dp corner radius is converted to pixels for the current screen density, and
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image.
        Glide.with(mContext)
                .load(groupData.getItemList().get(0).getItemIcon())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 4.0F))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(mIvAdOne);

        Glide.with(mContext)
                .load(groupData.getItemList().get(1).getItemIcon())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 4.0F))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(mIvAdTwo);

        Glide.with(mContext)
                .load(groupData.getItemList().get(2).getItemIcon())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 4.0F))))
                .placeholder(R.drawable.uibiz_default_placeholder)
                .into(mIvAdThree);
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a view with any other id would report position 0; the three checks map
        // the image ids to 0, 1 and 2.
        int position = 0;
        if (v.getId() == R.id.uibiz_iv_one) {
            position = 0;
        }
        if (v.getId() == R.id.uibiz_iv_two) {
            position = 1;
        }
        if (v.getId() == R.id.uibiz_iv_three) {
            position = 2;
        }
        // Taps are dropped without notice when no listener has been set.
        if (null != onListItemClickListener) {
            onListItemClickListener.onItemClick(position);
        }
    }
}
