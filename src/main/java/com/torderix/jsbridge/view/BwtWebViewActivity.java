/*
 * Hosts one web-page fragment configured from intent extras or, after recreation, from saved
 * state. onCreate first builds a WebPageEntity from those values. It then reuses a fragment
 * already in the layout container or adds a new one built from the entity. It also registers one
 * receiver for Bluetooth, connectivity and NFC state changes, which onDestroy unregisters. Back
 * presses and activity results go to the fragment, the results after the share SDK sees them.
 */
package com.torderix.jsbridge.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderix.jsbridge.R;
import com.torderix.jsbridge.entity.WebPageEntity;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.receiver.DeviceStateChangeReceiver;
import com.torderix.metro.tools.StringUtil;
import com.umeng.socialize.UMShareAPI;

public class BwtWebViewActivity extends BaseActivity {

    /**
     * These keys serve both the incoming intent extras and the saved-state bundle.
     */
    private static final String EXTRA_KEY_WEB_URL = "url";
    private static final String EXTRA_KEY_WEB_TITLE = "title";
    private static final String EXTRA_KEY_WEB_NEEDSHARE = "needshare";
    private static final String EXTRA_KEY_WEB_ORIENTATION = "orientation";
    private static final String EXTRA_KEY_WEB_NEEDCACHE = "needcache";
    private static final String EXTRA_KEY_WEB_HIDENAVIGATIONBAR = "hidenavigationbar";
    private static final String EXTRA_KEY_WEB_LOADINGVIEW = "showloadingview";
    private BwtWebViewFragment mFragment;
    private WebPageEntity entity;
    private String mUrl;
    private String mTitle;
    private boolean mNeedShare;
    private boolean mNeedCache;
    private String mOrientation;
    private DeviceStateChangeReceiver mStateReceiver;
    private boolean mHideNavigationBar = false;
    private boolean mShowLoadingView = false;

    @Override
    public int getLayoutId() {
        return R.layout.jsbridge_activity_web;
    }

