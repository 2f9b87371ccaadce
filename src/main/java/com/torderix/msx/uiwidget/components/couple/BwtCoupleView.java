/*
 * Shows a titled two-column grid of module items fed through setData. init inflates the layout
 * once and builds a RecyclerView whose BinderAdapter and CoupleViewBinder share the final data
 * list. Each setData call therefore refills that list in place and notifies the adapter rather
 * than replacing it. Groups with fewer than two items hide the whole view, and odd-sized lists
 * lose their last item so both columns stay filled. Item clicks reach callers through the binder
 * via setOnListItemClickListener.
 */
package com.torderix.msx.uiwidget.components.couple;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BwtCoupleView extends LinearLayout {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private BinderAdapter mAdapter;
    private CoupleViewBinder mViewBinder;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    /**
     * Backing list handed to the adapter in init; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current items.
     */
    private final List<ModuleItemV3> data = new ArrayList<>();

    public BwtCoupleView(Context context) {
        this(context, null);
    }

    public BwtCoupleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtCoupleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.uibiz_couple_view, this);
        mRecyclerView = findViewById(R.id.uibiz_couple_recyclerview);
        mTvTitle = findViewById(R.id.uibiz_tv_couple_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_couple_subtitle);
        // Two spans per row, matching the even-count trimming done by formatData.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mViewBinder = new CoupleViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);


    }


    public void setData(ModuleGroupV3 tabGroupItemList) {
        data.clear();
        // Fewer than two items cannot fill a row of two, so the whole view is hidden.
        if (tabGroupItemList == null || tabGroupItemList.getItemList() == null || tabGroupItemList.getItemList().size() < 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            data.addAll(formatData(tabGroupItemList.getItemList()));
            if (TextUtils.isEmpty(tabGroupItemList.getGroupName())) {
                mTvTitle.setVisibility(GONE);
                mTvSubTitle.setVisibility(GONE);
                mTvTitle.setText(tabGroupItemList.getGroupName());
            } else {
                mTvTitle.setVisibility(VISIBLE);
                mTvSubTitle.setVisibility(VISIBLE);
                mTvTitle.setText(tabGroupItemList.getGroupName());
                mTvSubTitle.setText(tabGroupItemList.getSubGroupName());
            }
            // Re-derives title visibility from the text actually set, so a title left empty stays
            // hidden whichever branch ran above.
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

    //双列布局，超过2的奇数列表，切除最后一个，只显示偶数列
    private List<ModuleItemV3> formatData(List<ModuleItemV3> list) {
        // Example: 5 items give subList(0, 4), so 4 items in two rows, while 4 items are returned
        // unchanged. The result may be a view of the caller's list, but setData copies its
        // elements into data right away.
        return list.size() % 2 == 0 ? list : list.subList(0, list.size() - 1);
    }


    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        if (mViewBinder != null) {
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
