/*
 * Shows the top bar and a rotating banner for the not-activated state. onCreateView inflates and
 * binds the layout once and returns that same view on later calls. setBackShow may run before or
 * after that, because the flag is stored and also applied once the arrow exists. Visibility
 * changes from both show/hide and the user-visible hint go to one handler that resumes or pauses
 * the banner.
 */
package com.torderix.metro.ridecodebysdk.business.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.bwtadui.cycleview.ImageCycleView;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.R2;
import com.torderix.metro.uikit.loading.LoadingView;

public class InactivatedFragment extends BaseFragment {
    @BindView(R2.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_topbar_right)
    TextView mTvTopbarRight;
    @BindView(R2.id.iv_topbar_back)
    ImageView mIvTopbarBack;
    @BindView(R2.id.loadingview_topbar_loading)
    LoadingView mLoadingviewTopbarLoading;
    @BindView(R2.id.cycview_main)
    ImageCycleView mCycBannerView;
    /**
     * Kept across view recreation so inflation, binding and banner setup happen only once per
     * fragment instance.
     */
    private View mContentView;
    private boolean mFirstLoad = true;
    private String mServiceId = "01"; //地铁//公交
    private boolean mIsBackShow = false;
    private boolean mUserVisible;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.ride_fragment_scan_code_ride_inactivated, null, false);
            ButterKnife.bind(this, mContentView);
            mTvTopbarRight.setVisibility(View.GONE);
            // Applies a flag that may have been set before the view existed; INVISIBLE rather than
            // GONE keeps the arrow's space in the bar.
            mIvTopbarBack.setVisibility(mIsBackShow ? View.VISIBLE : View.INVISIBLE);
            mIvTopbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });

            initBanner();
        }

        return mContentView;
    }

    public void setBackShow(boolean show) {
        mIsBackShow = show;
        // The arrow is null until the view is bound, and then only the flag is kept for
        // onCreateView to apply.
        if (mIvTopbarBack != null) {
            mIvTopbarBack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setStatusBarColor(int color) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChange(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChange(isVisibleToUser);
    }

    /**
     * The banner is null when this runs before the view is created, so the resume or pause call is
     * skipped then.
     */
    private void onVisibleChange(boolean isVisibleToUser) {
        mUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (mCycBannerView != null) {
                mCycBannerView.onResume();
            }
        } else {
            if (mCycBannerView != null) {
                mCycBannerView.onPause();
            }
        }
    }

    private void initBanner() {
        mCycBannerView.setRadius(10);
        mCycBannerView.setyuanJiao(true);
        // With the service id fixed at "01", the first branch is taken here and in the next line:
        // the metro default image and the first space id.
        mCycBannerView.setDefaultImage("01".equals(mServiceId) ? R.mipmap.ride_advert_default_meter : R.mipmap.ride_advert_default_bus);
        mCycBannerView.setSpaceId("01".equals(mServiceId) ? "MSX_BN_00003" : "MSX_BN_00004");
    }
}
