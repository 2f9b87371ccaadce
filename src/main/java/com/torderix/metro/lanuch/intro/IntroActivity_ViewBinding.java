/*
 * Connects IntroActivity's ViewPager, skip text and indicator row to their layout views by id, and
 * sends taps on the skip text to IntroActivity.onClick through ButterKnife's debouncing listener.
 * unbind reverses this, and it may run only once: it clears the activity's fields and removes the
 * click listener.
 */
package com.torderix.metro.lanuch.intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    private View skipView;

    public IntroActivity_ViewBinding(IntroActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public IntroActivity_ViewBinding(final IntroActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type, and the
        // quoted field name appears in the message.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
        target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
        // Kept so that unbind can remove the click listener.
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mllIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mllIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVp = null;
        target.mTvSkip = null;
        target.mllIndicator = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
