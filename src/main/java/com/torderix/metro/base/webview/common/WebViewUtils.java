/*
 * Decodes QR codes with ZXing and schedules delayed local notifications. The image decoder tries
 * two rescaled passes. The webview variant decodes a fresh snapshot of the window at full size and
 * falls back to the image decoder. The screen variant makes one unscaled attempt. Notifications
 * are posted through a main-looper Handler, and a map keyed by caller id keeps only the latest
 * pending runnable per id so it can be replaced or cancelled.
 */
package com.torderix.metro.base.webview.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.torderix.metro.push.NotificationUtil;
import com.torderix.metro.webview.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;

public class WebViewUtils {


    /**
     * Bound to the main looper, so scheduled notifications are shown on the main thread whichever
     * thread calls stationNotification.
     */
    private static Handler stationHandler = new Handler(Looper.getMainLooper());
    private static Runnable stationRunnable;

    /**
     * Entries are replaced per id but never removed after their runnable runs. Cancelling an id
     * that has already fired removes a runnable that is no longer posted and has no effect.
     */
    private static HashMap<Integer, Runnable> runnableHashMap = new HashMap<>();
    /**
     * 通过图片识别二维码
     */
    public static String getQRCodeFromImage(Activity activity, Bitmap bitmap) {
        // Two passes follow. If either decodes, its text is returned; if both fail, the result is
        // null.
        if (bitmap == null) {
            return null;
        }
        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            // The first pass scales the image to half the screen width. For a 1080-wide screen and
            // a 1080x2400 bitmap, the scale is 0.5, giving 540x1200.
            float targetWidth = (float) dm.widthPixels / (float) 2;
            MultiFormatReader multiFormatReader = new MultiFormatReader();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Bitmap newbitmap;
            Matrix matrix = new Matrix();
            float scaleWidth = targetWidth / (float) bitmapWidth;
            float scaleHeight = scaleWidth;

            // Caps the scaled image at 2,000,000 pixels. For a 500x2000 bitmap with a 720 target,
            // the scale is 1.44 and gives 2,073,600 pixels, so the scale drops to
            // sqrt(2,000,000/1,000,000) ≈ 1.414.
            float destkb = bitmapWidth * bitmapHeight * scaleWidth * scaleHeight;
            if (destkb > 2000000.0) {
                scaleWidth = (float) Math.sqrt(2000000.0 / (bitmapWidth * bitmapHeight));
                scaleHeight = scaleWidth;
            }
            matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
            newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
                    bitmapHeight, matrix, true);

