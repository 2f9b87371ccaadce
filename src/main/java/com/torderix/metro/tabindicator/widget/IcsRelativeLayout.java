/*
 * Builds a tab row anchored to the bottom edge. A 50dp strip and a horizontal row both align to
 * the parent bottom, and the row is added second, so tabs draw over the strip. A tab taller than
 * the strip therefore rises above it into the transparent area. Callers add, count, fetch and
 * clear tabs through the child-view methods, which act only on the inner row and never touch the
 * strip. onMeasure swaps an upper height bound for an unspecified one, so the layout wraps the
 * tallest tab.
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

/**
 * Tab row of TabPageIndicatorBigIcon over a 50dp background strip. Every tab gets the width it is
 * added with; a big tab stands above the strip.
 */
public class IcsRelativeLayout extends RelativeLayout {

    /**
     * Holds every tab. It is created in init, which both constructors call, so the child-view
     * methods can rely on it being set.
     */
    private LinearLayout mLinearLayout;

    public IcsRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public IcsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View bottom = new View(context);
        bottom.setId(R.id.tab_tab_bottom_layouot);
        bottom.setBackgroundResource(R.color.tab_bar_background);
        // The strip's height in pixels comes from dp2px with rounding. For example, at density 3,
        // 50dp gives 150 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // RelativeLayout draws children in the order they are added. Adding the strip before the
        // row keeps it behind the tabs.
        addView(bottom, params);
        mLinearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity keeps shorter tabs resting on the row's bottom edge, so a taller tab is
        // the only one that sticks up.
        mLinearLayout.setGravity(Gravity.BOTTOM);
        // Lifts every tab 4dp above the bottom of the strip (8 px at density 2).
        mLinearLayout.setPadding(0, 0, 0, DensityUtil.dp2px(context, 4));
        mLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        // Keeps the space above the strip see-through beside a big tab.
        setBackgroundColor(Color.TRANSPARENT);
        addView(mLinearLayout, rowParams);
    }

    /**
     * As tall as the tabs: measured within an upper bound, the bottom-aligned strip and row would
     * stretch this wrap_content layout (and the tab bar) to the whole height offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec passes through unchanged. If the parent offers at most 600 px, the
        // children are measured unbounded, so the height becomes that of the tallest tab.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void addChildView(View view, int width, boolean isBig) {
        // The width is taken as given, in pixels or a LayoutParams constant. The height wraps the
        // tab's own content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mLinearLayout.addView(view, params);
    }

    public void removeAllChildView() {
        mLinearLayout.removeAllViews();
    }

    public int getChildViewCount() {
        // Counts only tabs; the strip is not included.
        return mLinearLayout.getChildCount();
    }

    public View getChildViewAt(int index) {
        // The index follows the order of addChildView calls. ViewGroup returns null for an index
        // out of range.
        return mLinearLayout.getChildAt(index);
    }
}
