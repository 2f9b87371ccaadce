package com.torderix.msx.uiwidget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap helpers for drawn backgrounds. Each returns a new bitmap and leaves its input untouched.
 */
public class BitmapUtil {

    /**
     * Scales both sides by the same ratio, e.g. 0.5 halves a 400 x 200 bitmap to 200 x 100.
     */
    public static Bitmap scaleBitmap(Bitmap source, float ratio) {
        if (source == null || ratio <= 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Cuts a width x height piece from the top left corner. Where the source is smaller, the piece
     * is stretched to the asked size.
     */
    public static Bitmap cropBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        int cropWidth = Math.min(width, source.getWidth());
        int cropHeight = Math.min(height, source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(source, 0, 0, cropWidth, cropHeight);
        if (cropWidth != width || cropHeight != height) {
            cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }

    /**
     * Draws the bitmap into a new one whose four corners are rounded by radius pixels, with the
     * given paint's anti-alias and filter settings.
     */
    public static Bitmap toRoundCorner(Bitmap source, int radius, Paint paint) {
        if (source == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint shaderPaint = paint != null ? new Paint(paint) : new Paint(Paint.ANTI_ALIAS_FLAG);
        shaderPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, shaderPaint);
        return output;
    }
}
