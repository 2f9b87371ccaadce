package com.torderix.msx.uiwidget.components;

/**
 * Tells which entry of a widget's list was tapped, by its index in that list.
 */
public interface OnListItemClickListener {
    void onItemClick(int position);
}
