/*
 * Converts bitmaps to and from Base64 text, and reads the app's URL scheme from manifest
 * meta-data. bitmapToString compresses to JPEG before encoding, and base64ToBitmap decodes such
 * text back into a bitmap. getAppSchema checks the application's meta-data first and falls back to
 * the given activity's.
 */
package com.torderix.rnbase.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torderix.metro.tools.StringUtil;
import com.hjy.encryption.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class PictureUtil {
    /**
     * Bitmap转化成Base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToString(Bitmap bitmap) {
        // A null bitmap gives an empty string rather than null.
        if (bitmap == null) return "";
        //将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy and drops transparency, so decoding the result with
        // base64ToBitmap does not give back the original pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
        byte[] bytes = bStream.toByteArray();
        try {
            // Base64 output is plain ASCII, so reading it as UTF-8 keeps every character
            // unchanged.
            string = new String(Base64.encode(bytes, Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }

    public static Bitmap base64ToBitmap(String picBase64Str) {
        // There is no null or format check here, and BitmapFactory returns null when the decoded
        // bytes are not an image it can read.
        byte[] decode = Base64.decode(picBase64Str, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    //获取app schema
    public static String getAppSchema(Activity activity) {
        String urlSchema = "";
        // A null activity yields an empty string.
        if (activity == null) return urlSchema;

        try {
            //获取bwton_schema
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Application meta-data "torderix_schema" comes first, and the activity's entry is read
            // only when it is missing or empty. If the application has no meta-data at all, the
            // exception is caught and "" is returned.
            urlSchema = appInfo.metaData.getString("torderix_schema");

            //获取scheme
            if (StringUtil.isEmpty(urlSchema)) {
                ComponentName componentName = activity.getComponentName();
                ActivityInfo info = activity.getPackageManager().
                        getActivityInfo(componentName, PackageManager.GET_META_DATA);
                // The activity's meta-data is read under its own key. When the activity has no
                // meta-data the result is an empty string, and when the bundle lacks the key the
                // result is null.
                if (info.metaData != null) {
                    urlSchema = info.metaData.getString("www.torderix.com");
                } else {
                    urlSchema = "";
                }
            }
        } catch (Exception e) {
            // Any failure, such as a package lookup miss or a null bundle, is swallowed. The value
            // held so far is returned, and it may be null.
            e.printStackTrace();
        }
        return urlSchema;
    }
}
