/*
 * Shows or hides a view; hide uses GONE, so the view also gives up its layout space.
 */
package com.torderix.base.utils

import android.view.View

object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
