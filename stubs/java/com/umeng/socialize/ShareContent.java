/*
 * Stand-in for the Umeng share SDK, which is not served: what one share sent to a platform, as
 * recorded by the stand-in ShareAction (read back through UMShareAPI.getShareRecords).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareContent {
    public final SHARE_MEDIA platform;
    public final String text;
    public final UMWeb web;
    public final UMImage image;

    ShareContent(SHARE_MEDIA platform, String text, UMWeb web, UMImage image) {
        this.platform = platform;
        this.text = text;
        this.web = web;
        this.image = image;
    }
}
