/*
 * Hosts the ride-code fragment and tells it where the code request came from. onCreate resolves
 * that source tag. initFragment then either reuses the fragment restored into fl_content or adds a
 * new one carrying the tag in its arguments. It shows the fragment's back arrow and, 500 ms later,
 * reports the fragment as visible. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, so both calls must stay paired.
 */
package com.torderix.metro.ridecodebysdk.business.views;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.receiver.DeviceStateChangeReceiver;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.business.views.fragment.RideCodeFragment;

/**
 * @description 乘车码界面
 */
public class RideCodeActivity extends BaseActivity {
    /**
     * Source tag passed on to the fragment; "native" is used whenever no tag arrives.
     */
    private String mCodeFrom = "native";
    private RideCodeFragment mFragment;
    private DeviceStateChangeReceiver mStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent so a recreated screen keeps its tag; for example, with
        // no extra and no saved state the value is null, which the empty check turns into
        // "native".
        if (savedInstanceState != null) {
            mCodeFrom = savedInstanceState.getString("codefrom");
        } else {
            mCodeFrom = getIntent().getStringExtra("codefrom");
        }
        if (TextUtils.isEmpty(mCodeFrom)) {
            mCodeFrom = "native";
        }
        initFragment();
        mStateReceiver = new DeviceStateChangeReceiver();
        registerReceiver(mStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("codefrom", mCodeFrom);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mStateReceiver);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ride_activity_scan_code;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.ride_code_title);
    }

    private void initFragment() {
        FragmentManager fmMine = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a new
        // fragment and its arguments are made only when none is found.
        mFragment = (RideCodeFragment) fmMine.findFragmentById(R.id.fl_content);
        if (mFragment == null) {
            mFragment = new RideCodeFragment();
            FragmentTransaction transactionMine = fmMine.beginTransaction();
            transactionMine.add(R.id.fl_content, mFragment);
            transactionMine.show(mFragment).commit();
            Bundle args = new Bundle();
            args.putString("codefrom", mCodeFrom);
            mFragment.setArguments(args);
        }
        mFragment.setBackShow(true);
        // After a 500 ms delay the fragment is told it is visible, through the same callback it
        // gets when shown again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFragment.onHiddenChanged(false);
            }
        }, 500);
    }
}
