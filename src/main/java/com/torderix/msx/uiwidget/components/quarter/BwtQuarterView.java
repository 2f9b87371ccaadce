/*
 * Shows a titled block of exactly four module items in a single four-column grid, and hides itself
 * when the group has fewer than four. The constructor inflates the layout and wires a
 * BinderAdapter to the shared data list and a QuarterViewBinder. setData then refills that list,
 * sets the title and subtitle, and refreshes the adapter. Item clicks go through the binder, so
 * setOnListItemClickListener passes the listener on to it.
 */
package com.torderix.msx.uiwidget.components.quarter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class BwtQuarterView extends LinearLayout {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubTitle;

    private QuarterViewBinder mViewBinder;

    private BinderAdapter mAdapter;

    /**
     * Backing list shared by reference with mAdapter; setData edits it in place, so the adapter
     * sees the new items without being recreated.
     */
    private final List<ModuleItemV3> data = new ArrayList<>();


    public BwtQuarterView(Context context) {
        this(context, null);
    }

    public BwtQuarterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtQuarterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_quarter_view, this);
        mRecyclerView = findViewById(R.id.uibiz_quarter_recyclerview);
        mTvTitle = findViewById(R.id.uibiz_tv_quarter_title);
        mTvSubTitle = findViewById(R.id.uibiz_tv_quarter_subtitle);
        // Four columns match the four items setData keeps, so a shown grid holds one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mViewBinder = new QuarterViewBinder();
        mAdapter = new BinderAdapter(data, mViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(ModuleGroupV3 moduleGroupV3){
        // The list is cleared before the size check, so a rejected group also leaves it empty.
        data.clear();
        // A group with zero to three items hides the whole view, and a null group or null item
        // list is treated the same way.
        if (moduleGroupV3 == null || moduleGroupV3.getItemList() == null || moduleGroupV3.getItemList().size() < 4){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // For example, six items become the first four; addAll copies them, so the subList view
        // itself is not kept.
        data.addAll(formatData(moduleGroupV3.getItemList()));
        // An empty group name hides both title and subtitle, even when a subtitle is present.
        if (TextUtils.isEmpty(moduleGroupV3.getGroupName())){
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
            mTvSubTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(moduleGroupV3.getGroupName());
            mTvSubTitle.setText(moduleGroupV3.getSubGroupName());
        }

        // Title visibility then follows the text now shown in it.
        if (TextUtils.isEmpty(mTvTitle.getText().toString())){
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<ModuleItemV3> formatData(List<ModuleItemV3> list) {
        // A longer list yields a view of its first four items, while exactly four are returned as
        // is; setData only calls this with at least four.
        if (list.size() > 4){
            return list.subList(0, 4);
        }
        return list;
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        if (mViewBinder != null){
            mViewBinder.setOnListItemClickListener(onListItemClickListener);
        }
    }
}
