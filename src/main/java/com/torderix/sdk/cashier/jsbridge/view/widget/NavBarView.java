/*
 * A custom title bar view. It inflates a layout with a back button plus left, center and right
 * slots, and wires every clickable child to itself. Taps become NavBar.NavClickListener callbacks
 * carrying a slot index. updateTitle switches the center to a title with an optional subtitle and
 * arrow. setShareUrl turns the first right icon into a share button whose taps are handled here
 * instead of reaching the listener. A main-looper Handler receives bitmap messages keyed by tag.
 */
package com.torderix.sdk.cashier.jsbridge.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.container.NavBar;
import com.torderix.sdk.cashier.util.ImageCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NavBarView extends FrameLayout implements View.OnClickListener {


    private ImageView backButton;

    private ImageView leftIcon;
    private TextView leftText1;
    private TextView leftText2;

    private FrameLayout contentLayout;

    private LinearLayout titleLayout;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView arrowIcon;

    private TextView rightText2;
    private TextView rightText1;
    private ImageView rightIcon2;
    private ImageView rightIcon1;
    //分享标记
    private String shareUrl;
    /**
     * Set through setNavClickListener or directly; while it is null, onClick ignores every tap.
     */
    public NavBar.NavClickListener navClickListener;


    //根据标记取出ImageView
    private Map<String, WeakReference<ImageView>> imageViews = new HashMap<>();

    /**
     * Bound to the main looper, so its work runs on the UI thread. Only what == 0 is handled: obj
     * carries the Bitmap and the data Bundle carries the lookup key under "tag", and it acts only
     * when the lookup finds an entry and the bitmap is non-null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bitmap bitmap = (Bitmap) msg.obj;
                Bundle data = msg.getData();
                String imgTag = data.getString("tag");
                Object imageView = imageViews.get(imgTag);
                if (imageView != null && bitmap != null) {
                    ((ImageView) imageView).setImageBitmap(bitmap);
                    Log.i("tag", "从网络中获取图片");
                }
            }
        }
    };

    public NavBarView(Context context) {
        this(context, null);
    }

    public NavBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {

        setBackgroundResource(R.color.jsbridge_nav_background_color);

        // Inflating with this view as the root attaches the layout's children directly to this
        // FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.cashiersdk_jsbridge_nav_layout, this);

        backButton = rootView.findViewById(R.id.jsbridge_nav_iv_back);

        leftIcon = rootView.findViewById(R.id.jsbridge_nav_iv_left);
        leftText1 = rootView.findViewById(R.id.jsbridge_nav_tv_left1);
        leftText2 = rootView.findViewById(R.id.jsbridge_nav_tv_left2);

        contentLayout = rootView.findViewById(R.id.jsbridge_nav_layout_content);

        titleLayout = rootView.findViewById(R.id.jsbridge_nav_layout_title);
        titleText = rootView.findViewById(R.id.jsbridge_nav_tv_title);
        subtitleText = rootView.findViewById(R.id.jsbridge_nav_tv_subtitle);
        arrowIcon = rootView.findViewById(R.id.jsbridge_nav_iv_arrow);

        rightText2 = rootView.findViewById(R.id.jsbridge_nav_tv_right2);
        rightText1 = rootView.findViewById(R.id.jsbridge_nav_tv_right1);
        rightIcon2 = rootView.findViewById(R.id.jsbridge_nav_iv_right2);
        rightIcon1 = rootView.findViewById(R.id.jsbridge_nav_iv_right1);

        backButton.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        leftText1.setOnClickListener(this);
        leftText2.setOnClickListener(this);

        titleLayout.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this resets the title to non-clickable
        // until updateTitle enables it.
        titleLayout.setClickable(false);

        rightText2.setOnClickListener(this);
        rightText1.setOnClickListener(this);
        rightIcon2.setOnClickListener(this);
        rightIcon1.setOnClickListener(this);

        new ImageCache(getContext(), handler);
    }

    public void setNavClickListener(NavBar.NavClickListener navClickListener) {
        this.navClickListener = navClickListener;
    }


    @Override
    public void onClick(View view) {

        // With no listener set, every tap does nothing, the share icon included.
        if (navClickListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.jsbridge_nav_iv_back) {
            navClickListener.onNavBackPressed();

        } else if (id == R.id.jsbridge_nav_iv_left) {
            // The left icon and the second left text both report index 1, and the first left text
            // reports 0. On the right, the slot-2 text and icon report 1 and the slot-1 views
            // report 0.
            navClickListener.onNavLeftClick(view, 1);

        } else if (id == R.id.jsbridge_nav_tv_left1) {
            navClickListener.onNavLeftClick(view, 0);
        } else if (id == R.id.jsbridge_nav_tv_left2) {
            navClickListener.onNavLeftClick(view, 1);
        } else if (id == R.id.jsbridge_nav_layout_title) {
            navClickListener.onNavTitleClick(view);

        } else if (id == R.id.jsbridge_nav_tv_right2) {
            navClickListener.onNavRightClick(view, 1);
        } else if (id == R.id.jsbridge_nav_tv_right1) {
            navClickListener.onNavRightClick(view, 0);
        } else if (id == R.id.jsbridge_nav_iv_right2) {
            navClickListener.onNavRightClick(view, 1);
        } else if (id == R.id.jsbridge_nav_iv_right1) {
            // While a non-empty share URL is set, the first right icon handles sharing itself and
            // the listener never hears of it; an empty string counts as unset.
            if (!TextUtils.isEmpty(shareUrl)) {
                shareTitle();
            } else {
                navClickListener.onNavRightClick(view, 0);
            }

        }
    }

    //主动刷新页面标题
    public void updateTitle(String title, String subtitle, boolean isTitleClickable, String dir) {

        // An empty title keeps the previous text, and an empty subtitle clears and hides the
        // subtitle line.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setText("");
            subtitleText.setVisibility(GONE);
        } else {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(VISIBLE);
        }

        titleLayout.setClickable(isTitleClickable);

        // Only the exact string bottom picks the down arrow; anything else, null included, picks
        // the up arrow. For example, updateTitle("Pay", null, true, "bottom") shows Pay with no
        // subtitle, a clickable title and a down arrow.
        if (TextUtils.equals("bottom", dir)) {
            arrowIcon.setImageResource(R.mipmap.jsbrige_ic_arrow_black_down);
        } else {
            arrowIcon.setImageResource(R.mipmap.jsbrige_ic_arrow_black_up);
        }

        arrowIcon.setVisibility(isTitleClickable ? VISIBLE : GONE);

        // Hides the content area so that the title fills the center.
        contentLayout.setVisibility(GONE);
        titleLayout.setVisibility(VISIBLE);
    }

    //设置分享标记
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        // The icon and visibility change whatever shareUrl holds, but when it is empty, taps still
        // go to the listener.
        rightIcon1.setImageResource(R.mipmap.jsbridge_ic_nav_share);
        rightIcon1.setVisibility(VISIBLE);
        rightText1.setVisibility(GONE);
    }

    private void shareTitle() {

        // Uses the title currently shown, or the default share text resource when the shown title
        // is empty.
        String title = getResources().getString(R.string.jsbridge_default_share_content);
        if (!TextUtils.isEmpty(titleText.getText().toString())) {
            title = titleText.getText().toString();
        }


    }
}
