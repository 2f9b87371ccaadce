/*
 * Builds the container for a bottom tab bar. It places a 50dp background strip against the bottom
 * edge and puts a horizontal row, also pinned to the bottom, over that strip, so taller tabs can
 * stand above the strip. The add, count, fetch and clear methods all act on that row, not on this
 * layout's direct children. Only the single-argument constructor creates the strip and the row.
 */
package com.torderix.metro.tabindicator.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torderix.metro.R;
import com.torderix.metro.tools.DensityUtil;

public class CustomIcsRelativeLayout extends RelativeLayout {

    private LinearLayout mLinearLayout;

    public CustomIcsRelativeLayout(Context context) {
        super(context);
        View bottom = new View(context);
        bottom.setId(R.id.tab_tab_bottom_layouot);
        bottom.setBackgroundResource(R.mipmap.home_tabbar_custom_bg);
        // The strip is 50dp tall; DensityUtil converts that to pixels for the current screen
        // density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The strip is added before the row, so the row draws on top of it.
        addView(bottom, params);
        mLinearLayout = new LinearLayout(context);
        // The row wraps its content, so its height follows the tallest tab it holds.
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLinearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
        mLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        // Bottom gravity lines up shorter tabs along the bottom edge next to taller ones.
        mLinearLayout.setGravity(Gravity.BOTTOM);
        mLinearLayout.setPadding(0, 0, 0, DensityUtil.dp2px(context, 4));
        mLinearLayout.setLayoutParams(rowParams);
        setBackgroundColor(Color.TRANSPARENT);
        addView(mLinearLayout);
    }

    public CustomIcsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIcsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addChildView(View view, boolean isBig) {
        // A big tab is 72dp tall with a 10dp bottom margin, so it takes 82dp. Add the row's 4dp
        // padding and it rises well above the 50dp strip. A regular tab is 46dp tall and sits
        // inside the strip.
        int viewHeight = DensityUtil.dp2px(getContext(), isBig ? 72 : 46);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight);
        if (isBig) {
            params.bottomMargin = DensityUtil.dp2px(getContext(), 10);
        }
        mLinearLayout.addView(view, params);
    }

    public void removeAllChildView() {
        mLinearLayout.removeAllViews();
    }

    public int getChildViewCount() {
        return mLinearLayout.getChildCount();
    }

    public View getChildViewAt(int index) {
        // Delegates to ViewGroup.getChildAt, which returns null for an out-of-range index.
        return mLinearLayout.getChildAt(index);
    }
}
