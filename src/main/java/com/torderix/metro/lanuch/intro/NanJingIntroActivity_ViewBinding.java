/*
 * Connects the activity's bound fields and its skip click to views found under a root view, and
 * clears those links again on unbind.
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

public class NanJingIntroActivity_ViewBinding implements Unbinder {
  private NanJingIntroActivity target;

  private View skipView;

  public NanJingIntroActivity_ViewBinding(NanJingIntroActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NanJingIntroActivity_ViewBinding(final NanJingIntroActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    View view;
    // A required lookup throws when the id is missing, and its message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    // The debouncing listener ignores a click that comes too soon after another, then calls the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mllIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mllIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NanJingIntroActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTvSkip = null;
    target.mllIndicator = null;

    // Removing the listener stops the skip view from holding a reference to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
