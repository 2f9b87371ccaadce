/*
 * Shows a titled, horizontally scrolling row of module items, and hides itself when the group has
 * fewer than three. The constructor inflates the layout and binds a BinderAdapter to the shared
 * data list through a SlideViewBinder. setData refills that list, sets the title texts and
 * refreshes the adapter. Click listeners are passed on to the binder.
 */
package com.torderix.msx.uiwidget.components.slide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BwtSlideView extends FrameLayout  {
    private Context mContext;

    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubTitle;

    private SlideViewBinder mViewBinder;

    private BinderAdapter mAdapter;

    /**
     * Shared by reference with mAdapter, so setData changes what the adapter shows by editing this
     * list.
     */
    private final List<ModuleItemV3> data = new ArrayList<>();


    public BwtSlideView(Context context) {
        this(context, null);
    }

    public BwtSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_slide_view, this);
        mTvTitle = findViewById(R.id.uibiz_tv_slide_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_slide_subtitle);

        mRecyclerView = findViewById(R.id.uibiz_slide_recyclerview);
        // The layout is horizontal and not reversed, so items run left to right.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinder = new SlideViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(ModuleGroupV3 moduleGroupV3){
        // Emptied first, so a rejected group leaves no old items behind in the list.
        data.clear();
        // A group with zero to two items, a null group or a null item list hides the view.
        if (moduleGroupV3 == null || moduleGroupV3.getItemList() == null || moduleGroupV3.getItemList().size() < 3){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Unlike the quarter view, every item is kept; for example, a ten-item group shows all
        // ten.
        data.addAll(moduleGroupV3.getItemList());
        // Both texts are hidden but keep their previous text.
        if (TextUtils.isEmpty(moduleGroupV3.getGroupName())){
            mTvTitle.setVisibility(View.GONE);
            mTvSubTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(moduleGroupV3.getGroupName());
            mTvSubTitle.setText(moduleGroupV3.getSubGroupName());
        }

        if (mAdapter != null){
            // Needed because the list was changed in place.
            mAdapter.notifyDataSetChanged();
        }
    }
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        if (mViewBinder != null){
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
