/*
 * Hosts one bridge web page in a fragment. The page settings travel in the arguments Bundle, and
 * the layout supplies the WebView, progress bar and loading view. A WebWebPageController, built
 * once the activity exists, loads the start page and receives lifecycle calls and activity
 * results. Back presses and nav bar taps go to JavaScript handlers through the controller's event
 * dispatcher; when no back handler is registered, they fall back to going back in the WebView's
 * history. The fragment also serves as the CashierContext through which other bridge code reaches
 * these views.
 */
package com.torderix.sdk.cashier.jsbridge.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.torderix.sdk.cashier.R;
import com.torderix.sdk.cashier.bridge.CashierContext;
import com.torderix.sdk.cashier.container.NavBar;
import com.torderix.sdk.cashier.webclient.NavBarView;
import com.torderix.sdk.cashier.webclient.WebWebPageController;
import com.torderix.sdk.cashier.jsbridge.entity.WebPageEntity2;
import com.torderix.sdk.cashier.jsbridge.view.widget.LoadingView;

public class WebPageFragment extends Fragment implements CashierContext,
        NavBar.NavClickListener, View.OnLongClickListener {

    private BwtWebView webView;
    private WebPageEntity2 pageEntity;
    private NavBar navBar;
    private WebWebPageController controller;
    private ProgressBar progressBar;
    private LinearLayout rootLayout;
    private LoadingView loadingView;
    private Activity activity;
    private boolean longClickEnabled = false;

    public static WebPageFragment newInstance(WebPageEntity2 pageEntity) {
        WebPageFragment webPageFragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onActivityCreated; because the entity is
        // Serializable, it is kept with the arguments when the fragment is recreated.
        bundle.putSerializable("WebPageEntity", pageEntity);
        webPageFragment.setArguments(bundle);
        return webPageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the attach context if it is an Activity, otherwise getActivity(). onAttach runs
        // before onCreateView, so getHostActivity is already set when the nav bar is built there.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout params are not applied; the
        // fragment framework attaches the returned view.
        View rootView = inflater.inflate(R.layout.cashiersdk_jsbridge_fragment_web, null);
        webView = rootView.findViewById(R.id.bwt_web_view);
        progressBar = rootView.findViewById(R.id.jsbridge_progress_bar);
        // The nav bar is only created here; initNavBar decides later whether it is added to the
        // layout.
        navBar = new NavBarView(getHostActivity(), this);
        rootLayout = rootView.findViewById(R.id.jsbridge_root_layout);
        loadingView = rootView.findViewById(R.id.jsbridge_loadingview);

        return rootView;
    }


    @Override
    public boolean onLongClick(View view) {
        if (!longClickEnabled) {
        }
        // Returning false leaves the long press unconsumed, so default handling goes ahead.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // controller is created in onActivityCreated, so this teardown step depends on that having
        // run.
        controller.loadBlankPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read here rather than in onCreate, so pageEntity and controller exist
        // only from this point on. onResume, onPause, onActivityResult and the nav callbacks all
        // dereference controller.
        pageEntity = (WebPageEntity2) getArguments().getSerializable("WebPageEntity");
        // The controller comes first, so the start page begins loading before the nav bar is
        // configured; initNavBar needs only pageEntity and the views found in onCreateView.
        initController();
        initNavBar();
        webView.requestFocus();
    }

    private void initNavBar() {
        switch (pageEntity.getPageStyle()) {
            case TITLEBAR:
                // A page with sharing enabled gets no nav bar here, even in TITLEBAR style.
                if (!pageEntity.isHasShare()) {
                    // Index 0 places the bar above the WebView in the root layout.
                    rootLayout.addView(navBar.getView(), 0);
                    if (!TextUtils.isEmpty(pageEntity.getTitle())) {
                        navBar.configure(pageEntity.getTitle(), "", false, "bottom");
                    }
                    if (pageEntity.isFullScreen()) {
                        // This runs after configure, so on full-screen pages the URL replaces any
                        // configured title.
                        navBar.setTitle(pageEntity.getUrl());
                    }
                }
                break;
            case NOBAR:
            default:
                break;
        }
    }

    private void initController() {
        controller = new WebWebPageController(this, webView, pageEntity);
        // The loading view starts before loadStartPage, so the animation is running while the
        // first page loads.
        if (pageEntity.isShowLoading()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        }
        controller.loadStartPage();
    }


    public void handleBack() {

        // A page that registered an OnClickBack handler takes over the back key; otherwise the
        // controller goes back.
        if (controller.getEventDispatcher().hasHandler("OnClickBack")) {
            controller.getEventDispatcher().onClickBack();
        } else {
            controller.goBack(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.onPause();
    }

    @Override
    public BwtWebView getWebView() {
        return webView;
    }

    @Override
    public WebPageEntity2 getPageEntity() {
        return pageEntity;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public WebWebPageController getController() {
        return controller;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public NavBar getNavBar() {
        return navBar;
    }

    @Override
    public void setLongClickEnabled(boolean enable) {
        this.longClickEnabled = enable;
    }


    @Override
    public void onNavBackPressed() {
        // Same pattern as handleBack, but keyed on OnClickNbBack, the handler for the nav bar's
        // back button.
        if (controller.getEventDispatcher().hasHandler("OnClickNbBack")) {
            controller.getEventDispatcher().onClickNbBack();
        } else {
            controller.goBack(false);
        }
    }


    @Override
    public void onNavLeftClick(View view, int index) {
        // Index 0 is treated as the back action and is dispatched without checking for a handler;
        // any other index becomes a left-button click.
        if (index == 0) {
            controller.getEventDispatcher().onClickNbBack();
        } else {
            controller.getEventDispatcher().onClickNbLeft();
        }
    }

    @Override
    public void onNavRightClick(View view, int index) {
        controller.getEventDispatcher().onClickNbRight(index);
    }

    @Override
    public void onNavTitleClick(View view) {
        // A title click is always reported with index 0.
        controller.getEventDispatcher().onClickNbTitle(0);
    }


}
