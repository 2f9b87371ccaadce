/*
 * Builds and opens a UMeng share board for an Android activity, and can also share straight to
 * WeChat, WeChat Moments, QQ or the clipboard. Callers first queue buttons with addButton, then
 * call toShare or toShareImage, and then call open. toShare and toShareImage build a fresh
 * ShareAction from the queued buttons and attach a click handler that dispatches on each button's
 * keyword; open shows whichever ShareAction was built last. In descriptions, a string-resource
 * placeholder is replaced by ShareConstants.APP_NAME before the text is sent or copied. SDK
 * results are adapted to TordeRixShareListener, which gets the platform as a string, and
 * showBwtShareBoard runs the whole sequence with four fixed buttons.
 */
package com.torderix.share;

import android.app.Activity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.torderix.metro.logger.Logger;
import com.torderix.share.entity.ShareBoardEntity;
import com.torderix.share.entity.ShareEntity;
import com.torderix.share.util.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/** 
 * 分享管理类
 */
public class ShareManager {

    /**
     * This holds the buttons added through addButton. It is read when toShare or toShareImage
     * builds the ShareAction. showBwtShareBoard removes the entries it added once its board is open.
     */
    private List<ShareEntity>   mPlatformList = new ArrayList<ShareEntity>();

    /**
     * Each toShare or toShareImage call overwrites this with a new action, and only the latest one
     * is used. open(ShareBoardEntity) dereferences it without a check, so one of those methods
     * must run first. open() checks it and shows a toast while it is still null.
     */
    private ShareAction         mShareAction;

    /**
     * Has no initializer, so its value is the int default 0. The BG_SHAPE values below are meant
     * to go to a ShareBoardEntity, and open forwards that entity's menu shape to
     * ShareBoardConfig.setMenuItemBackgroundShape.
     */
    public static int           BG_SHAPE_NONE;

    /**
     * Public static and not final, so these shape values can be reassigned from outside the class.
     */
    public static int           BG_SHAPE_CIRCULAR = 1;

    public static int           BG_SHAPE_ROUNDED_SQUARE = 2;

    /**
     * Held for the object's whole life and used as the Context for ShareAction, resources, the
     * clipboard service and every toast.
     */
    private Activity            mActivity;

    /**
     * Nothing is built here. A share action only exists after toShare or toShareImage.
     */
    public ShareManager(Activity activity){
        mActivity = activity;
    }

    /**
     * 添加分享的platform
     * @param showword
     * @param keyword
     * @return
     */
    public ShareManager addButton(String showword, String keyword) {
        // Keywords that match no branch below keep empty icon names. The entry is still added and
        // is still dispatched by keyword when clicked.
        String icon = "";
        String gray_icon = "";
        // The keyword is compared with equals on itself, so a null keyword throws a
        // NullPointerException here. The ifs do not use else, but the four literals are distinct,
        // so at most one branch sets the icons.
        if(keyword.equals("QQ")){
            icon = "share_ic_qq";
            gray_icon = "share_ic_qq";
        }
        if(keyword.equals("微信")){
            icon = "share_ic_wx";
            gray_icon = "share_ic_wx";
        }
        if(keyword.equals("微信朋友圈")){
            icon = "share_ic_pyq";
            gray_icon = "share_ic_pyq";
        }
        // The copy-link keyword gets empty icon names, the same as an unknown keyword.
        // showBwtShareBoard uses the four-argument overload to give it share_copy instead.
        if(keyword.equals("复制链接")){
            icon = "";
            gray_icon = "";
        }
        // Duplicates are allowed: adding "QQ" twice queues two entries, and both get copied into
        // the next ShareAction.
        ShareEntity item = createSharePlatform(showword, keyword, icon, gray_icon);
        mPlatformList.add(item);
        return this;
    }

    /**
     * 添加分享的platform
     * @param showword
     * @param keyword
     * @param icon
     * @param gray_icon
     * @return
     */
    public ShareManager addButton(String showword, String keyword, String icon, String gray_icon) {
        // Icons are taken as given and the keyword is not checked. The keyword must match one of
        // the literals in the toShare switch, or a click only shows the "unrecognised type" toast.
        ShareEntity item = createSharePlatform(showword, keyword, icon, gray_icon);
        mPlatformList.add(item);
        return this;
    }

