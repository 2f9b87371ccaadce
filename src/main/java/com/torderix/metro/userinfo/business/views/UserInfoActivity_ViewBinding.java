/*
 * Wires the views of a user-info screen layout into fields of UserInfoActivity and sends taps on
 * nine rows to the activity's one onClick method. The constructor looks up each view by id under a
 * root view. For each clickable row it keeps the row in a private field so that unbind can later
 * take its listener off. The layout must already be in place when the object is built, and unbind
 * may run only once; after it, the activity's bound fields are null.
 */
package com.torderix.metro.userinfo.business.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.userinfo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how a second unbind call
   * is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of the nine view fields holds one clickable row for the lifetime of the binding, so that
   * unbind can remove that row's listener.
   */
  private View view7f0e00be;

  private View view7f0e00c4;

  private View view7f0e00c8;

  private View view7f0e00cb;

  private View view7f0e00ce;

  private View view7f0e00d1;

  private View view7f0e00b9;

  private View view7f0e00d4;

  private View view7f0e00d7;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException whose message includes the quoted
    // description if the id is absent or the view is not of the given class, so a renamed or
    // retyped layout view breaks construction instead of leaving a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", SimpleDraweeView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRealNameRight = Utils.findRequiredViewAsType(source, R.id.iv_realname_right, "field 'mRealNameRight'", ImageView.class);
    // A row that is both a field and a click target is found once as a plain view, cast to
    // LinearLayout for the field, and also kept in its own private field for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mllSex' and method 'onClick'");
    target.mllSex = Utils.castView(view, R.id.ll_sex, "field 'mllSex'", LinearLayout.class);
    view7f0e00ce = view;
    // Every listener forwards to the same target.onClick, so the activity must tell rows apart by
    // the clicked view, for example by its id; the debouncing base class drops a tap that arrives
    // before the main thread has caught up with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSexLine = Utils.findRequiredView(source, R.id.v_sex_line, "field 'mSexLine'");
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mllBirthday' and method 'onClick'");
    target.mllBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mllBirthday'", LinearLayout.class);
    view7f0e00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBirLine = Utils.findRequiredView(source, R.id.v_bir_line, "field 'mBirLine'");
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'mllJob' and method 'onClick'");
    target.mllJob = Utils.castView(view, R.id.ll_job, "field 'mllJob'", LinearLayout.class);
    view7f0e00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJobLine = Utils.findRequiredView(source, R.id.v_job_line, "field 'mJobLine'");
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'mllCode' and method 'onClick'");
    target.mllCode = Utils.castView(view, R.id.ll_code, "field 'mllCode'", LinearLayout.class);
    view7f0e00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQrLine = Utils.findRequiredView(source, R.id.v_qr_line, "field 'mQrLine'");
    target.mPWDLine = Utils.findRequiredView(source, R.id.v_line_pwd, "field 'mPWDLine'");
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'mPWDLayout' and method 'onClick'");
    target.mPWDLayout = Utils.castView(view, R.id.ll_pwd, "field 'mPWDLayout'", LinearLayout.class);
    view7f0e00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four rows are click targets only, with no field in the activity; the private view
    // field is what keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view7f0e00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onClick'");
    view7f0e00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
    view7f0e00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view7f0e00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be freed together with the layout.
    target.mTopBar = null;
    target.mTvName = null;
    target.mTvRealName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvCity = null;
    target.mTvJob = null;
    target.mIvPic = null;
    target.mTvPhone = null;
    target.mRealNameRight = null;
    target.mllSex = null;
    target.mSexLine = null;
    target.mllBirthday = null;
    target.mBirLine = null;
    target.mllJob = null;
    target.mJobLine = null;
    target.mllCode = null;
    target.mQrLine = null;
    target.mPWDLine = null;
    target.mPWDLayout = null;

    // Each anonymous listener captures the activity, so clearing them stops the rows from keeping
    // it alive; the constructor set all nine fields, so none is null here.
    view7f0e00ce.setOnClickListener(null);
    view7f0e00ce = null;
    view7f0e00d1.setOnClickListener(null);
    view7f0e00d1 = null;
    view7f0e00d4.setOnClickListener(null);
    view7f0e00d4 = null;
    view7f0e00d7.setOnClickListener(null);
    view7f0e00d7 = null;
    view7f0e00b9.setOnClickListener(null);
    view7f0e00b9 = null;
    view7f0e00be.setOnClickListener(null);
    view7f0e00be = null;
    view7f0e00c4.setOnClickListener(null);
    view7f0e00c4 = null;
    view7f0e00cb.setOnClickListener(null);
    view7f0e00cb = null;
    view7f0e00c8.setOnClickListener(null);
    view7f0e00c8 = null;
  }
}
