/*
 * Converts dp to pixels with the display density. The cast truncates, so 25 dp at density 1.5
 * gives 37.
 */
package com.torderix.photoalbum.util;

import android.content.Context;
import android.util.TypedValue;

public class AlbumUtil {

    /**
     * dp转px(截尾)
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
