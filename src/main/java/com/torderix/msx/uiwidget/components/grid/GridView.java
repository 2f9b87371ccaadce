/*
 * Shows a titled four-column grid of module items. init inflates the layout and wires a
 * RecyclerView to a BinderAdapter that holds the same final data list as this view. setData
 * therefore refreshes by clearing and refilling that list and calling notifyDataSetChanged. A null
 * or empty group hides the whole view; otherwise the title and subtitle follow the group name.
 * Clicks reach callers through the GridViewBinder shared with the adapter.
 */
package com.torderix.msx.uiwidget.components.grid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridView extends FrameLayout {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private BinderAdapter mAdapter;
    private GridViewBinder mViewBinder;
    /**
     * Shared with mAdapter from init onward; kept final so the adapter's reference never goes
     * stale.
     */
    private final List<ModuleItemV3> data = new ArrayList<>();
    private TextView mTvTitle;
    private TextView mTvSubTitle;

    public GridView(@NonNull Context context) {
        this(context, null);
    }

    public GridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_grid_view, this);
        mTvTitle = findViewById(R.id.uibiz_tv_grid_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_grid_subtitle);
        mRecyclerView = findViewById(R.id.uibiz_rv_grid);
        // Four items per row, so a list of 6 fills one row and half of the next.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mViewBinder = new GridViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(ModuleGroupV3 tabGroupItemList) {
        data.clear();
        // Any non-empty list is shown in full, with no trimming to complete rows.
        if (tabGroupItemList == null || tabGroupItemList.getItemList() == null || tabGroupItemList.getItemList().size() < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            data.addAll(tabGroupItemList.getItemList());
            if (TextUtils.isEmpty(tabGroupItemList.getGroupName())) {
                // Clearing the text makes the check below hide the title as well, and stops a name
                // from an earlier group from lingering.
                mTvTitle.setText("");
                mTvTitle.setVisibility(GONE);
                mTvSubTitle.setVisibility(GONE);
            } else {
                mTvTitle.setVisibility(VISIBLE);
                mTvSubTitle.setVisibility(VISIBLE);
                mTvTitle.setText(tabGroupItemList.getGroupName());
                mTvSubTitle.setText(tabGroupItemList.getSubGroupName());
            }
            // The final say on title visibility comes from the text now in the view, not from the
            // branch taken above.
            if (TextUtils.isEmpty(mTvTitle.getText().toString())) {
                mTvTitle.setVisibility(GONE);
            } else {
                mTvTitle.setVisibility(VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Forwards to the binder instance the adapter was built with, so rows bound after this call
     * report clicks to the new listener.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        if (mViewBinder != null) {
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