    /**
     * Copies the four strings into a new ShareEntity. That entity's getters are read back in the
     * same order when toShare calls ShareAction.addButton.
     */
    private ShareEntity createSharePlatform(String showword, String keyword, String icon, String gray_icon){
        ShareEntity item = new ShareEntity();
        item.setShowword(showword);
        item.setKeyword(keyword);
        item.setIcon(icon);
        item.setGrayicon(gray_icon);
        return item;
    }

    /**
     * 内容分享
     * @param title
     * @param desc
     * @param url
     * @param icon
     * @return
     */
    public ShareManager toShare(final String title, final String desc, final String url, final String icon) {
        // setDisplayList gets no platforms, so the board's entries come from the addButton loop
        // below. The handler captures title, desc, url and icon, so these values are only read
        // when a button is clicked, not when this method runs.
        mShareAction = new ShareAction(mActivity).setDisplayList().setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Only clicks that arrive without a SHARE_MEDIA are handled. They are told apart
                // by snsPlatform.mKeyword, which is the keyword that was given to addButton.
                if (share_media == null) {
                    // A switch on a String throws a NullPointerException if mKeyword is null.
                    // Otherwise matching is exact: "qq" in lower case falls through to the default
                    // toast.
                    switch (snsPlatform.mKeyword){
                        case "微信朋友圈":
                            // Every branch replaces each occurrence of the share_replace_content
                            // resource string in desc with ShareConstants.APP_NAME, then passes a
                            // null SDK listener, so the caller gets no result. A null desc only
                            // fails at this point, when the button is clicked.
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "微信":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "QQ":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "复制链接":
                            // The legacy android.text.ClipboardManager is used, so setText places
                            // plain text only.
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            // The clipboard gets the substituted desc and url joined with no
                            // separator. For example, desc "Open: " and url "u" give "Open: u",
                            // while desc "Open" gives "Openu".
                            cm.setText(desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME) + url);
                            Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
                            break;
                        // Reached by any keyword other than the four literals above. It shows a
                        // toast and shares nothing.
                        default:
                            Toast.makeText(mActivity, "不识别分享类型", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
        // mPlatformList is initialised at declaration, so in practice only the size check decides
        // this branch. The buttons are copied into the action, so later changes to the list do not
        // affect this action.
        if (mPlatformList != null && mPlatformList.size() != 0) {
            for (ShareEntity item : mPlatformList) {
                mShareAction.addButton(item.getShowword(), item.getKeyword(), item.getIcon(), item.getGrayicon());
            }
        } else {
            // Even with no buttons, mShareAction has already been replaced and this instance is
            // returned. A following open call still proceeds, just without any queued buttons.
            Toast.makeText(mActivity, "请添加分享渠道", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    /**
     * 内容分享
     * @param title
     * @param desc
     * @param url
     * @param icon
     * @return
     */
    public ShareManager toShare(final String title, final String desc, final String url, int icon) {
        // Same flow as the String-icon overload above. Here an int icon is passed, which selects
        // the int overload of ShareUtil.shareWeb.
        mShareAction = new ShareAction(mActivity).setDisplayList().setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    switch (snsPlatform.mKeyword){
                        case "微信朋友圈":
                            // As in the other overloads, every branch substitutes the placeholder
                            // in desc.
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "微信":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "QQ":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
                            break;
                        case "复制链接":
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            cm.setText(desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME) + url);
                            Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mActivity, "不识别分享类型", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
        if (mPlatformList != null && mPlatformList.size() != 0) {
            for (ShareEntity item : mPlatformList) {
                mShareAction.addButton(item.getShowword(), item.getKeyword(), item.getIcon(), item.getGrayicon());
            }
        } else {
            Toast.makeText(mActivity, "请添加分享渠道", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    /**
     * 内容分享
     * @param title
     * @param desc
     * @param url
     * @param icon
     * @param listener
     * @return
     */
    public ShareManager toShare(final String title, final String desc, final String url, final String icon, final TordeRixShareListener listener) {
        // Like the first overload, but each platform branch wraps the caller's listener. That
        // listener is only dereferenced when the SDK reports a result, so passing null fails only
        // at callback time. The copy-link and default branches never call the listener.
        mShareAction = new ShareAction(mActivity).setDisplayList().setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    switch (snsPlatform.mKeyword){
                        case "微信朋友圈":
                            // The adapter passes on SHARE_MEDIA.toString() as the platform name
                            // and does nothing on onStart.
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    // Before forwarding an error, it logs a warning whose text
                                    // ends with t's message, or with an empty string when t is
                                    // null. Logging first means the warning is written even if the
                                    // caller's listener then throws.
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "朋友圈分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "微信":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "微信分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "QQ":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "qq分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "复制链接":
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            cm.setText(desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME) + url);
                            Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mActivity, "不识别分享类型", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
        if (mPlatformList != null && mPlatformList.size() != 0) {
            for (ShareEntity item : mPlatformList) {
                mShareAction.addButton(item.getShowword(), item.getKeyword(), item.getIcon(), item.getGrayicon());
            }
        } else {
            Toast.makeText(mActivity, "请添加分享渠道", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    /**
     * 内容分享
     * @param title
     * @param desc
     * @param url
     * @param icon
     * @param listener
     * @return
     */
    public ShareManager toShare(final String title, final String desc, final String url, final int icon, final TordeRixShareListener listener) {
        // Mirrors the String-icon listener overload, but with an int icon passed to the matching
        // ShareUtil.shareWeb overload.
        mShareAction = new ShareAction(mActivity).setDisplayList().setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    switch (snsPlatform.mKeyword){
                        case "微信朋友圈":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "朋友圈分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "微信":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "微信分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "QQ":
                            ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    listener.onResult(platform.toString());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    listener.onCancel(platform.toString());
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    Logger.w("w", ShareManager.this.getClass().getName(), "toShare", "qq分享失败：" + (null != t ? t.getMessage() :""));
                                    listener.onError(platform.toString(), t);
                                }

                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                }
                            });
                            break;
                        case "复制链接":
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            cm.setText(desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME) + url);
                            Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mActivity, "不识别分享类型", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
        if (mPlatformList != null && mPlatformList.size() != 0) {
            for (ShareEntity item : mPlatformList) {
                mShareAction.addButton(item.getShowword(), item.getKeyword(), item.getIcon(), item.getGrayicon());
            }
        } else {
            Toast.makeText(mActivity, "请添加分享渠道", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    /**
     * 图片分享
     * @param url
     * @return
     */
    public ShareManager toShareImage(final String url) {
        // Shares an image instead of a web card. url is the image location, and there is no title
        // or description, so no placeholder substitution happens here.
        mShareAction = new ShareAction(mActivity).setDisplayList().setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    switch (snsPlatform.mKeyword){
                        case "微信朋友圈":
                            // No SDK listener is passed, so image shares report no result to the
                            // caller.
                            ShareUtil.shareImage(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, url, null);
                            break;
                        case "微信":
                            ShareUtil.shareImage(mActivity, SHARE_MEDIA.WEIXIN, url, null);
                            break;
                        case "QQ":
                            ShareUtil.shareImage(mActivity, SHARE_MEDIA.QQ, url, null);
                            break;
                        // Copy-link puts the bare url on the clipboard, with no desc in front of
                        // it.
                        case "复制链接":
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            cm.setText(url);
                            Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mActivity, "不识别分享类型", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
        if (mPlatformList != null && mPlatformList.size() != 0) {
            for (ShareEntity item : mPlatformList) {
                mShareAction.addButton(item.getShowword(), item.getKeyword(), item.getIcon(), item.getGrayicon());
            }
        } else {
            Toast.makeText(mActivity, "请添加分享渠道", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    /**
     * 纯文本分享
     * @param text
     * @param shareChannel
     * @param listener
     * @return
     */
    public ShareManager shareText(final String text, String shareChannel, final TordeRixShareListener listener) {
        // WEIXIN is the fallback. Any channel other than the two checked below, including "微信",
        // "复制链接" or null, shares to WeChat.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // TextUtils.equals accepts null, so a null shareChannel just keeps the WEIXIN default
        // instead of throwing.
        if(TextUtils.equals(shareChannel, "微信朋友圈")){
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if(TextUtils.equals(shareChannel, "QQ")){
            platform = SHARE_MEDIA.QQ;
        }
        // Null or empty text shares nothing and calls no listener method, and the method still
        // returns this.
        if(!TextUtils.isEmpty(text)){
            // The text is sent as given; unlike the web shares, no placeholder substitution is
            // applied.
            ShareUtil.shareText(mActivity, platform, text, new UMShareListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    listener.onResult(platform.toString());
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    // The warning carries t's message, or an empty string when t is null, before
                    // the error is forwarded.
                    Logger.w("w", ShareManager.this.getClass().getName(), "shareText", "纯文本分享失败：" + (null != t ? t.getMessage() :""));
                    listener.onError(platform.toString(), t);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    listener.onCancel(platform.toString());
                }
            });
        }
        return this;
    }

    /**
     * 设置工具栏
     * @param boardEntity
     */
    public void open(ShareBoardEntity boardEntity) {
        // A null config is passed through to ShareAction.open, so a null boardEntity opens the
        // board with the SDK's default style.
        ShareBoardConfig config = null;
        // Boolean fields and the menu shape are always copied. Text fields are applied only when
        // non-empty, and colours only when non-zero, so 0 means "keep the default". As a result,
        // the colour value 0, fully transparent in ARGB, can never be set here.
        if(boardEntity != null){
            config = new ShareBoardConfig();
            config.setTitleVisibility(boardEntity.isTitleVisibility());
            // ShareUtil.isEmpty decides whether a title was supplied. When none is, the config
            // keeps its own title text.
            if(!ShareUtil.isEmpty(boardEntity.getTitleText())){
                config.setTitleText(boardEntity.getTitleText());
            }
            if(boardEntity.getTitleTextColor()!=0){
                config.setTitleTextColor(boardEntity.getTitleTextColor());
            }
            config.setCancelButtonVisibility(boardEntity.isCancelBtnVisibility());
            if(!ShareUtil.isEmpty(boardEntity.getCancelBtnText())){
                config.setCancelButtonText(boardEntity.getCancelBtnText());
            }
            if(boardEntity.getCancelBtnColor()!=0){
                config.setCancelButtonTextColor(boardEntity.getCancelBtnColor());
            }
            if(boardEntity.getCancelBtnBgColor()!=0){
                config.setCancelButtonBackground(boardEntity.getCancelBtnBgColor());
            }
            if(boardEntity.getShareboardBgColor()!=0){
                config.setShareboardBackgroundColor(boardEntity.getShareboardBgColor());
            }
            // Copied even when it is 0. The shape is the only numeric setting here that is not
            // skipped at zero.
            config.setMenuItemBackgroundShape(boardEntity.getMenuBgShape());
            if(boardEntity.getMenuBgColor()!=0){
                config.setMenuItemBackgroundColor(boardEntity.getMenuBgColor());
            }
            if(boardEntity.getMenuTextColor()!=0){
                config.setMenuItemTextColor(boardEntity.getMenuTextColor());
            }
            config.setIndicatorVisibility(boardEntity.isIndicatorVisibility());
            // Indicator colours are applied only as a pair. If either one is 0, both stay at their
            // defaults, even if the other is set.
            if(boardEntity.getIndicatorNormalColor()!=0&&boardEntity.getIndicatorSelectedColor()!=0){
                config.setIndicatorColor(boardEntity.getIndicatorNormalColor(), boardEntity.getIndicatorSelectedColor());
            }
            // The top margin is passed on as the status-bar height, and only when it is non-zero.
            if(boardEntity.getTopMargin() != 0){
                config.setStatusBarHeight(boardEntity.getTopMargin());
            }
        }
        // Needs a prior toShare or toShareImage call. This overload does not check for a null
        // mShareAction, unlike open().
        mShareAction.open(config);
    }

    /**
     * 以默认样式打开分享面板
     */
    public void open() {
        // Guards the case where no toShare or toShareImage call has run yet. It shows a toast and
        // returns without opening anything.
        if (mShareAction == null) {
            Toast.makeText(mActivity, "请先设置分享内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast picks the ShareBoardConfig overload of open for the null argument, which opens
        // the board with the default style.
        mShareAction.open((ShareBoardConfig) null);
    }
    
    /**
     * Shares straight to WeChat without using the board or mPlatformList. It uses the same
     * placeholder substitution, and no result listener is attached.
     */
    public void shareToWeiXin(final String title, final String desc, final String url, final int icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    /**
     * Same as the int-icon version, but the String overload of ShareUtil.shareWeb is selected.
     */
    public void shareToWeiXin(final String title, final String desc, final String url, final String icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    /**
     * Forwards SDK results to the caller as platform strings. Unlike toShare, errors are only
     * forwarded here and are not logged.
     */
    public void shareToWeiXin(final String title, final String desc, final String url, final int icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * String-icon form of the listener variant above, with the same forwarding and no logging.
     */
    public void shareToWeiXin(final String title, final String desc, final String url, final String icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * Same as shareToWeiXin, but the target is WEIXIN_CIRCLE.
     */
    public void shareToWeiXinCircle(final String title, final String desc, final String url, final int icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    public void shareToWeiXinCircle(final String title, final String desc, final String url, final String icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    /**
     * Wraps the listener for WEIXIN_CIRCLE. The listener is dereferenced only when a callback
     * arrives, so a null one fails at that point.
     */
    public void shareToWeiXinCircle(final String title, final String desc, final String url, final int icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * String-icon listener variant for WEIXIN_CIRCLE. Errors are forwarded without being logged.
     */
    public void shareToWeiXinCircle(final String title, final String desc, final String url, final String icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * Same as shareToWeiXin, but the target is SHARE_MEDIA.QQ.
     */
    public void shareToQQ(final String title, final String desc, final String url, final int icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    public void shareToQQ(final String title, final String desc, final String url, final String icon){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, null);
    }
    
    /**
     * Listener variant for QQ, forwarding each result as SHARE_MEDIA.toString().
     */
    public void shareToQQ(final String title, final String desc, final String url, final int icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * String-icon listener variant for QQ, with onStart ignored.
     */
    public void shareToQQ(final String title, final String desc, final String url, final String icon, final TordeRixShareListener listener){
    	ShareUtil.shareWeb(mActivity, SHARE_MEDIA.QQ, title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onResult(platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(platform.toString());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onError(platform.toString(), t);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
    
    /**
     * Copies to the clipboard without going through the board, giving the same text as the board's
     * copy-link button.
     */
    public void shareToCopyLink(final String desc, final String url){
	    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
        // The substituted desc is followed directly by url with nothing in between, and a null
        // desc throws here.
        cm.setText(desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME) + url);
        Toast.makeText(mActivity, "已经将链接复制到剪切板啦~", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Shows a board with QQ, WeChat, WeChat Moments and copy-link buttons added after any buttons
     * the caller queued. No result listener is attached.
     */
    public void showBwtShareBoard(final String title, final String desc, final String url, final int icon) {
        // Records how many caller-queued buttons exist, so the four fixed buttons added below can
        // be cut off again afterwards.
        final int baseSize = mPlatformList.size();
        if(mActivity == null){
            Toast.makeText(mActivity, "Activity NullPointerException", Toast.LENGTH_SHORT).show();
            return;
        }
        // The entity carries only two non-defaults: menu background colour set to BG_SHAPE_NONE,
        // and the page indicator hidden. open skips a colour of 0, so the menu background stays at
        // the SDK default.
        ShareBoardEntity shareBoardEntity = new ShareBoardEntity();
        shareBoardEntity.setMenuBgColor(ShareManager.BG_SHAPE_NONE);
        shareBoardEntity.setIndicatorVisibility(false);

        // The four entries added here are removed from mPlatformList after the board opens, so
        // repeated calls show the same buttons. The chain order matters: buttons must be added
        // before toShare copies them into the new ShareAction, and toShare must run before open.
        this.addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_qq_key), "QQ", "share_ic_qq" ,"share_ic_qq")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_key), "微信", "share_ic_wx", "share_ic_wx")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_circle_key), "微信朋友圈", "share_ic_pyq", "share_ic_pyq")
                .addButton("复制链接", "复制链接", "share_copy", "share_copy")
                .toShare(title, desc, url, icon).open(shareBoardEntity);
        // Removes just the entries added above. For example, with 2 caller buttons the list grows
        // to 6, the board opens with 6, and then subList(2, 6).clear() brings it back to 2. The
        // open action already holds its own copies, so trimming does not change the board that is
        // showing.
        mPlatformList.subList(baseSize, mPlatformList.size()).clear();
    }

    /**
     * Listener variant. The caller's listener receives results for the QQ and WeChat buttons only;
     * copy-link just shows its toast.
     */
    public void showBwtShareBoard(final String title, final String desc, final String url, final int icon, final TordeRixShareListener listener) {
        final int baseSize = mPlatformList.size();
        if(mActivity == null){
            Toast.makeText(mActivity, "Activity NullPointerException", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareBoardEntity shareBoardEntity = new ShareBoardEntity();
        shareBoardEntity.setMenuBgColor(ShareManager.BG_SHAPE_NONE);
        shareBoardEntity.setIndicatorVisibility(false);

        // desc is substituted here and again inside toShare. The second pass only changes
        // something if APP_NAME itself contains the placeholder string.
        this.addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_qq_key), "QQ", "share_ic_qq" ,"share_ic_qq")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_key), "微信", "share_ic_wx", "share_ic_wx")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_circle_key), "微信朋友圈", "share_ic_pyq", "share_ic_pyq")
                .addButton("复制链接", "复制链接", "share_copy", "share_copy")
                .toShare(title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, listener).open(shareBoardEntity);
        // Restores mPlatformList to its size before this call, in the same way as the first
        // overload.
        mPlatformList.subList(baseSize, mPlatformList.size()).clear();
    }

    /**
     * Same as the int-icon listener variant, but with a String icon, so the String listener
     * overload of toShare is used.
     */
    public void showBwtShareBoard(final String title, final String desc, final String url, final String icon, final TordeRixShareListener listener) {
        final int baseSize = mPlatformList.size();
        if(mActivity == null){
            Toast.makeText(mActivity, "Activity NullPointerException", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareBoardEntity shareBoardEntity = new ShareBoardEntity();
        shareBoardEntity.setMenuBgColor(ShareManager.BG_SHAPE_NONE);
        shareBoardEntity.setIndicatorVisibility(false);

        // The same four keywords are used as in the other overloads, so they match the cases in
        // the toShare switch.
        this.addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_qq_key), "QQ", "share_ic_qq" ,"share_ic_qq")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_key), "微信", "share_ic_wx", "share_ic_wx")
                .addButton(mActivity.getResources().getString(R.string.umeng_socialize_text_weixin_circle_key), "微信朋友圈", "share_ic_pyq", "share_ic_pyq")
                .addButton("复制链接", "复制链接", "share_copy", "share_copy")
                .toShare(title, desc.replace(mActivity.getResources().getString(R.string.share_replace_content), ShareConstants.APP_NAME), url, icon, listener).open(shareBoardEntity);
        // Trims back to baseSize, so repeated calls never pile up duplicate fixed buttons.
        mPlatformList.subList(baseSize, mPlatformList.size()).clear();
    }

    /**
     * 分享结果回调
     */
    public static interface TordeRixShareListener{
        /**
         * 分享成功回调
         * @param platform 分享渠道
         */
        void onResult(String platform);
        /**
         * 分享错误回调
         * @param platform
         * @param t
         */
        void onError(String platform, Throwable t);
        /**
         * 取消分享回调
         * @param platform 分享渠道
         */
        void onCancel(String platform);
    }
}
