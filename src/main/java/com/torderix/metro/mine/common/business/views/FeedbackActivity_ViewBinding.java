/*
 * ButterKnife binding for the feedback page. It assigns eight view fields and routes clicks on the
 * date row and the confirm button to the activity's onClick through DebouncingOnClickListener.
 * unbind clears the fields and removes both listeners, and it can run only once.
 */
package com.torderix.metro.mine.common.business.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.R;
import com.torderix.metro.uikit.BwtTopBarView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View llChoosedateView;
    private View btConfrimView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mGvChoosepic = Utils.findRequiredViewAsType(source, R.id.gv_choosepic, "field 'mGvChoosepic'", GridView.class);
        target.mllChoosepic = Utils.findRequiredViewAsType(source, R.id.ll_choosepic, "field 'mllChoosepic'", LinearLayout.class);
        target.mTvChoosedate = Utils.findRequiredViewAsType(source, R.id.tv_choosedate, "field 'mTvChoosedate'", TextView.class);
        target.mIvChoosedate = Utils.findRequiredViewAsType(source, R.id.iv_choosedate, "field 'mIvChoosedate'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.ll_choosedate, "field 'mllChoosedate' and method 'onClick'");
        target.mllChoosedate = Utils.castView(view, R.id.ll_choosedate, "field 'mllChoosedate'", LinearLayout.class);
        llChoosedateView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which guards against double submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confrim, "field 'mBtConfrim' and method 'onClick'");
        target.mBtConfrim = Utils.castView(view, R.id.bt_confrim, "field 'mBtConfrim'", Button.class);
        btConfrimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mEtContent = null;
        target.mGvChoosepic = null;
        target.mllChoosepic = null;
        target.mTvChoosedate = null;
        target.mIvChoosedate = null;
        target.mllChoosedate = null;
        target.mBtConfrim = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the old activity.
        llChoosedateView.setOnClickListener(null);
        llChoosedateView = null;
        btConfrimView.setOnClickListener(null);
        btConfrimView = null;
    }
}