            HashMap<DecodeHintType, String> hints = new HashMap<DecodeHintType, String>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            int[] pixels = new int[newbitmap.getWidth() * newbitmap.getHeight()];
            newbitmap.getPixels(pixels, 0, newbitmap.getWidth(), 0, 0,
                    newbitmap.getWidth(), newbitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(newbitmap.getWidth(), newbitmap.getHeight(), pixels);
            BinaryBitmap zxingBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = multiFormatReader.decode(zxingBitmap, hints);
            return result.getText();

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            // The second pass scales to two thirds of the screen width, with the same
            // 2,000,000-pixel cap.
            float targetWidth = 2 * dm.widthPixels / 3.0f;
            MultiFormatReader multiFormatReader = new MultiFormatReader();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Bitmap newbitmap;
            Matrix matrix = new Matrix();
            float scaleWidth = targetWidth / (float) bitmapWidth;
            float scaleHeight = scaleWidth;

            float destkb = bitmapWidth * bitmapHeight * scaleWidth * scaleHeight;
            if (destkb > 2000000.0) {
                scaleWidth = (float) Math.sqrt(2000000.0 / (bitmapWidth * bitmapHeight));
                scaleHeight = scaleWidth;
            }
            matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
            newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
                    bitmapHeight, matrix, true);
            int width = newbitmap.getWidth();
            int height = newbitmap.getHeight();
            // The second pass decodes only when the scaled image is smaller than the screen in
            // width or height. If it covers the screen in both, nothing is decoded and null is
            // returned.
            if (width < dm.widthPixels || height < dm.heightPixels) {
                // 将缩放后的图片居中绘制到屏幕大小的黑色背景上再识别
                Bitmap target = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
                Canvas cas = new Canvas(target);
                cas.drawColor(Color.BLACK);
                Paint paint = new Paint();
                Rect src = new Rect(0, 0, width, height);
                // Centres the image. With a 1080x2400 screen and a 720x1600 image, the destination
                // is left 180, top 400, right 900, bottom 2000.
                Rect dst = new Rect((dm.widthPixels - width) / 2, (dm.heightPixels - height) / 2, (dm.widthPixels - width) / 2 + width, (dm.heightPixels - height) / 2 + height);
                cas.drawBitmap(newbitmap, src, dst, paint);
                HashMap<DecodeHintType, String> hints = new HashMap<DecodeHintType, String>();
                hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                int[] pixels = new int[target.getWidth() * target.getHeight()];
                target.getPixels(pixels, 0, target.getWidth(), 0, 0,
                        target.getWidth(), target.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(target.getWidth(), target.getHeight(), pixels);
                BinaryBitmap zxingBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Result result = multiFormatReader.decode(zxingBitmap, hints);
                return result.getText();
            }

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过webview放的二维码图片识别二维码
     */
    public static String getQRCodeFromWebView(Activity activity) {

        // Turning the cache off discards any earlier snapshot, so the next getDrawingCache builds
        // one from the window as currently drawn.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(false);
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bitmap = activity.getWindow().getDecorView().getDrawingCache();
        if (bitmap == null) {
            return null;
        }
        try {
            HashMap<DecodeHintType, String> hints = new HashMap<DecodeHintType, String>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            // The first attempt decodes the whole window at full resolution without scaling.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap zxingBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = new MultiFormatReader().decode(zxingBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the full-size decode fails, the same snapshot goes through the two rescaled passes of
        // getQRCodeFromImage.
        return getQRCodeFromImage(activity, bitmap);
    }

    /**
     * 通过图片识别二维码
     */
    public static String getQRCodeFromScreen(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A single attempt on the bitmap as given, with no scaling or padding. Any failure is
        // printed and gives null.
        try {
            HashMap<DecodeHintType, String> hints = new HashMap<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            BinaryBitmap zxingBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = new MultiFormatReader().decode(zxingBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void showNotification(Context context, String title, String content) {
        // Nothing is shown unless both title and content are non-empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }
        Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int largedrawable = R.drawable.push_large_logo;
        int smalldrawable = R.drawable.push_small_logo;
        // The current time truncated to int gives each PendingIntent its own request code. With
        // FLAG_UPDATE_CURRENT, an earlier notification's intent therefore is not overwritten by a
        // later one.
        int requestCode = (int) System.currentTimeMillis();
        // The intent reopens the app's launch activity, reusing it if it is already on top. The
        // new-task flag is added as well because the activity is started from a PendingIntent.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, requestCode, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtil.createNotification(context, title, content, title, smalldrawable, largedrawable, notifyPendingIntent);
    }

    /**
     * postTime is the delay in milliseconds before the notification is shown. id selects which
     * earlier pending notification a new call replaces and which one cancelStationNotification
     * removes.
     */
    public static void stationNotification(final Context context, final String title, final String content, long postTime, final int id) {
        // The static field only holds the most recently created runnable. Cancellation goes
        // through runnableHashMap by id, not through this field.
        stationRunnable = new Runnable() {
            @Override
            public void run() {
                showNotification(context, title, content);
                // Unposts only this runnable, so a newer runnable stored under the same id stays
                // posted.
                stationHandler.removeCallbacks(this);
            }
        };
        // The new runnable is posted before the old entry is removed. The old runnable is a
        // different object, so removing it leaves the new one posted.
        stationHandler.postDelayed(stationRunnable, postTime);
        // Replacing an id's entry unposts the earlier runnable, so only the latest one for an
        // id is pending and can be cancelled.
        if (runnableHashMap.containsKey(id)) {
            stationHandler.removeCallbacks(runnableHashMap.get(id));
            runnableHashMap.remove(id);
        }
        runnableHashMap.put(id, stationRunnable);
    }

    /**
     * Unposts the pending runnable for id but keeps its map entry. An unknown id does nothing.
     */
    public static void cancelStationNotification(int id) {
        if (stationHandler != null && runnableHashMap != null && runnableHashMap.containsKey(id)) {
            stationHandler.removeCallbacks(runnableHashMap.get(id));
        }
    }
}
