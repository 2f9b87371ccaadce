package com.torderix.msx.uiwidget.components;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds and fills the rows of a BinderAdapter or a BwtCommBanner. One binder serves every row of
 * its list, so per-row state belongs in the holder or in view tags.
 */
public interface ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * @param position  the item's index in the data list
     * @param itemCount the size of the data list
     */
    void bind(T item, VH holder, int position, int itemCount);
}
