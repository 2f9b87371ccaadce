/*
 * Adapts the jsbridge NavBarView widget to the container's NavBar interface. It builds the widget
 * from the activity and click listener and passes configuration calls to it.
 */
package com.torderix.sdk.cashier.webclient;

import android.app.Activity;
import android.view.View;

import com.torderix.sdk.cashier.container.NavBar;

public class NavBarView implements NavBar {

    /**
     * This field is fully qualified because the adapter shares the simple name NavBarView with the
     * widget it wraps.
     */
    private final com.torderix.sdk.cashier.jsbridge.view.widget.NavBarView widget;

    public NavBarView(Activity activity, NavClickListener listener) {
        widget = new com.torderix.sdk.cashier.jsbridge.view.widget.NavBarView(activity);
        widget.setNavClickListener(listener);
    }

    @Override
    public View getView() {
        return this.widget;
    }

    @Override
    public void configure(String title, String subtitle, boolean titleClickable, String arrowDirection) {
        this.widget.updateTitle(title, subtitle, titleClickable, arrowDirection);
    }

    @Override
    public void setTitle(String title) {
        this.widget.setShareUrl(title);
    }
}
