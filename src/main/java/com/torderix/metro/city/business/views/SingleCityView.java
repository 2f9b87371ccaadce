/*
 * A vertical LinearLayout that inflates a single-city layout into itself and shows one city's name
 * as checkable text, with a test hint label under it. setData marks the name checked when it
 * equals CityManager's current city name. Both setData and setDownloadData enable the view for
 * non-beta cities or for logged-in users, and show the hint only for beta cities. Enabling and
 * click listeners are passed on to the name text.
 */
package com.torderix.metro.city.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderix.metro.R;
import com.torderix.metro.city.entity.SupportCityInfo;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;

public class SingleCityView extends LinearLayout {

    private Context mContext;

    private CheckedTextView mTvCityName;
    private TextView mTvTestHint;

    public SingleCityView(Context context) {
        this(context, null);
    }

    public SingleCityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // With a null parent, layout params from the item's own root are dropped, so explicit
        // MATCH_PARENT by WRAP_CONTENT params are given to addView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.city_item_single_city, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(v, lp);

        mTvCityName = (CheckedTextView) v.findViewById(R.id.tv_city_name);
        mTvTestHint = (TextView) v.findViewById(R.id.tv_city_test);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTvCityName.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to the inner name text rather than this layout, the same view that
        // setEnabled switches on and off.
        mTvCityName.setOnClickListener(l);
    }

    public void setData(SupportCityInfo cityInfo) {
        mTvCityName.setText(cityInfo.getCityName());
        if (cityInfo.getCityName().equals(CityManager.getCurrCityName())) {
            mTvCityName.setChecked(true);
        }

        // Beta cities are only selectable for logged-in users
        boolean isLogin = UserManager.getInstance(mContext.getApplicationContext()).isLogin();
        // Example: betaStatus 0 gives enabled; betaStatus 1 gives enabled only when the user is
        // logged in.
        setEnabled((cityInfo.getBetaStatus() == 0) || isLogin);

        // INVISIBLE keeps the hint's space, so rows of beta and non-beta cities keep the same
        // height.
        mTvTestHint.setVisibility((cityInfo.getBetaStatus() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Same as setData except that the checked state is never touched.
     */
    public void setDownloadData(SupportCityInfo cityInfo) {
        mTvCityName.setText(cityInfo.getCityName());
        boolean isLogin = UserManager.getInstance(mContext.getApplicationContext()).isLogin();
        setEnabled((cityInfo.getBetaStatus() == 0) || isLogin);

        mTvTestHint.setVisibility((cityInfo.getBetaStatus() == 0) ? View.INVISIBLE : View.VISIBLE);
    }
}
