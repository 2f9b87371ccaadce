/*
 * Wraps a Glide load of a URL into one callback: the listener gets the loaded Drawable on success,
 * and null when the load fails or the target is cleared. Callers therefore treat null as "no
 * image".
 */
package com.torderix.metro.bwtadui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BwtAdFrescoUtil {
    public static void loadBitmap(Context context, String url, OnDrawableLoadListener loadListener) {
        Glide.with(context)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        loadListener.success(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failure goes through the same success callback with null, and the
                        // error drawable is not passed on.
                        loadListener.success(null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        loadListener.success(null);
                    }
                });
    }


    public interface OnDrawableLoadListener {
        void success(Drawable drawable);

    }
}
