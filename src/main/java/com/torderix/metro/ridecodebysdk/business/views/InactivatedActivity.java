package com.torderix.metro.ridecodebysdk.business.views;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.ridecodebysdk.business.views.fragment.InactivatedFragment;

public class InactivatedActivity extends BaseActivity {
    private InactivatedFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ride_activity_scan_code_ride_inactivated;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.ride_code_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * Adds a new fragment on first create and reuses the restored one after recreation. The back
     * arrow is enabled after commit, and this works because setBackShow stores the flag until the
     * fragment's view exists.
     */
    private void initFragment() {
        FragmentManager fmMine = getSupportFragmentManager();
        if (fmMine.findFragmentById(R.id.fl_content) instanceof InactivatedFragment) {
            mFragment = (InactivatedFragment) fmMine.findFragmentById(R.id.fl_content);
            mFragment.setBackShow(true);
            return;
        }
        mFragment = new InactivatedFragment();
        FragmentTransaction transactionMine = fmMine.beginTransaction();
        transactionMine.add(R.id.fl_content, mFragment);
        transactionMine.show(mFragment).commit();
        mFragment.setBackShow(true);
    }
}
