package com.torderix.base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (URL or local path) into a view with Glide, with an optional placeholder that
 * also stands for a failed load.
 */
object ImageLoader {

    fun load(context: Context, path: String?, imageView: ImageView, placeholder: Int = 0) {
        var request = Glide.with(context).load(path)
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        request.into(imageView)
    }
}
