/*
 * Builds a navigation bar with a back icon, a left icon, two left text slots, a title block with
 * subtitle and arrow, a slot for a custom title view, and two right icon and two right text slots.
 * Each side has slot 0 and slot 1, and each slot holds an icon view and a text view of which at
 * most one is shown. setLeftBtn and setRightBtn pick the form and record it in left1, left2,
 * right1 and right2 so showLeftBtn and showRightBtn can reveal it later. Clicks become INavOnClick
 * calls carrying the slot index, except that right slot 0 opens the share panel while a share URL
 * is set.
 */
package com.torderix.jsbridge.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torderix.jsbridge.INavigatorControl;
import com.torderix.jsbridge.R;
import com.torderix.share.ShareConstants;
import com.torderix.share.ShareManager;

public class BwtNavBar extends FrameLayout implements View.OnClickListener {
    private ImageView mBackBtn;
    private ImageView mLeftView;
    private TextView mSubTitleView;
    private TextView mTitleView;
    private ImageView mRightView1;
    private ImageView mRightView2;
    private ImageView mArrowView;

    private TextView mTvLeft1;
    private TextView mTvLeft2;

    private TextView mTvRight1;
    private TextView mTvRight2;

    private Context mContext;

    private LinearLayout mLayoutTitle;
    /**
     * When null, every click on the bar is ignored.
     */
    public INavigatorControl.INavOnClick mClickListener;
    private FrameLayout mLayoutContent;
    /**
     * Set by showShareBtn and cleared whenever right slot 0 is configured with setRightBtn.
     */
    private String mShareUrl;

    public BwtNavBar(Context context) {
        this(context, null);
    }

    public BwtNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The view last chosen for each slot; left1 starts as the back icon, and the others stay null
     * until their slot is set visible, which makes showLeftBtn or showRightBtn return false.
     */
    private View left1;
    private View left2;
    private View right1;
    private View right2;

    private void init(Context context) {
        mContext = context;
        setBackgroundResource(R.color.jsbridge_nav_background_color);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        View view = inflater.inflate(R.layout.jsbridge_nav_layout, this);
        mBackBtn = view.findViewById(R.id.jsbridge_nav_iv_back);
        mLeftView = view.findViewById(R.id.jsbridge_nav_iv_left);
        mTvLeft1 = view.findViewById(R.id.jsbridge_nav_tv_left1);
        mTvLeft2 = view.findViewById(R.id.jsbridge_nav_tv_left2);

        mLayoutContent = view.findViewById(R.id.jsbridge_nav_layout_content);
        mLayoutTitle = view.findViewById(R.id.jsbridge_nav_layout_title);
        mTitleView = view.findViewById(R.id.jsbridge_nav_tv_title);
        mSubTitleView = view.findViewById(R.id.jsbridge_nav_tv_subtitle);
        mArrowView = view.findViewById(R.id.jsbridge_nav_iv_arrow);

        mTvRight2 = view.findViewById(R.id.jsbridge_nav_tv_right2);
        mTvRight1 = view.findViewById(R.id.jsbridge_nav_tv_right1);
        mRightView2 = view.findViewById(R.id.jsbridge_nav_iv_right2);
        mRightView1 = view.findViewById(R.id.jsbridge_nav_iv_right1);

        mBackBtn.setOnClickListener(this);
        mLeftView.setOnClickListener(this);
        mTvLeft1.setOnClickListener(this);
        mTvLeft2.setOnClickListener(this);

        mLayoutTitle.setOnClickListener(this);
        // Setting a click listener makes a view clickable, so this must follow it; the title stays
        // inert until setTitle passes canSelect true.
        mLayoutTitle.setClickable(false);

        mTvRight2.setOnClickListener(this);
        mTvRight1.setOnClickListener(this);
        mRightView2.setOnClickListener(this);
        mRightView1.setOnClickListener(this);
        left1 = mBackBtn;
    }

