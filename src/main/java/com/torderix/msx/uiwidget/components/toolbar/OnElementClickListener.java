/*
 * Callback naming which toolbar element was tapped, by these constants.
 */
package com.torderix.msx.uiwidget.components.toolbar;

public interface OnElementClickListener {
    int ELEMENT_WEATHER = 0;
    int ELEMENT_RIGHT = 1;

    void onClick(int element);
}
