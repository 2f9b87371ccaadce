/*
 * Adapts a list of arbitrary items to a RecyclerView by delegating holder creation and binding to
 * one ItemViewBinder, which receives each item with its position and the list size.
 */
package com.torderix.msx.uiwidget.components;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @Desc adapter
 */
public class BinderAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private List<?> data;
    private final ItemViewBinder itemViewBinder;

    public BinderAdapter(List<?> data, ItemViewBinder viewBinder) {
        this.data = data;
        this.itemViewBinder = viewBinder;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return itemViewBinder.createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        itemViewBinder.bind(data.get(position), holder, position, data.size());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
