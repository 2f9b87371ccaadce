package com.torderix.msx.uiwidget.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colour helpers for scroll-driven effects.
 */
public class ColorTransformer {

    /**
     * Blends two colours channel by channel, alpha included. A fraction of 0 gives fromColor, 1
     * gives toColor; values outside 0 to 1 are clamped.
     */
    public static int transform(int fromColor, int toColor, float fraction) {
        if (fraction < 0f) {
            fraction = 0f;
        } else if (fraction > 1f) {
            fraction = 1f;
        }
        int a = blend(Color.alpha(fromColor), Color.alpha(toColor), fraction);
        int r = blend(Color.red(fromColor), Color.red(toColor), fraction);
        int g = blend(Color.green(fromColor), Color.green(toColor), fraction);
        int b = blend(Color.blue(fromColor), Color.blue(toColor), fraction);
        return Color.argb(a, r, g, b);
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    /**
     * Returns a tinted copy of the drawable; the drawable passed in keeps its own state. A null
     * drawable gives null.
     */
    public static Drawable setImgTintColor(int color, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable copy = state != null ? state.newDrawable() : drawable;
        Drawable wrapped = DrawableCompat.wrap(copy.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
