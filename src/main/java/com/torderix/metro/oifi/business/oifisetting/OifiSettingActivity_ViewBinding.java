/*
 * Connects an OifiSettingActivity to its views. The constructor looks up each view by id, stores
 * it in the activity's fields and routes clicks on the confirm button and both rows to
 * onViewClicked. It keeps its own references to the three clickable views so that unbind can
 * detach their listeners and then clear every field, leaving the activity holding no views.
 */
package com.torderix.metro.oifi.business.oifisetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.oifi.R;
import com.torderix.metro.uikit.BwtTopBarView;

/**
 * <p>setting_view</p>
 */

public class OifiSettingActivity_ViewBinding implements Unbinder {
  private OifiSettingActivity target;

  private View btnConfirmView;
  private View llJingmoView;
  private View llShoudongView;

  public OifiSettingActivity_ViewBinding(OifiSettingActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OifiSettingActivity_ViewBinding(final OifiSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    target.mIvJingmo = Utils.findRequiredViewAsType(source, R.id.iv_jingmo, "field 'mIvJingmo'", ImageView.class);
    target.mIvShoudong = Utils.findRequiredViewAsType(source, R.id.iv_shoudong, "field 'mIvShoudong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable step it posts after the previous click, so a fast double tap on confirm gives one
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingmo, "field 'mllJingmo' and method 'onViewClicked'");
    target.mllJingmo = Utils.castView(view, R.id.ll_jingmo, "field 'mllJingmo'", LinearLayout.class);
    llJingmoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoudong, "field 'mllShoudong' and method 'onViewClicked'");
    target.mllShoudong = Utils.castView(view, R.id.ll_shoudong, "field 'mllShoudong'", LinearLayout.class);
    llShoudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OifiSettingActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvJingmo = null;
    target.mIvShoudong = null;
    target.mBtnConfirm = null;
    target.mllJingmo = null;
    target.mllShoudong = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llJingmoView.setOnClickListener(null);
    llJingmoView = null;
    llShoudongView.setOnClickListener(null);
    llShoudongView = null;
  }
}
