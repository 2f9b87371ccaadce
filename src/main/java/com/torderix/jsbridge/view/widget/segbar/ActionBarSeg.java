/*
 * Builds a row of tappable title segments inside a rounded, outlined box for an action bar. The
 * constructor only stores the activity, titles and callback. create builds the views and fills
 * mItems, which select walks, and then highlights the starting index. A tap first restyles every
 * segment through select and then reports the tapped index to the callback.
 */
package com.torderix.jsbridge.view.widget.segbar;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torderix.jsbridge.R;

/**
 * 导航栏上的分段标题：一组并排的标题，点中的一段高亮，点击时回调其序号(从0起)。
 * 第0段初始为选中。
 */
public class ActionBarSeg {
    private final Activity mActivity;
    private final String[] mTitles;
    private final SegActionCallBack mCallBack;
    private TextView[] mItems;
    /**
     * Highlighted index. With no titles, select(0) loops over an empty array and does nothing.
     */
    private int mSelected = 0;

    public ActionBarSeg(Activity activity, String[] titles, SegActionCallBack callBack) {
        mActivity = activity;
        // A null title array becomes empty, so create returns an empty outlined box instead of
        // failing.
        mTitles = titles == null ? new String[0] : titles;
        mCallBack = callBack;
    }

    public View create() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // The outline uses the same color that fills the chosen segment, so the border and the
        // highlight match.
        int strokeColor = ContextCompat.getColor(mActivity, R.color.jsbridge_seg_selected_color);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp2px(4));
        border.setStroke(dp2px(1), strokeColor);
        layout.setBackground(border);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp2px(28)));

        mItems = new TextView[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(mTitles[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(dp2px(12), 0, dp2px(12), 0);
            item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mCallBack != null) {
                        mCallBack.segAction(position);
                    }
                }
            });
            mItems[i] = item;
            layout.addView(item);
        }
        // Runs only after every item exists, because select styles every entry in mItems.
        select(mSelected);
        return layout;
    }

    private void select(int position) {
        mSelected = position;
        int selectedColor = ContextCompat.getColor(mActivity, R.color.jsbridge_seg_selected_color);
        int normalColor = ContextCompat.getColor(mActivity, R.color.jsbridge_seg_normal_color);
        for (int i = 0; i < mItems.length; i++) {
            // Colors swap by state. The selected segment is filled with the selected color and
            // written in the normal color; every other segment is the reverse.
            boolean selected = i == position;
            mItems[i].setSelected(selected);
            mItems[i].setBackgroundColor(selected ? selectedColor : normalColor);
            mItems[i].setTextColor(selected ? normalColor : selectedColor);
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result. For example, 28dp
     * at density 3.0 gives 84px, and 1dp at density 1.5 gives 1px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }
}
