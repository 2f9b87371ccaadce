/*
 * Stand-in for EasyRecyclerView (com.jude), which is not served: a RecyclerView adapter over a
 * list of items with a load-more footer. Rows come from OnCreateViewHolder and show their item
 * through BaseViewHolder.setData. The footer shows the "more" view while more data may come (its
 * first showing asks the OnMoreListener for the next page, once per page), the "no more" view
 * after stopMore(), the "error" view after pauseMore(); a tap on it calls onMoreClick/onErrorClick.
 * Adding items re-arms the "more" footer; adding none stops it; clear() removes it.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * In this stub the only extra row is the load-more footer, so an adapter position below getCount()
 * is the item's index. The library also lets headers and footers be added, which shift adapter
 * positions away from item indexes.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int TYPE_FOOTER = -404;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;
    private static final int STATUS_ERROR = 3;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mObjects = new ArrayList<>();

    private View mMoreView;
    private View mNoMoreView;
    private View mErrorView;
    private OnMoreListener mOnMoreListener;
    private OnErrorListener mOnErrorListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    private int mStatus = STATUS_NONE;
    /**
     * Set when onMoreShow was called for the current page; cleared when that page arrives.
     */
    private boolean mMoreRequested;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    /**
     * The number of items (the footer not counted).
     */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        int added = collection == null ? 0 : collection.size();
        if (added > 0) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(start, added);
        }
        mMoreRequested = false;
        setStatus(added > 0 ? (mMoreView != null ? STATUS_MORE : STATUS_NONE) : STATUS_NO_MORE);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        int count = mObjects.size();
        mObjects.clear();
        mMoreRequested = false;
        setStatus(STATUS_NONE);
        if (count > 0) {
            notifyItemRangeRemoved(0, count);
        }
    }

    public void setMore(int res, OnMoreListener listener) {
        mMoreView = inflate(res);
        mOnMoreListener = listener;
    }

    public void setNoMore(int res) {
        setNoMore(inflate(res));
    }

    public void setNoMore(View view) {
        mNoMoreView = view;
        if (mStatus == STATUS_NO_MORE && getItemCount() > mObjects.size()) {
            notifyItemChanged(mObjects.size());
        }
    }

    public void setError(int res, OnErrorListener listener) {
        mErrorView = inflate(res);
        mOnErrorListener = listener;
    }

    public void stopMore() {
        mMoreRequested = false;
        setStatus(STATUS_NO_MORE);
    }

    public void pauseMore() {
        mMoreRequested = false;
        setStatus(STATUS_ERROR);
    }

    public void resumeMore() {
        mMoreRequested = false;
        setStatus(STATUS_MORE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    private View footerView() {
        switch (mStatus) {
            case STATUS_MORE:
                return mMoreView;
            case STATUS_NO_MORE:
                return mNoMoreView;
            case STATUS_ERROR:
                return mErrorView;
            default:
                return null;
        }
    }

    private void setStatus(int status) {
        boolean hadFooter = footerView() != null;
        mStatus = status;
        boolean hasFooter = footerView() != null;
        int footerPosition = mObjects.size();
        if (hadFooter && hasFooter) {
            notifyItemChanged(footerPosition);
        } else if (hadFooter) {
            notifyItemRemoved(footerPosition);
        } else if (hasFooter) {
            notifyItemInserted(footerPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerView() != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mObjects.size()) {
            return TYPE_FOOTER;
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(frame);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemLongClickListener != null && position != RecyclerView.NO_POSITION && position < mObjects.size()) {
                    return mItemLongClickListener.onItemLongClick(position);
                }
                return false;
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FrameLayout) holder.itemView);
            return;
        }
        holder.setData(getItem(position));
    }

    private void bindFooter(FrameLayout frame) {
        View view = footerView();
        frame.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view);
        final int status = mStatus;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == STATUS_MORE && mOnMoreListener != null) {
                    mOnMoreListener.onMoreClick();
                } else if (status == STATUS_ERROR && mOnErrorListener != null) {
                    mOnErrorListener.onErrorClick();
                }
            }
        });
        // The listeners may change the adapter, which RecyclerView forbids while it binds: they are
        // called right after.
        if (status == STATUS_MORE && mOnMoreListener != null && !mMoreRequested) {
            mMoreRequested = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mOnMoreListener.onMoreShow();
                }
            });
        } else if (status == STATUS_ERROR && mOnErrorListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mOnErrorListener.onErrorShow();
                }
            });
        }
    }

    private static class FooterHolder extends BaseViewHolder<Object> {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