    public void setNavClickListener(INavigatorControl.INavOnClick listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mClickListener == null) return;
        int id = v.getId();
        // The back icon calls onNbBack rather than onNbLeft, so left slot 0 reports differently in
        // its icon form and in its text form (onNbLeft with 0). The left icon and the second left
        // text both report index 1.
        if (id == R.id.jsbridge_nav_iv_back) {
            mClickListener.onNbBack();
        } else if (id == R.id.jsbridge_nav_iv_left) {
            mClickListener.onNbLeft(v, 1);
        } else if (id == R.id.jsbridge_nav_tv_left1) {
            mClickListener.onNbLeft(v, 0);
        } else if (id == R.id.jsbridge_nav_tv_left2) {
            mClickListener.onNbLeft(v, 1);
        } else if (id == R.id.jsbridge_nav_layout_title) {
            mClickListener.onNbTitle(v);
        } else if (id == R.id.jsbridge_nav_tv_right2) {
            mClickListener.onNbRight(v, 1);
        } else if (id == R.id.jsbridge_nav_tv_right1) {
            mClickListener.onNbRight(v, 0);
        } else if (id == R.id.jsbridge_nav_iv_right2) {
            mClickListener.onNbRight(v, 1);
        } else if (id == R.id.jsbridge_nav_iv_right1) {
            // While a share URL is set, the first right icon opens the share panel and the
            // listener is not told.
            if (!TextUtils.isEmpty(mShareUrl)) {
                onShareButtonClick();
            } else {
                mClickListener.onNbRight(v, 0);
            }
        }
    }

    /**
     * 设置标题、副标题、下拉菜单图标
     * arrowDirection 下拉菜单图标方向  bottom --- 向下;top ---- 向上;
     *
     * @param title
     * @param subTitle
     * @param canSelect
     */
    public void setTitle(String title, String subTitle, boolean canSelect, String arrowDirection) {
        // An empty title leaves the previous title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
        if (TextUtils.isEmpty(subTitle)) {
            mSubTitleView.setText("");
            mSubTitleView.setVisibility(GONE);
        } else {
            mSubTitleView.setText(subTitle);
            mSubTitleView.setVisibility(VISIBLE);
        }

        // Clickable is recomputed on every call, so a later call with canSelect false disables
        // title clicks again.
        mLayoutTitle.setClickable(canSelect);

        // Any value other than "bottom", null included, shows the upward arrow.
        if (TextUtils.equals("bottom", arrowDirection)) {
            mArrowView.setImageResource(R.mipmap.jsbrige_ic_arrow_black_down);
        } else {
            mArrowView.setImageResource(R.mipmap.jsbrige_ic_arrow_black_up);
        }
        mArrowView.setVisibility(canSelect ? VISIBLE : GONE);

        // Switches back from a custom title view to the text title.
        mLayoutContent.setVisibility(GONE);
        mLayoutTitle.setVisibility(VISIBLE);
    }

    public void addCustomTitleView(View view) {
        // Only one custom view is held; a new one replaces the old.
        if (mLayoutContent.getChildCount() > 0) {
            mLayoutContent.removeAllViews();
        }

        mLayoutContent.addView(view);
        mLayoutContent.setVisibility(VISIBLE);
        mLayoutTitle.setVisibility(GONE);
    }

    public void hideBack() {
        mBackBtn.setVisibility(GONE);
    }

    public void showBack() {mBackBtn.setVisibility(VISIBLE);}

    /**
     * With visible true and an empty icon nothing changes. This overload neither sets left2 nor
     * applies text, and the given listener replaces this bar's own, so that view's clicks no
     * longer reach mClickListener.
     */
    public void setLeftBtn(boolean visible, String icon, OnClickListener outListener) {

        if (!visible) {
            mLeftView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(icon)) {
            mLeftView.setVisibility(VISIBLE);
            Glide.with(mContext)
                    .load(icon)
                    .into(mLeftView);
            // 外部监听优先
            mLeftView.setOnClickListener(outListener);
        }
    }

    /**
     * Index 0 drives the back icon and the first left text; any other index drives slot 1. A
     * non-empty icon wins over text: for example visible true, icon "" and text "Close" shows the
     * text view with "Close" and records it as left1.
     */
    public void setLeftBtn(boolean visible, int index, String icon, String text) {
        if (index == 0) {
            if (!visible) {
                mBackBtn.setVisibility(GONE);
                mTvLeft1.setVisibility(GONE);
            }  else if (!TextUtils.isEmpty(icon)) {
                left1 = mBackBtn;
                mBackBtn.setVisibility(VISIBLE);
                mTvLeft1.setVisibility(GONE);
            } else {
                left1 = mTvLeft1;
                mBackBtn.setVisibility(GONE);
                mTvLeft1.setVisibility(VISIBLE);
            }

            // Content is applied even when visible is false, so the views are already filled if
            // shown later.
            if (!TextUtils.isEmpty(icon)) {
                // Glide loads the image asynchronously, so the icon may appear after the view
                // becomes visible.
                Glide.with(getContext())
                        .load(icon)
                        .into(mBackBtn);
            } else if (!TextUtils.isEmpty(text)) {
                mTvLeft1.setText(text);
            }
        } else {
            if (!visible) {
                mLeftView.setVisibility(GONE);
                mTvLeft2.setVisibility(GONE);
            } else if (!TextUtils.isEmpty(icon)) {
                left2 = mLeftView;
                mLeftView.setVisibility(VISIBLE);
                mTvLeft2.setVisibility(GONE);
            } else {
                left2 = mTvLeft2;
                mLeftView.setVisibility(GONE);
                mTvLeft2.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(icon)) {
                Glide.with(mContext)
                        .load(icon)
                        .into(mLeftView);
            } else if (!TextUtils.isEmpty(text)) {
                mTvLeft2.setText(text);
            }
        }
    }

    public void showShareBtn(String sharePageUrl) {
        // The share icon replaces whatever right slot 0 showed; right1 is left unchanged.
        this.mShareUrl = sharePageUrl;
        mRightView1.setImageResource(R.mipmap.jsbridge_ic_nav_share);
        mRightView1.setVisibility(VISIBLE);
        mTvRight1.setVisibility(GONE);
    }

    private void onShareButtonClick() {
        // The default share text only serves as the title when the title view is empty.
        String content = getResources().getString(R.string.jsbridge_default_share_content);
        String webTitle = TextUtils.isEmpty(mTitleView.getText().toString())
                ? content : mTitleView.getText().toString();
        // Overwrites content as share prefix + "@" + app name + ":" + title; with an empty title
        // the text ends in the colon.
        content = mContext.getString(R.string.jsbridge_share_content) + "@" + ShareConstants.APP_NAME + ":" + mTitleView.getText().toString();
        int shareImgResId = R.mipmap.bwt_ic_share;
        // The bar's context must be an Activity or this cast throws ClassCastException.
        ShareManager shareManager = new ShareManager((Activity) mContext);

        // Each button takes two labels and two drawable names, chained before toShare fills in
        // title, text, link and image and open shows the panel.
        shareManager.addButton("QQ", "QQ", "share_ic_qq", "share_ic_qq")
                .addButton("\u5fae\u4fe1", "\u5fae\u4fe1", "share_ic_wx", "share_ic_wx")
                .addButton("\u5fae\u4fe1\u670b\u53cb\u5708", "\u5fae\u4fe1\u670b\u53cb\u5708", "share_ic_pyq", "share_ic_pyq")
                .addButton("\u590d\u5236\u94fe\u63a5", "\u590d\u5236\u94fe\u63a5", "web_ic_share_copy", "web_ic_share_copy")
        .toShare(webTitle, content, mShareUrl, shareImgResId)
                .open();
    }

    public void setRightBtn(boolean visible, int index, String icon, String text) {
        if (index == 0) {
            // Configuring right slot 0 in any way drops share mode, so its icon then reports
            // onNbRight with index 0.
            mShareUrl = null;
            if (!visible) {
                mRightView1.setVisibility(GONE);
                mTvRight1.setVisibility(GONE);
            }  else if (!TextUtils.isEmpty(icon)) {
                right1 = mRightView1;
                mRightView1.setVisibility(VISIBLE);
                mTvRight1.setVisibility(GONE);
            } else {
                right1 = mTvRight1;
                mRightView1.setVisibility(GONE);
                mTvRight1.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(icon)) {
                Glide.with(getContext())
                        .load(icon)
                        .into(mRightView1);
            } else if (!TextUtils.isEmpty(text)) {
                mTvRight1.setText(text);
            }
        } else {
            if (!visible) {
                mRightView2.setVisibility(GONE);
                mTvRight2.setVisibility(GONE);
            } else if (!TextUtils.isEmpty(icon)) {
                right2 = mRightView2;
                mRightView2.setVisibility(VISIBLE);
                mTvRight2.setVisibility(GONE);
            } else {
                right2 = mTvRight2;
                mRightView2.setVisibility(GONE);
                mTvRight2.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(icon)) {
                Glide.with(getContext())
                        .load(icon)
                        .into(mRightView2);
            } else if (!TextUtils.isEmpty(text)) {
                mTvRight2.setText(text);
            }
        }
    }

    /**
     * Reveals the form last recorded by setLeftBtn; returns false when that slot was never set
     * visible, except slot 0, which defaults to the back icon.
     */
    public boolean showLeftBtn(int index) {
        if (index == 0) {
            if (left1 == null) return false;
            left1.setVisibility(VISIBLE);
        } else {
            if (left2 == null) return false;
            left2.setVisibility(VISIBLE);
        }
        return true;
    }

    public boolean showRightBtn(int index) {
        if (index == 0) {
            if (right1 == null) return false;
            right1.setVisibility(VISIBLE);
        } else {
            if (right2 == null) return false;
            right2.setVisibility(VISIBLE);
        }
        return true;
    }

    /**
     * Hides both forms but keeps left1 and left2, so showLeftBtn can restore the same form.
     */
    public void hideLeftBtn(int index) {
        if (index == 0) {
            mBackBtn.setVisibility(GONE);
            mTvLeft1.setVisibility(GONE);
        } else {
            mLeftView.setVisibility(GONE);
            mTvLeft2.setVisibility(GONE);
        }
    }

    /**
     * Like hideLeftBtn, right1 and right2 are kept for showRightBtn.
     */
    public void hideRightBtn(int index) {
        if (index == 0) {
            mRightView1.setVisibility(GONE);
            mTvRight1.setVisibility(GONE);
        } else {
            mRightView2.setVisibility(GONE);
            mTvRight2.setVisibility(GONE);
        }
    }
}
