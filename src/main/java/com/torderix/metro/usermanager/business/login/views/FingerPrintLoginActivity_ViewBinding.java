/*
 * Connects FingerPrintLoginActivity's view fields to views found under a root view and sends their
 * clicks to onViewClicked. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. Each of the five clickable views also gets a debouncing click
 * listener, and a reference to it is kept here. unbind uses those references to remove the
 * listeners, clears the activity's fields, and can succeed only once.
 */
package com.torderix.metro.usermanager.business.login.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.usermanager.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FingerPrintLoginActivity_ViewBinding implements Unbinder {

  /**
   * Becomes null after unbind and serves as the guard against a second unbind.
   */
  private FingerPrintLoginActivity target;

  /**
   * These view references exist only so unbind can detach their click listeners, since the
   * activity's own fields are nulled separately.
   */
  private View ivHeadBackView;

  private View tvHeadRightView;

  private View userIvFingerPrintIconView;

  private View userTvStartView;

  private View userTvSwitchView;

  /**
   * The window's decor view is the lookup root, so the content layout must already be set when
   * this runs.
   */
  public FingerPrintLoginActivity_ViewBinding(FingerPrintLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FingerPrintLoginActivity_ViewBinding(final FingerPrintLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = Utils.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    // DebouncingOnClickListener drops a repeat tap that comes right after the first, so a quick
    // double tap on the back arrow reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no saved reference.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.userSdv = Utils.findRequiredViewAsType(source, R.id.user_sdv, "field 'userSdv'", SimpleDraweeView.class);
    target.userTvPhone = Utils.findRequiredViewAsType(source, R.id.user_tv_phone, "field 'userTvPhone'", TextView.class);
    // The icon and the start text share one handler, and onViewClicked tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.user_iv_finger_print_icon, "field 'userIvFingerPrintIcon' and method 'onViewClicked'");
    target.userIvFingerPrintIcon = Utils.castView(view, R.id.user_iv_finger_print_icon, "field 'userIvFingerPrintIcon'", ImageView.class);
    userIvFingerPrintIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_start, "field 'userTvStart' and method 'onViewClicked'");
    target.userTvStart = Utils.castView(view, R.id.user_tv_start, "field 'userTvStart'", TextView.class);
    userTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_switch, "field 'userTvSwitch' and method 'onViewClicked'");
    target.userTvSwitch = Utils.castView(view, R.id.user_tv_switch, "field 'userTvSwitch'", TextView.class);
    userTvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FingerPrintLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so the guard holds even if a later
    // step fails.
    this.target = null;

    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.rlHeader = null;
    target.userSdv = null;
    target.userTvPhone = null;
    target.userIvFingerPrintIcon = null;
    target.userTvStart = null;
    target.userTvSwitch = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    userIvFingerPrintIconView.setOnClickListener(null);
    userIvFingerPrintIconView = null;
    userTvStartView.setOnClickListener(null);
    userTvStartView = null;
    userTvSwitchView.setOnClickListener(null);
    userTvSwitchView = null;
  }
}
