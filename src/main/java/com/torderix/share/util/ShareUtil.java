/*
 * Wraps the Umeng ShareAction to send text, a web link or an image to one SHARE_MEDIA platform.
 * shareText and the shareWeb that takes an icon resource first gate QQ targets on the two external
 * storage permissions. They request those permissions and call themselves again with the same
 * arguments once granted. Web and image shares install a callback chosen by the listener argument:
 * null gets built-in toasts for success, failure and cancel, and any other listener receives every
 * event forwarded. The shareWeb that takes an image string drops to shareImage when title and
 * description are both empty, and isEmpty supplies the fallback test for blank fields.
 */
package com.torderix.share.util;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.torderix.metro.logger.Logger;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 分享工具类
 */

public class ShareUtil {


    /**
     * Shares plain text. For QQ without the storage permissions, this call only requests them. A
     * grant re-enters shareText, which then takes the else branch. A denial shows a toast pointing
     * to the settings page, so nothing is shared. Other platforms share at once.
     */
    public static void shareText(final Activity activity, final SHARE_MEDIA share_media, final String text, UMShareListener listener){
        // QQ分享需要检查存储权限
        if (SHARE_MEDIA.QQ == share_media
                && !BwtPermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> allGrantedPermissions) {
                    // 授权后重新分享
                    shareText(activity, share_media, text, listener);
                }
                @Override
                public void onDenied(List<String> deniedPermissions) {
                    // Denial ends the attempt here; no share starts and the listener receives no
                    // callback.
                    ToastUtil.showToast(activity, "QQ分享需要存储权限请到设置页面开启～");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        } else {
            // The listener goes to ShareAction as given, without the toast fallback or error
            // logging used by the other methods.
            ShareAction shareAction = new ShareAction(activity);
            shareAction.setPlatform(share_media)
                    .withText(text)
                    .setCallback(listener)
                    .share();
        }
    }
    /**
     * 分享
     *
     * @param mActivity
     * @param share_media
     */
    public static void shareWeb(final Activity mActivity,
                                final SHARE_MEDIA share_media,
                                final String finalTitle,
                                final String finalDescription,
                                final String shareUrl,
                                final int shareIcon, final UMShareListener listener) {
        // QQ分享需要检查存储权限
        if (SHARE_MEDIA.QQ == share_media
                && !BwtPermissionUtil.checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Same QQ permission gate as shareText; the repeat call on grant carries every
            // original argument, including the listener.
            BwtPermissionUtil.requestPermission(mActivity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> allGrantedPermissions) {
                    // 授权后重新分享
                    shareWeb(mActivity, share_media, finalTitle, finalDescription, shareUrl, shareIcon, listener);
                }
                @Override
                public void onDenied(List<String> deniedPermissions) {
                    ToastUtil.showToast(mActivity, "QQ分享需要存储权限请到设置页面开启～");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        } else {
            //分享网址
            UMImage thumb = new UMImage(mActivity, shareIcon);
            // The int icon becomes the thumbnail image, and shareUrl becomes the link the web card
            // points to.
            UMWeb web = new UMWeb(shareUrl);
            UMImage image = new UMImage(mActivity, "");
            web.setThumb(thumb); //缩略图
            // A description that isEmpty treats as blank is replaced by one space rather than left
            // empty: "null" and "   " both become " ".
            web.setDescription(isEmpty(finalDescription) ? " " : finalDescription);//描述
            // A blank title falls back to the application's package name, so the title is never
            // blank.
            web.setTitle(isEmpty(finalTitle) ? mActivity.getApplication().getPackageName() : finalTitle);//标题
            if (listener == null) {
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                // Toasts only while the activity still has a base context; the
                                // same check appears in each built-in callback below.
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), "分享成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Logger.w("w", ShareUtil.class.getName(), "toShare", "分享失败：" + (t != null ? t.getMessage() : ""));
                                String msg = t.getMessage();
                                // After logging, a message containing "2008" selects the
                                // not-installed toast, and any other or null message gets the
                                // generic failure text. For example, "code 2008" gives
                                // 没有安装应用，分享失败.
                                if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("2008")) {
                                    msg = "没有安装应用，分享失败";
                                } else {
                                    msg = "分享失败";
                                }
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), "分享已取消", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).share();
            } else {

                // Caller listener path: every event is passed through unchanged, and errors are
                // also written to the log first.
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                listener.onStart(share_media);
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                                listener.onResult(platform);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Logger.w("w", ShareUtil.class.getName(), "toShare", "分享失败：" + (t != null ? t.getMessage() : ""));

                                listener.onError(platform, t);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                listener.onCancel(platform);
                            }
                        }).share();
            }

        }
    }
    /**
     * Overload whose image is a string handed to UMImage, with no QQ permission gate. The branch
     * tests title and description with TextUtils.isEmpty, but the fallbacks use ShareUtil.isEmpty.
     * So title "null" with description "" still makes a web share, titled with the package name
     * and described as " ". Only when both are empty or null does it send just the image through
     * shareImage.
     */
    public static void shareWeb(Activity mActivity, SHARE_MEDIA share_media, String title, String description, String finalUrl, String image, UMShareListener listener) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) {
            shareImage(mActivity, share_media, image, listener);
        } else {
            // The same string also serves as the web card's thumbnail.
            UMImage thumb = new UMImage(mActivity, image);
            UMWeb web = new UMWeb(finalUrl);
            web.setThumb(thumb); //缩略图
            web.setDescription(ShareUtil.isEmpty(description) ? " " : description);//描述
            web.setTitle(ShareUtil.isEmpty(title) ? mActivity.getApplication().getPackageName() : title);//标题

            // Same toast-or-forward choice as the overload above, except that errors are not
            // logged in either mode.
            if (listener == null) {
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), "分享成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                String msg = t.getMessage();
                                // The same "2008" test as above picks between the not-installed
                                // toast and the generic failure toast.
                                if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("2008")) {
                                    msg = "没有安装应用，分享失败";
                                } else {
                                    msg = "分享失败";
                                }
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                if (mActivity.getBaseContext() != null) {
                                    Toast.makeText(mActivity.getBaseContext(), "分享已取消", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).share();
            } else {
                // Forwarding mode: each event reaches the caller's listener unchanged.
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                listener.onStart(share_media);
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                                listener.onResult(platform);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {

                                listener.onError(platform, t);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {


                                listener.onCancel(platform);
                            }
                        }).share();
            }
        }
    }
    /**
     * Shares one image built from the string, with no permission gate. It is reached directly or
     * from the string shareWeb when title and description are both empty. Feedback follows the
     * same null-listener toast rule, without error logging.
     */
    public static void shareImage(Activity mActivity, SHARE_MEDIA share_media, String image, UMShareListener listener) {
        UMImage imageUM = new UMImage(mActivity, image);
        if (listener == null) {
            new ShareAction(mActivity).withMedia(imageUM)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            if (mActivity.getBaseContext() != null) {
                                Toast.makeText(mActivity.getBaseContext(), "分享成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            String msg = t.getMessage();
                            // A message containing "2008" selects the not-installed toast;
                            // anything else, including null, gets the generic one.
                            if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("2008")) {
                                msg = "没有安装应用，分享失败";
                            } else {
                                msg = "分享失败";
                            }
                            if (mActivity.getBaseContext() != null) {
                                Toast.makeText(mActivity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            if (mActivity.getBaseContext() != null) {
                                Toast.makeText(mActivity.getBaseContext(), "分享已取消", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).share();
        } else {
            // Non-null listener: all four events are forwarded as received.
            new ShareAction(mActivity).withMedia(imageUM)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            listener.onStart(share_media);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {

                            listener.onResult(platform);
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {

                            listener.onError(platform, t);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {


                            listener.onCancel(platform);
                        }
                    }).share();
        }
    }
    /**
     * True for null, whitespace-only text, or the exact text "null". The match is case-sensitive
     * and untrimmed, so "NULL" and " null " count as non-empty. Within this class it drives only
     * the title and description fallbacks.
     */
    public static boolean isEmpty(String text) {
        if(text == null || text.trim().equals("") || text.equals("null")){
            return true;
        }else{
            return false;
        }
    }
}
