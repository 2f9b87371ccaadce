/*
 * Splash-advert helpers built on BwtAdFrescoUtil. One warms the image loader with the resource
 * path of every advert in a list. The other loads a single advert image and reports through
 * OnSplashListener whether it loaded, along with its image URL and jump link.
 */
package com.torderix.metro.bwtadui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.torderix.metro.bwtadui.api.entity.AdvertInfo;

import java.util.ArrayList;
import java.util.List;

public class BwtAdSplashUtil {
    public static void loadAndSave(Context context, List<AdvertInfo> advertInfoList) {
        if (advertInfoList == null || advertInfoList.isEmpty()) {
            return;
        }
        // Null adverts and empty paths are dropped, so only non-empty URLs reach Glide, and an
        // empty result list starts no loads.
        List<String> imgPathList = new ArrayList<>();
        for (AdvertInfo advertInfo : advertInfoList) {
            if (advertInfo != null && !TextUtils.isEmpty(advertInfo.getResourceUploadPatch())) {
                imgPathList.add(advertInfo.getResourceUploadPatch());
            }
        }
        if (!imgPathList.isEmpty()) {
            for (String url : imgPathList) {
                // Preload only; the result is not needed here
                BwtAdFrescoUtil.loadBitmap(context, url, new BwtAdFrescoUtil.OnDrawableLoadListener() {
                    @Override
                    public void success(Drawable drawable) {

                    }
                });
            }
        }
    }

    /**
     * Returns without ever calling the listener when the advert or its path is missing. Otherwise
     * the listener is called from the Glide callback: a loaded image gives load(true, path,
     * jumpLink), and a failure or clear gives load(false, null, null).
     */
    public static void loadCacheSplash(Context context, AdvertInfo advertInfo, OnSplashListener listener) {
        if (advertInfo == null || TextUtils.isEmpty(advertInfo.getResourceUploadPatch())) {
            return;
        }

        final String img = advertInfo.getResourceUploadPatch();
        final String target = advertInfo.getJumpLink();

        BwtAdFrescoUtil.loadBitmap(context, img, new BwtAdFrescoUtil.OnDrawableLoadListener() {
            @Override
            public void success(Drawable drawable) {
                if (drawable != null) {
                    listener.load(true, img, target);
                } else {
                    listener.load(false, null, null);
                }
            }
        });
    }

    public interface OnSplashListener {
        void load(boolean isCache, String imageUrl, String target);
    }
}