    @Override
    public String getPageTitle() {
        return mTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before the fragment lookup, because addFragment builds the new fragment from
        // the entity filled here.
        getPageEntity(savedInstanceState);
        // After recreation the FragmentManager has already restored the old fragment into
        // layout_content. A new one is added only when none exists, so the page is never stacked
        // twice.
        mFragment = (BwtWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (mFragment == null) {
            addFragment();
        }

        // A single receiver instance is registered for three actions; the one unregisterReceiver
        // call in onDestroy removes all three registrations.
        registerReceiver(mStateReceiver = new DeviceStateChangeReceiver(), new
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(mStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(mStateReceiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mStateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_KEY_WEB_URL, mUrl);
        outState.putString(EXTRA_KEY_WEB_TITLE, mTitle);
        outState.putString(EXTRA_KEY_WEB_ORIENTATION, mOrientation);
        outState.putBoolean(EXTRA_KEY_WEB_NEEDCACHE, mNeedCache);
        // These two flags are saved as "1"/"0" strings, the same format getPageEntity parses from
        // the intent extras.
        outState.putString(EXTRA_KEY_WEB_HIDENAVIGATIONBAR, mHideNavigationBar ? "1" : "0");
        outState.putString(EXTRA_KEY_WEB_LOADINGVIEW, mShowLoadingView ? "1" : "0");
    }


    private void getPageEntity(Bundle savedInstanceState) {
        // Intent values for these two flags are read first. A non-empty saved value below
        // overrides them, and a missing or empty one leaves the default false.
        String extraHidebar = getIntent().getStringExtra(EXTRA_KEY_WEB_HIDENAVIGATIONBAR);
        if (!StringUtil.isEmpty(extraHidebar)) {
            mHideNavigationBar = "1".equals(extraHidebar);
        }
        String extraShowloading = getIntent().getStringExtra(EXTRA_KEY_WEB_LOADINGVIEW);
        if (!StringUtil.isEmpty(extraShowloading)) {
            mShowLoadingView = "1".equals(extraShowloading);
        }
        // These start empty so that, when nothing was saved, the intent fallbacks below take
        // effect.
        String needCache = "";
        String needShare = "";
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_URL)) {
                mUrl = savedInstanceState.getString(EXTRA_KEY_WEB_URL);
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_TITLE)) {
                mTitle = savedInstanceState.getString(EXTRA_KEY_WEB_TITLE);
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_ORIENTATION)) {
                mOrientation = savedInstanceState.getString(EXTRA_KEY_WEB_ORIENTATION);
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_NEEDCACHE)) {
                needCache = savedInstanceState.getString(EXTRA_KEY_WEB_NEEDCACHE);
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_NEEDSHARE)) {
                needShare = savedInstanceState.getString(EXTRA_KEY_WEB_NEEDSHARE);
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_HIDENAVIGATIONBAR)) {
                String saveHidebar = savedInstanceState.getString(EXTRA_KEY_WEB_HIDENAVIGATIONBAR);
                if (!StringUtil.isEmpty(saveHidebar)) {
                    mHideNavigationBar = "1".equals(saveHidebar);
                }
            }
            if (savedInstanceState.containsKey(EXTRA_KEY_WEB_LOADINGVIEW)) {
                String saveshowloading = savedInstanceState.getString(EXTRA_KEY_WEB_LOADINGVIEW);
                if (!StringUtil.isEmpty(saveshowloading)) {
                    mShowLoadingView = "1".equals(saveshowloading);
                }
            }
        }
        // For URL, title, orientation, cache and share, a saved value wins. The intent extra is
        // used only when the saved value is missing or empty.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = getIntent().getStringExtra(EXTRA_KEY_WEB_URL);
        }
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getIntent().getStringExtra(EXTRA_KEY_WEB_TITLE);
        }
        if (TextUtils.isEmpty(mOrientation)) {
            mOrientation = getIntent().getStringExtra(EXTRA_KEY_WEB_ORIENTATION);
        }
        if (TextUtils.isEmpty(needCache)) {
            needCache = getIntent().getStringExtra(EXTRA_KEY_WEB_NEEDCACHE);
        }
        if (TextUtils.isEmpty(needShare)) {
            needShare = getIntent().getStringExtra(EXTRA_KEY_WEB_NEEDSHARE);
        }
        // Only the exact string "1" enables a flag; null, "0" or "true" all give false.
        mNeedShare = TextUtils.equals("1", needShare);
        mNeedCache = TextUtils.equals("1", needCache);

        // Orientation defaults to portrait and is replaced only by an all-digit string. For
        // example, "0" gives SCREEN_ORIENTATION_LANDSCAPE. "-1" or "landscape" stay portrait,
        // because isDigitsOnly rejects the minus sign and letters.
        int orientationValue = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (!TextUtils.isEmpty(mOrientation) && TextUtils.isDigitsOnly(mOrientation)) {
            orientationValue = Integer.parseInt(mOrientation);
        }
        entity = new WebPageEntity();
        entity.setPageUrl(mUrl);
        entity.setPageTitle(mTitle);
        entity.setOrientation(orientationValue);
        entity.setNeedCache(mNeedCache);
        entity.setNeedShare(mNeedShare);
        entity.setHideNavigationBar(mHideNavigationBar);
        entity.setShowLoadingView(mShowLoadingView);
    }


    /**
     * commit() is asynchronous, but mFragment is assigned at once, so back presses and results
     * have a target right away.
     */
    private void addFragment() {
        mFragment = BwtWebViewFragment.newInstance(entity);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_content, mFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment decides back navigation; the default back behaviour applies only when there
        // is no fragment.
        if (mFragment != null) {
            mFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees the result first, then the fragment's web control, then the base
        // class.
        UMShareAPI.get(BwtWebViewActivity.this).onActivityResult(requestCode, resultCode, data);
        mFragment.getWebControl().onResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
