/*
 * Shows a titled vertical list of module items with an optional group divider. As in the grid
 * views, init binds a RecyclerView to a BinderAdapter over the final data list. setData clears and
 * refills that list before notifying the adapter. A null or empty group hides the view, and the
 * title and subtitle are shown only when the group has a name. showGroupDivider and
 * setOnListItemClickListener work independently of setData, since their views and binder exist
 * from init onward.
 */
package com.torderix.msx.uiwidget.components.linear;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LinearView extends FrameLayout {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Divider revealed only by showGroupDivider; no code in this class hides it again.
     */
    private View mGroupDivider;
    private BinderAdapter mAdapter;
    private LinearViewBinder mViewBinder;
    private final List<ModuleItemV3> data = new ArrayList<>();
    private TextView mTvTitle;
    private TextView mTvSubTitle;

    public LinearView(@NonNull Context context) {
        this(context, null);
    }

    public LinearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_linear_view, this);
        mTvTitle = findViewById(R.id.uibiz_tv_linear_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_linear_subtitle);
        mRecyclerView = findViewById(R.id.uibiz_rv_linear);
        mGroupDivider = findViewById(R.id.uibiz_view_group_divider);
        // The default LinearLayoutManager orientation is vertical, so items stack one per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinder = new LinearViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(ModuleGroupV3 tabGroupItemList) {
        data.clear();
        // A null group, a null list or zero items all hide the whole view; a single item is enough
        // to show it.
        if (tabGroupItemList == null || tabGroupItemList.getItemList() == null || tabGroupItemList.getItemList().size() < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            data.addAll(tabGroupItemList.getItemList());
            if (TextUtils.isEmpty(tabGroupItemList.getGroupName())) {
                // TextView treats null text as empty, so the check below also hides the title, and
                // no earlier group's name remains.
                mTvTitle.setText(null);
                mTvTitle.setVisibility(GONE);
                mTvSubTitle.setVisibility(GONE);
            } else {
                mTvTitle.setVisibility(VISIBLE);
                mTvSubTitle.setVisibility(VISIBLE);
                mTvTitle.setText(tabGroupItemList.getGroupName());
                mTvSubTitle.setText(tabGroupItemList.getSubGroupName());
            }
            // Title visibility is settled from the text in the view rather than from the branch
            // taken above.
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

    public void showGroupDivider() {
        mGroupDivider.setVisibility(VISIBLE);
    }

    /**
     * Hands the listener to the binder shared with the adapter, so rows bound afterwards report
     * clicks to it.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        if (mViewBinder != null) {
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
