/*
 * A page top bar made by inflating bwt_top_bar into this FrameLayout. The constructor looks up the
 * back icon, the title, the right text and the right container, and routes clicks on the back icon
 * and the right text to a single OnTopBarListener. It then applies any layout attributes. Public
 * setters later change the title, the right text and the left icon, while addRightMenu appends
 * extra views to the right container, each with its own click listener in place of the bar
 * listener.
 */
package com.torderix.metro.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderix.R;

/**
 * 页面顶部标题栏：左侧返回（或关闭）图标、居中标题、右侧文字按钮及可追加的菜单视图。
 * Usable from code and from layouts; the BwtTopBar attributes (backIcon, titleText, titleColor,
 * titleSize, titleBackground, rightText, rightTextColor, rightTextSize) set its look. The right
 * text shows only while it is not empty.
 */
public class BwtTopBarView extends FrameLayout {

    public interface OnTopBarListener {
        /** 点击左侧返回/关闭 */
        void onClickBack();

        /** 点击右侧文字 */
        void onClickRight();
    }

    /**
     * Root of the inflated layout; the titleBackground attribute replaces its background.
     */
    private View mBarView;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private LinearLayout mLlRightContainer;

    /**
     * May be null. Both click handlers check it, so clicks made before a listener is set do
     * nothing.
     */
    private OnTopBarListener mListener;

    public BwtTopBarView(Context context) {
        this(context, null);
    }

    public BwtTopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout becomes a child of this view, which is why
        // getChildAt(0) then returns its root.
        LayoutInflater.from(context).inflate(R.layout.bwt_top_bar, this, true);
        mBarView = getChildAt(0);
        mIvBack = findViewById(R.id.iv_topbar_back);
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvRight = findViewById(R.id.tv_topbar_right);
        mLlRightContainer = findViewById(R.id.ll_topbar_rightcontianer);

        // The listener is read when the click happens, so setOnTopBarListener can be called at any
        // time after construction.
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickBack();
                }
            }
        });
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickRight();
                }
            }
        });

        // A bar built from code has no attributes and keeps the look the layout resource defines.
        if (attrs != null) {
            applyAttributes(context, attrs, defStyleAttr);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BwtTopBar, defStyleAttr, 0);
        // The try/finally recycles the TypedArray even if reading a value throws.
        try {
            Drawable backIcon = a.getDrawable(R.styleable.BwtTopBar_backIcon);
            if (backIcon != null) {
                mIvBack.setImageDrawable(backIcon);
            }
            CharSequence title = a.getText(R.styleable.BwtTopBar_titleText);
            if (title != null) {
                // Goes through setTitle, and setRightText below, rather than setting the text
                // views directly, so that XML text follows the same rules as text set from code.
                setTitle(title);
            }
            if (a.hasValue(R.styleable.BwtTopBar_titleColor)) {
                mTvTitle.setTextColor(a.getColorStateList(R.styleable.BwtTopBar_titleColor));
            }
            if (a.hasValue(R.styleable.BwtTopBar_titleSize)) {
                // getDimension already converts sp or dp into pixels, so the size is applied in
                // COMPLEX_UNIT_PX to avoid scaling it twice.
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BwtTopBar_titleSize, 0));
            }
            Drawable background = a.getDrawable(R.styleable.BwtTopBar_titleBackground);
            if (background != null) {
                mBarView.setBackground(background);
            }
            CharSequence rightText = a.getText(R.styleable.BwtTopBar_rightText);
            // Without a rightText attribute, the right text keeps the visibility set in the layout
            // resource.
            if (rightText != null) {
                setRightText(rightText);
            }
            if (a.hasValue(R.styleable.BwtTopBar_rightTextColor)) {
                mTvRight.setTextColor(a.getColorStateList(R.styleable.BwtTopBar_rightTextColor));
            }
            if (a.hasValue(R.styleable.BwtTopBar_rightTextSize)) {
                mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BwtTopBar_rightTextSize, 0));
            }
        } finally {
            a.recycle();
        }
    }

    public void setOnTopBarListener(OnTopBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * @return the title shown, never null (empty when none was set)
     */
    public CharSequence getTitle() {
        return mTvTitle.getText();
    }

    /**
     * An empty or null text hides the right button.
     */
    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        // An empty string or null makes the view GONE, which frees its space in the bar. Any
        // non-empty text such as "保存" makes it VISIBLE again.
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends a menu view at the right end of the bar; a click on it goes to the given listener.
     */
    public void addRightMenu(View menuView, OnClickListener listener) {
        // When the caller set no layout params, the view gets a default of wrap_content width and
        // the full bar height. These are LinearLayout params because the container is a
        // LinearLayout.
        if (menuView.getLayoutParams() == null) {
            menuView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This replaces any click listener already set on the view.
        menuView.setOnClickListener(listener);
        // Each call adds its view after the earlier ones, so menus appear left to right in call
        // order. A view that already has a parent makes addView throw IllegalStateException.
        mLlRightContainer.addView(menuView);
    }

    public void hideBackIcon() {
        // GONE also removes the icon's space. showLeftBackButton or showLeftCloseButton makes it
        // visible again.
        mIvBack.setVisibility(View.GONE);
    }

    /** 显示返回箭头 */
    public void showLeftBackButton() {
        mIvBack.setImageResource(R.drawable.bwt_ic_header_back);
        // The content description changes with the icon, so accessibility services can tell back
        // from close.
        mIvBack.setContentDescription(getContext().getString(R.string.bwt_topbar_back));
        mIvBack.setVisibility(View.VISIBLE);
    }

    /** 显示关闭图标（如网页多级返回后的关闭） */
    public void showLeftCloseButton() {
        mIvBack.setImageResource(R.drawable.bwt_ic_header_close);
        // Both icons report through onClickBack, so the listener decides what a tap on close does.
        mIvBack.setContentDescription(getContext().getString(R.string.bwt_topbar_close));
        mIvBack.setVisibility(View.VISIBLE);
    }
}
