/*
 * Shows a bottom menu dialog whose grid lists option keys, each as a text cell with an icon above
 * it. Builder collects the keys and a listener. create builds the dialog and passes both, with a
 * new MenuAdapter, through a BuildInfo to applyBuildInfo, which installs the adapter and the
 * item-click handler. The adapter maps four known keys to an icon and a label string; any other
 * key gets a default icon and no text. Tapping a cell sends its key to the listener and then
 * dismisses the dialog.
 */
package com.torderix.metro.base.webview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torderix.metro.tools.ScreenUtil;
import com.torderix.metro.uikit.dialog.BaseDialog;
import com.torderix.metro.webview.R;

import java.util.List;

public class BwtWebViewMenu extends BaseDialog {

    public interface OnMenuClickListener {
        void onclick(String option);
    }

    public static class Builder {
        private Context mContext;
        private List<String> mOptions;
        private OnMenuClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Only the list reference is stored, and the adapter and click handler share it, so later
         * changes to the list show up in both.
         */
        public Builder setOptions(List<String> options, OnMenuClickListener listener) {
            mOptions = options;
            mListener = listener;
            return this;
        }

        /**
         * The dialog can be cancelled with the back key or by touching outside it.
         */
        public BwtWebViewMenu create() {
            BwtWebViewMenu dialog = new BwtWebViewMenu(mContext);

            BuildInfo info = new BuildInfo();
            info.mAdapter = new MenuAdapter(mContext);
            info.options = mOptions;
            info.listener = mListener;

            dialog.applyBuildInfo(info);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    private GridView mGvMenuView;

    public BwtWebViewMenu(Context context) {
        super(context);
        setContentView(R.layout.web_dialog_webview_menu);
        mGvMenuView = (GridView) findViewById(R.id.gv_menu);
        configWindowAttr(Gravity.BOTTOM, R.style.BwtBottomMenuAnimation, Gravity.NO_GRAVITY);
    }

    private void applyBuildInfo(final BuildInfo buildInfo) {
        buildInfo.mAdapter.setOptions(buildInfo.options);
        mGvMenuView.setAdapter(buildInfo.mAdapter);
        mGvMenuView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the list before indexing. The listener runs
                // before dismiss and is called without a null check, so setOptions must have
                // supplied a listener.
                if (position < buildInfo.options.size()) {
                    buildInfo.listener.onclick(buildInfo.options.get(position));
                    BwtWebViewMenu.this.dismiss();
                }
            }
        });
    }

    /**
     * Holds what create gathers so the dialog can wire its adapter and click handler in one step.
     */
    private static class BuildInfo {
        MenuAdapter mAdapter;
        List<String> options;
        OnMenuClickListener listener;
    }

    /**
     * Converts dp to pixels with the display density, truncating the result. For example, 10 dp at
     * density 3.0 gives 30 px.
     */
    private static int dp2px(Context context, float dp) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metric);
    }

    private static class MenuAdapter extends BaseAdapter {

        private Context context;
        private List<String> options;

        public MenuAdapter(Context context) {
            this.context = context;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        @Override
        public int getCount() {
            // A null option list shows an empty grid rather than failing.
            return options == null ? 0 : options.size();
        }

        @Override
        public Object getItem(int position) {
            return options == null ? null : options.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell cells apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The icon is chosen from the option key; unknown keys fall through to the default
            // icon.
            Drawable iconDrawable = null;
            switch (options.get(position)) {
                case "reloadBtn":
                    iconDrawable = context.getResources().getDrawable(R.mipmap.web_ic_share_refresh);
                    break;
                case "shareBtn":
                    iconDrawable = context.getResources().getDrawable(R.mipmap.web_ic_share_sendto);
                    break;
                case "copyLinkBtn":
                    iconDrawable = context.getResources().getDrawable(R.mipmap.web_ic_share_copy);
                    break;
                case "openBrowser":
                    iconDrawable = context.getResources().getDrawable(R.mipmap.web_ic_share_openthrid);
                    break;
                default:
                    iconDrawable = context.getResources().getDrawable(R.mipmap.web_ic_share_defalut);
            }
            int color = Color.parseColor("#8a8a8a");
            int width = ScreenUtil.getWidth(context);
            // Cell and icon sizes come from the width that ScreenUtil.getWidth returns. At 1080
            // px, a cell is 270 px wide and the icon is a 90 px square.
            int itemWidth = width / 4;
            int iconItemWidth = width / 12;
            if (iconDrawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the icon needs
                // explicit bounds to get a size.
                iconDrawable.setBounds(0, 0, iconItemWidth, iconItemWidth);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            // convertView is ignored, so every call builds a new TextView.
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            String text = "";
            // This switch has no default branch, so an unknown key leaves the label as an empty
            // string.
            switch (options.get(position)) {
                case "reloadBtn":
                    text = context.getString(R.string.webview_head_button_refresh);
                    break;
                case "shareBtn":
                    text = context.getString(R.string.webview_head_button_share);
                    break;
                case "copyLinkBtn":
                    text = context.getString(R.string.webview_head_button_copy_url);
                    break;
                case "openBrowser":
                    text = context.getString(R.string.webview_head_button_open_in_browser);
                    break;
            }
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Placing the drawable in the top slot puts the icon above the text.
            textView.setCompoundDrawables(null, iconDrawable, null, null);
            textView.setCompoundDrawablePadding(dp2px(context, 10));
            textView.setLayoutParams(lp);

            return textView;
        }
    }

}
