package com.torderix.msx.tyb.share

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Shares a web page (title, link, description and the app icon) to a platform through Umeng share.
 */
class ShareManager private constructor() {

    fun shareImage(
        activity: Activity,
        platform: SHARE_MEDIA,
        title: String,
        url: String,
        description: String,
        thumbRes: Int
    ) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setDescription(description)
        web.setThumb(UMImage(activity, thumbRes))
        ShareAction(activity).setPlatform(platform).withMedia(web).share()
    }

    companion object {
        private val INSTANCE by lazy { ShareManager() }

        fun getInstance(): ShareManager = INSTANCE
    }
}
