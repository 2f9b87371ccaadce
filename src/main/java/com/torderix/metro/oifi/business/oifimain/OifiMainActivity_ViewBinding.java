/*
 * Binds OifiMainActivity's four view fields and click handlers from its decor view or a given
 * root. Each lookup is required, so a missing id throws, and the icon, help and settings views all
 * forward clicks to the activity's onClick through debouncing listeners. unbind clears the fields
 * and listeners once and throws if called again.
 */
package com.torderix.metro.oifi.business.oifimain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.widget.RippleBackground;
import com.torderix.metro.uikit.BwtTopBarView;

public class OifiMainActivity_ViewBinding implements Unbinder {
  private OifiMainActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View viewMainIcon;

  private View viewMainHelp;

  private View viewMainSetting;

  public OifiMainActivity_ViewBinding(OifiMainActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OifiMainActivity_ViewBinding(final OifiMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    target.mRippleBg = Utils.findRequiredViewAsType(source, R.id.ripple_oifi_main, "field 'mRippleBg'", RippleBackground.class);
    target.mTvSearchingHint = Utils.findRequiredViewAsType(source, R.id.tv_oifi_main_seaching_hint, "field 'mTvSearchingHint'", TextView.class);
    // The icon is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_oifi_main_icon, "field 'mIvMainIcon' and method 'onClick'");
    target.mIvMainIcon = Utils.castView(view, R.id.iv_oifi_main_icon, "field 'mIvMainIcon'", ImageView.class);
    viewMainIcon = view;
    // The debouncing listener drops rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oifi_main_help, "method 'onClick'");
    viewMainHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oifi_main_setting, "method 'onClick'");
    viewMainSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OifiMainActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRippleBg = null;
    target.mTvSearchingHint = null;
    target.mIvMainIcon = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity.
    viewMainIcon.setOnClickListener(null);
    viewMainIcon = null;
    viewMainHelp.setOnClickListener(null);
    viewMainHelp = null;
    viewMainSetting.setOnClickListener(null);
    viewMainSetting = null;
  }
}
