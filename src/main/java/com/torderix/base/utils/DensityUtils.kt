package com.torderix.base.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp and sp to pixels, with the system display metrics (or a context's).
 */
object DensityUtils {

    fun dp(dp: Int): Int = dp2px(dp)

    fun dp2px(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    fun sp2px(sp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
