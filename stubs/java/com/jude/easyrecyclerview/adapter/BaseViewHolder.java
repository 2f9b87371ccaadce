/*
 * Stand-in for EasyRecyclerView (com.jude), which is not served: the view holder of a
 * RecyclerArrayAdapter row; the adapter hands each row's item to setData.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
