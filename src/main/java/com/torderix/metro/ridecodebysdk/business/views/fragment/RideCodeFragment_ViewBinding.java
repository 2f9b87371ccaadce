/*
 * Binds the views of a ride code fragment's layout to that fragment's fields and wires nine of
 * them to the fragment's single onClick method. The constructor looks up every id in the given
 * source view and stops at once with an exception if a view is missing or has the wrong type. It
 * also keeps a private reference to each clickable view. unbind is meant to be called once, after
 * construction: it nulls the fragment's fields and detaches the click listeners, and a second call
 * throws. Every listener forwards to the same target.onClick, so that method receives the clicked
 * view and must tell the views apart itself.
 */
package com.torderix.metro.ridecodebysdk.business.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.bwtadui.cycleview.ImageCycleView;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.uikit.loading.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RideCodeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set in the constructor and cleared in unbind, where a
     * null value marks bindings that were already released.
     */
    private RideCodeFragment target;

    /**
     * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
     * their listeners after the fragment's own references have been nulled.
     */
    private View viewMiddleTitle;

    private View viewRefresh;

    private View viewMenuRight;

    private View viewLogin;

    private View viewCode;

    private View viewTvRefresh;

    private View viewRight;

    private View viewMenuLeft;

    private View viewMenuMiddle;

    /**
     * source is the root whose hierarchy is searched by id; the string passed with each id is used
     * only to name the field in the exception thrown when the view is absent or of another type.
     */
    public RideCodeFragment_ViewBinding(final RideCodeFragment target, View source) {
        this.target = target;

        View view;
        // mRootLayout is kept as a plain View, so no class is checked; the findRequiredViewAsType
        // lookups below also verify the view's class.
        target.mRootLayout = Utils.findRequiredView(source, R.id.ride_root_layout, "field 'mRootLayout'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvTopbarRight'", TextView.class);
        target.mIvTopbarBack = Utils.findRequiredViewAsType(source, R.id.iv_topbar_back, "field 'mIvTopbarBack'", ImageView.class);
        target.mLoadingviewTopbarLoading = Utils.findRequiredViewAsType(source, R.id.loadingview_topbar_loading, "field 'mLoadingviewTopbarLoading'", LoadingView.class);
        // For a clickable view, lookup and cast are split: the untyped view is found once and then
        // cast for the field, and the same object gets the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_middle_title, "field 'mMiddleTitleLayout' and method 'onClick'");
        target.mMiddleTitleLayout = Utils.castView(view, R.id.ll_middle_title, "field 'mMiddleTitleLayout'", LinearLayout.class);
        viewMiddleTitle = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the final constructor parameter, not the field, so clicks still
                // reach the fragment even after unbind has nulled this.target; removing the
                // listener in unbind is what stops that.
                target.onClick(clicked);
            }
        });
        target.mIvMiddleArrow = Utils.findRequiredViewAsType(source, R.id.iv_middle_title, "field 'mIvMiddleArrow'", ImageView.class);
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'mLogoView'", SimpleDraweeView.class);
        // Both this refresh icon and the ride_tv_refresh text view forward to the same onClick;
        // only their ids let the handler tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_ride_refresh, "field 'mIvRefresh' and method 'onClick'");
        target.mIvRefresh = Utils.castView(view, R.id.iv_ride_refresh, "field 'mIvRefresh'", ImageView.class);
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mCycBannerView = Utils.findRequiredViewAsType(source, R.id.cycview_main, "field 'mCycBannerView'", ImageCycleView.class);
        target.mRideIvCodeError = Utils.findRequiredViewAsType(source, R.id.ride_iv_code_error, "field 'mRideIvCodeError'", ImageView.class);
        target.mRideTvError = Utils.findRequiredViewAsType(source, R.id.ride_tv_error, "field 'mRideTvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlCodeError = Utils.findRequiredViewAsType(source, R.id.ll_code_error, "field 'mLlCodeError'", LinearLayout.class);
        // The code image itself is clickable and goes to the same handler as the login button and
        // the other clickable views.
        view = Utils.findRequiredView(source, R.id.ride_iv_code, "field 'mRideIvCode' and method 'onClick'");
        target.mRideIvCode = Utils.castView(view, R.id.ride_iv_code, "field 'mRideIvCode'", ImageView.class);
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ride_tv_refresh, "field 'mRideTvRefresh' and method 'onClick'");
        target.mRideTvRefresh = Utils.castView(view, R.id.ride_tv_refresh, "field 'mRideTvRefresh'", TextView.class);
        viewTvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mClCodeLayout = Utils.findRequiredViewAsType(source, R.id.cl_code_layout, "field 'mClCodeLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ride_iv_right, "field 'mRideIvRight' and method 'onClick'");
        target.mRideIvRight = Utils.castView(view, R.id.ride_iv_right, "field 'mRideIvRight'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mIvMenuLeft = Utils.findRequiredViewAsType(source, R.id.ride_iv_menu_left, "field 'mIvMenuLeft'", ImageView.class);
        target.mTvMenuLeft = Utils.findRequiredViewAsType(source, R.id.ride_tv_menu_left, "field 'mTvMenuLeft'", TextView.class);
        target.mIvMenuMiddle = Utils.findRequiredViewAsType(source, R.id.ride_iv_menu_middle, "field 'mIvMenuMiddle'", ImageView.class);
        target.mTvMenuMiddle = Utils.findRequiredViewAsType(source, R.id.ride_tv_menu_middle, "field 'mTvMenuMiddle'", TextView.class);
        target.mIvMenuRight = Utils.findRequiredViewAsType(source, R.id.ride_iv_menu_right, "field 'mIvMenuRight'", ImageView.class);
        target.mTvMenuRight = Utils.findRequiredViewAsType(source, R.id.ride_tv_menu_right, "field 'mTvMenuRight'", TextView.class);
        // The three menu layouts get listeners as whole rows, while the icons and labels inside
        // them are bound only as fields here, with no listener of their own.
        view = Utils.findRequiredView(source, R.id.ride_menu_left_layout, "field 'mLayoutMenuLeft' and method 'onClick'");
        target.mLayoutMenuLeft = Utils.castView(view, R.id.ride_menu_left_layout, "field 'mLayoutMenuLeft'", LinearLayout.class);
        viewMenuLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ride_menu_middle_layout, "field 'mLayoutMenuMiddle' and method 'onClick'");
        target.mLayoutMenuMiddle = Utils.castView(view, R.id.ride_menu_middle_layout, "field 'mLayoutMenuMiddle'", LinearLayout.class);
        viewMenuMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ride_menu_right_layout, "field 'mLayoutMenuRight' and method 'onClick'");
        target.mLayoutMenuRight = Utils.castView(view, R.id.ride_menu_right_layout, "field 'mLayoutMenuRight'", LinearLayout.class);
        viewMenuRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two menu divider lines are bound as plain Views with no type check.
        target.mMenuLineLeft = Utils.findRequiredView(source, R.id.menu_line_left, "field 'mMenuLineLeft'");
        target.mMenuLineRight = Utils.findRequiredView(source, R.id.menu_line_right, "field 'mMenuLineRight'");
        target.mClDynamicMenu = Utils.findRequiredViewAsType(source, R.id.cl_dynamic_menu, "field 'mClDynamicMenu'", ConstraintLayout.class);
        target.mFlBottomMenu = Utils.findRequiredViewAsType(source, R.id.fl_bottom_menu, "field 'mFlBottomMenu'", FrameLayout.class);
        target.mRvBottomMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottom_menu, "field 'mRvBottomMenu'", RecyclerView.class);
        // Last lookup; an exception on any earlier line aborts the constructor, leaving the
        // fragment with only part of its fields set and no binding object to call unbind on.
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    }

    /**
     * After this runs, every bound field on the fragment is null, so fragment code that touches
     * them later gets a NullPointerException.
     */
    @Override
    public void unbind() {
        RideCodeFragment target = this.target;
        // Reading and clearing target first makes a second unbind throw here, instead of failing
        // later with a NullPointerException on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are cleared; the views themselves keep whatever state the
        // fragment gave them.
        target.mRootLayout = null;
        target.mTvTitle = null;
        target.mTvTopbarRight = null;
        target.mIvTopbarBack = null;
        target.mLoadingviewTopbarLoading = null;
        target.mMiddleTitleLayout = null;
        target.mIvMiddleArrow = null;
        target.mLogoView = null;
        target.mIvRefresh = null;
        target.mCycBannerView = null;
        target.mRideIvCodeError = null;
        target.mRideTvError = null;
        target.mBtnLogin = null;
        target.mLlCodeError = null;
        target.mRideIvCode = null;
        target.mRideTvRefresh = null;
        target.mClCodeLayout = null;
        target.mRideIvRight = null;
        target.mIvMenuLeft = null;
        target.mTvMenuLeft = null;
        target.mIvMenuMiddle = null;
        target.mTvMenuMiddle = null;
        target.mIvMenuRight = null;
        target.mTvMenuRight = null;
        target.mLayoutMenuLeft = null;
        target.mLayoutMenuMiddle = null;
        target.mLayoutMenuRight = null;
        target.mMenuLineLeft = null;
        target.mMenuLineRight = null;
        target.mClDynamicMenu = null;
        target.mFlBottomMenu = null;
        target.mRvBottomMenu = null;
        target.mRlParent = null;

        // Each listener holds the fragment, so leaving it set would keep the fragment reachable
        // from any view that outlives the unbind.
        viewMiddleTitle.setOnClickListener(null);
        viewMiddleTitle = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewMenuLeft.setOnClickListener(null);
        viewMenuLeft = null;
        viewMenuMiddle.setOnClickListener(null);
        viewMenuMiddle = null;
        viewMenuRight.setOnClickListener(null);
        // All nine saved views end null, matching the nine listeners set in the constructor.
        viewMenuRight = null;
    }
}
