/*
 * Stand-in for EasyRecyclerView (com.jude), which is not served: a RecyclerView inside a
 * SwipeRefreshLayout, with a progress view shown from setAdapterWithProgress until the adapter's
 * data first changes, and an empty view shown when the adapter then holds no item (or on
 * showEmpty()). Pull-to-refresh is on once a refresh listener is set.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecycler;
    private FrameLayout mEmptyFrame;
    private FrameLayout mProgressFrame;
    private RecyclerView.Adapter<?> mAdapter;

    public EasyRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * This stub reads none of the view's own XML attributes and passes attrs only to FrameLayout;
     * the EasyRecyclerView library reads its styled attributes, such as empty, progress and error
     * layouts or recycler padding. Here the empty view comes only from setEmptyView, and the
     * progress view is always a plain centred ProgressBar.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        mSwipeLayout = new SwipeRefreshLayout(context);
        mSwipeLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mSwipeLayout.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmptyFrame = new FrameLayout(context);
        mEmptyFrame.setVisibility(GONE);
        addView(mEmptyFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressFrame = new FrameLayout(context);
        mProgressFrame.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        mProgressFrame.setVisibility(GONE);
        addView(mProgressFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setEmptyView(int emptyLayout) {
        mEmptyFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyLayout, mEmptyFrame);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(final boolean refreshing) {
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(refreshing);
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        attach(adapter);
        showRecycler();
    }

    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        attach(adapter);
        showProgress();
    }

    private void attach(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                update();
            }
        });
    }

    private void update() {
        int count = mAdapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter<?>) mAdapter).getCount() : mAdapter.getItemCount();
        if (count == 0 && mEmptyFrame.getChildCount() > 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public void showEmpty() {
        mProgressFrame.setVisibility(GONE);
        mSwipeLayout.setVisibility(GONE);
        mEmptyFrame.setVisibility(VISIBLE);
    }

    public void showProgress() {
        mEmptyFrame.setVisibility(GONE);
        mSwipeLayout.setVisibility(GONE);
        mProgressFrame.setVisibility(VISIBLE);
    }

    public void showRecycler() {
        mEmptyFrame.setVisibility(GONE);
        mProgressFrame.setVisibility(GONE);
        mSwipeLayout.setVisibility(VISIBLE);
    }
}
