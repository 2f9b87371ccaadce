/*
 * Stand-in for the Umeng share SDK, which is not served. share() records the content for its
 * platform (UMShareAPI.getShareRecords) and reports onStart then onResult; without a platform or
 * content it reports onError. open() shows a plain share board (a bottom dialog with the added
 * buttons, their icons looked up by name among the app's drawables and mipmaps); a tap closes it
 * and calls the board callback with the button (and a null platform for added buttons).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private static final int COLUMNS = 4;

    private final Activity mActivity;
    private final List<SnsPlatform> mButtons = new ArrayList<>();
    private final List<SHARE_MEDIA> mDisplayList = new ArrayList<>();
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mWeb;
    private UMImage mImage;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList.clear();
        if (platforms != null) {
            mDisplayList.addAll(Arrays.asList(platforms));
        }
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        mButtons.add(platform);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mPlatform == null || (mText == null && mWeb == null && mImage == null)) {
            if (mListener != null) {
                mListener.onError(mPlatform, new IllegalStateException("分享平台或内容为空"));
            }
            return;
        }
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        // The Umeng SDK passes the content to the platform's app or page and reports the outcome
        // only after the user comes back, with onCancel when they back out. This stub opens
        // nothing. It records the content and calls onResult at once, so every share that passes
        // the check above counts as done, and onCancel is never called.
        UMShareAPI.get(mActivity).record(new ShareContent(mPlatform, mText, mWeb, mImage));
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        final ShareBoardConfig boardConfig = config == null ? new ShareBoardConfig() : config;
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout board = new LinearLayout(mActivity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(boardConfig.shareboardBackgroundColor);
        board.setPadding(0, boardConfig.statusBarHeight, 0, 0);

        if (boardConfig.titleVisibility) {
            TextView title = new TextView(mActivity);
            title.setText(boardConfig.titleText);
            title.setTextColor(boardConfig.titleTextColor);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, dp(12), 0, dp(12));
            board.addView(title);
        }

        List<Object[]> items = new ArrayList<>();
        for (SHARE_MEDIA media : mDisplayList) {
            SnsPlatform platform = new SnsPlatform();
            // Platforms from the display list get their enum name as the label and no icon: mIcon
            // stays null, so findIcon returns 0 and no image is set. The Umeng board shows each
            // platform's own name and icon instead.
            platform.mShowWord = media.toString();
            platform.mKeyword = media.toString();
            items.add(new Object[]{platform, media});
        }
        for (SnsPlatform platform : mButtons) {
            items.add(new Object[]{platform, null});
        }
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, dp(8), 0, dp(8));
                board.addView(row);
            }
            final SnsPlatform platform = (SnsPlatform) items.get(i)[0];
            final SHARE_MEDIA media = (SHARE_MEDIA) items.get(i)[1];
            View item = createItem(platform, boardConfig);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (mBoardListener != null) {
                        mBoardListener.onclick(platform, media);
                    } else if (media != null) {
                        setPlatform(media).share();
                    }
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            for (int i = items.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }

        if (boardConfig.cancelButtonVisibility) {
            Button cancel = new Button(mActivity);
            cancel.setText(boardConfig.cancelButtonText);
            cancel.setTextColor(boardConfig.cancelButtonTextColor);
            cancel.setBackgroundColor(boardConfig.cancelButtonBackground);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            board.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }

        dialog.setContentView(board);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private View createItem(SnsPlatform platform, ShareBoardConfig config) {
        LinearLayout item = new LinearLayout(mActivity);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView icon = new ImageView(mActivity);
        int iconRes = findIcon(platform.mIcon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.menuItemBackgroundColor);
        if (config.menuItemBackgroundShape == ShareBoardConfig.BG_SHAPE_CIRCULAR) {
            background.setShape(GradientDrawable.OVAL);
        } else if (config.menuItemBackgroundShape == ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE) {
            background.setCornerRadius(dp(8));
        }
        if (config.menuItemBackgroundShape != ShareBoardConfig.BG_SHAPE_NONE) {
            icon.setBackground(background);
        }
        icon.setPadding(dp(8), dp(8), dp(8), dp(8));
        item.addView(icon, new LinearLayout.LayoutParams(dp(52), dp(52)));

        TextView label = new TextView(mActivity);
        label.setText(platform.mShowWord);
        label.setTextColor(config.menuItemTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, dp(6), 0, 0);
        item.addView(label);
        return item;
    }

    private int findIcon(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        String packageName = mActivity.getPackageName();
        int id = mActivity.getResources().getIdentifier(name, "drawable", packageName);
        if (id == 0) {
            id = mActivity.getResources().getIdentifier(name, "mipmap", packageName);
        }
        return id;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }
}
