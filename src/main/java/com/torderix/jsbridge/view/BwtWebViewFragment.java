/*
 * Hosts a web page inside a fragment: the page description arrives as a serialized WebPageEntity
 * in the arguments, and the web view, progress bar, loading view and navigation bar are handed to
 * a WebControl that loads and drives the page. Views are built in onCreateView, then
 * onActivityCreated reads the entity, creates the WebControl, starts the load and adds the
 * navigation bar, so every later lifecycle and result callback depends on that WebControl
 * existing. Back presses and navigation-bar clicks are routed to the WebControl's auto callback
 * event, which lets the page handle them. A long press can offer QR-code recognition, but only
 * after enableLongClick(true).
 */
package com.torderix.jsbridge.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torderix.jsbridge.INavigatorControl;
import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.R;
import com.torderix.jsbridge.control.DefaultNavControl;
import com.torderix.jsbridge.control.WebControl;
import com.torderix.jsbridge.entity.WebPageEntity;
import com.torderix.metro.base.webview.common.WebViewUtils;
import com.torderix.jsbridge.view.widget.LoadingView;
import com.torderix.metro.base.BaseFragment;
import com.torderix.metro.qrcode.BwtScanCodeManager;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;

/**
 * 描述:H5容器
 */
public class BwtWebViewFragment extends BaseFragment implements IWebContainer, INavigatorControl.INavOnClick, View.OnLongClickListener {

    private BwtWebView mWebView;
    private WebPageEntity mPageEntity;
    /**
     * Captured in onAttach and passed to the navigation control and the QR dialog.
     */
    private Activity mCurActivity;
    private INavigatorControl mNavControl;
    private ProgressBar mProgressBar;
    private WebControl mWebControl;
    private LoadingView mLoadingView;

    private LinearLayout mRootLayout;
    /**
     * Off by default, so long presses fall through until the page container enables them.
     */
    private boolean mLongClickEnable = false;

    public static BwtWebViewFragment newInstance(WebPageEntity pageEntity) {
        BwtWebViewFragment fragment = new BwtWebViewFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onActivityCreated, or the entity comes back null.
        args.putSerializable("WebPageEntity", pageEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getActivity() when the attached context is not itself an Activity.
        if (context instanceof Activity) {
            this.mCurActivity = (Activity) context;
        } else {
            this.mCurActivity = this.getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.jsbridge_fragment_web, null);
        mWebView = view.findViewById(R.id.bwt_web_view);
        mWebView.setOnLongClickListener(this);
        mProgressBar = view.findViewById(R.id.jsbridge_progress_bar);
        // The bar is created here, but its root view is added to the layout only in initNavBar,
        // once the page style is known.
        mNavControl = new DefaultNavControl(getCurActivity(), this);

        mRootLayout = view.findViewById(R.id.jsbridge_root_layout);
        mLoadingView = view.findViewById(R.id.jsbridge_loadingview);

        return view;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false lets the web view's default long-press handling run when the feature is
        // off or no code is found.
        if (!mLongClickEnable) return false;
        // An empty result means no QR code was found under the press, so no dialog is shown.
        final String qrStr = WebViewUtils.getQRCodeFromWebView(mCurActivity);
        if (!StringUtil.isEmpty(qrStr)) {
            new BwtActionSheetDialog.Builder(mCurActivity)
                    .setOptions(getResources().getStringArray(R.array.webview_dialog_qrcode_discern), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chosen option index is ignored; any choice sends the decoded
                            // string to the scan manager's rule matching.
                            BwtScanCodeManager.getInstance().matchCodeRule(qrStr);
                        }
                    })
                    .create().show();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebControl is created in onActivityCreated; this tears it down together with the
        // view.
        mWebControl.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initSettings, which hands this entity to the new WebControl.
        this.mPageEntity = (WebPageEntity) getArguments().getSerializable("WebPageEntity");
        // Settings come first so the WebControl exists and loading has started before the
        // navigation bar is configured.
        initSettings();
        initNavBar();
        mWebView.requestFocus();
    }

    /**
     * 初始化导航栏
     */
    private void initNavBar() {
        // Only the TITLEBAR style adds a bar; every other style leaves the layout without one.
        switch (mPageEntity.getPageStyle()) {
            case TITLEBAR:
                if (!mPageEntity.isHideNavigationBar()) {
                    // Index 0 puts the bar above the web view in the root linear layout.
                    mRootLayout.addView(mNavControl.getRootView(), 0);
                    if (!TextUtils.isEmpty(mPageEntity.getPageTitle())) {
                        // With an empty subtitle and canSelect false, BwtNavBar.setTitle hides
                        // both the subtitle and the arrow, so only the title text shows.
                        mNavControl.setTitle(mPageEntity.getPageTitle(), "", false,"bottom");
                    }
                    if(mPageEntity.isNeedShare()) {
                        mNavControl.showShareBtn(mPageEntity.getPageUrl());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initSettings() {
        mWebControl = new WebControl(this, mWebView, mPageEntity);
        // The loading view is shown before loadWebPage so it is already visible when loading
        // begins.
        if (mPageEntity.isShowLoadingView()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showLoadingView();
        }
        mWebControl.loadWebPage();
    }

    /**
     * If the page registered an "OnClickBack" handler, the page decides what back does; otherwise
     * the WebControl goes back a page with the argument false.
     */
    public void onBackPressed() {
        if (mWebControl.getAutoCallbackEvent().isRegist("OnClickBack")) {
            mWebControl.getAutoCallbackEvent().onClickBack();
        } else {
            mWebControl.loadLastPage(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebControl.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebControl.onPause();
    }

    @Override
    public BwtWebView getWebView() {
        return mWebView;
    }

    @Override
    public WebPageEntity getWebPageEntity() {
        return mPageEntity;
    }

    @Override
    public void setWebPageEntity(WebPageEntity entity) {
        this.mPageEntity = entity;
    }

    @Override
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    @Override
    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    @Override
    public WebControl getWebControl() {
        return mWebControl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the WebControl without calling the superclass.
        mWebControl.onResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getCurActivity() {
        return mCurActivity;
    }

    @Override
    public INavigatorControl getNavControl() {
        return mNavControl;
    }

    @Override
    public void enableLongClick(boolean enable) {
        this.mLongClickEnable = enable;
    }

    @Override
    public void onNbBack() {
        // Same pattern as onBackPressed, keyed on the page's "OnClickNbBack" registration.
        if (mWebControl.getAutoCallbackEvent().isRegist("OnClickNbBack")) {
            mWebControl.getAutoCallbackEvent().onClickNbBack();
        } else {
            mWebControl.loadLastPage(false);
        }
    }

    @Override
    public void onNbLeft(View v, int index) {
        // Index 0 reports a back click, anything else a left click; BwtNavBar sends 0 for the
        // first left text and 1 for the left icon or second left text. Unlike onNbBack, no
        // registration is checked here.
        if (index == 0) {
            mWebControl.getAutoCallbackEvent().onClickNbBack();
        } else {
            mWebControl.getAutoCallbackEvent().onClickNbLeft();
        }
    }

    @Override
    public void onNbRight(View v, int index) {
        mWebControl.getAutoCallbackEvent().onClickNbRight(index);
    }

    @Override
    public void onNbTitle(View v) {
        // Title clicks always report index 0.
        mWebControl.getAutoCallbackEvent().onClickNbTitle(0);
    }

    /**
     * Search events from the bar are ignored.
     */
    @Override
    public void onNbSearch(String keyword) {

    }

    @Override
    public void onNbSearchClear() {

    }
}
