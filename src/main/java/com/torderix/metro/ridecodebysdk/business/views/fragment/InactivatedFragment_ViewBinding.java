/*
 * Fills the fragment's view fields from a root view and clears them again. The constructor looks
 * up each view by id and checks its type. unbind sets every field back to null and can run only
 * once per binding.
 */
package com.torderix.metro.ridecodebysdk.business.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderix.metro.bwtadui.cycleview.ImageCycleView;
import com.torderix.metro.ridecodebysdk.R;
import com.torderix.metro.uikit.loading.LoadingView;

public class InactivatedFragment_ViewBinding implements Unbinder {
	private InactivatedFragment target;

	public InactivatedFragment_ViewBinding(InactivatedFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if a view is missing or has another type, naming the field
		// in the message.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
		target.mTvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvTopbarRight'", TextView.class);
		target.mIvTopbarBack = Utils.findRequiredViewAsType(source, R.id.iv_topbar_back, "field 'mIvTopbarBack'", ImageView.class);
		target.mLoadingviewTopbarLoading = Utils.findRequiredViewAsType(source, R.id.loadingview_topbar_loading, "field 'mLoadingviewTopbarLoading'", LoadingView.class);
		target.mCycBannerView = Utils.findRequiredViewAsType(source, R.id.cycview_main, "field 'mCycBannerView'", ImageCycleView.class);
	}

	@Override
	public void unbind() {
		InactivatedFragment target = this.target;
		// The target is cleared on the first unbind, so a second call finds it null and throws
		// here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvTopbarRight = null;
		target.mIvTopbarBack = null;
		target.mLoadingviewTopbarLoading = null;
		target.mCycBannerView = null;
	}
}
