/*
 * Looks up each view the activity's fields need under a source view, casts it and assigns it to
 * the field. It also sets debouncing click listeners that forward to target.onClick for the
 * GPS-setting text, the failure layout and the current-city row. The one-argument constructor uses
 * the window's decor view as the source. unbind reverses all of this by clearing every field and
 * listener, and it may run only once.
 */
package com.torderix.metro.city.business.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderix.metro.R;
import com.torderix.metro.uikit.BwtTopBarView;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2904;

  private View view2564;

  private View view2563;

  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar_header, "field 'mTopBar'", BwtTopBarView.class);
    // findRequiredView throws when the id is absent; the description string names the field and
    // method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.tv_location_gpssetting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_location_gpssetting, "field 'mTvSetting'", TextView.class);
    view2904 = view;
    // DebouncingOnClickListener ignores a click arriving right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutGpsSetting = Utils.findRequiredView(source, R.id.ll_location_gpssetting, "field 'mLayoutGpsSetting'");
    target.mTvCurrCity = Utils.findRequiredViewAsType(source, R.id.tv_location_currcity, "field 'mTvCurrCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location_fail, "field 'mLayoutFail' and method 'onClick'");
    target.mLayoutFail = Utils.castView(view, R.id.ll_location_fail, "field 'mLayoutFail'", LinearLayout.class);
    view2564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.ll_location_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_location_loading, "field 'mIvLoading'", ImageView.class);
    target.mLvCityList = Utils.findRequiredViewAsType(source, R.id.lv_city_list, "field 'mLvCityList'", RecyclerView.class);
    // The current-city row is bound only for its click listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_location_currcity, "method 'onClick'");
    view2563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvSetting = null;
    target.mLayoutGpsSetting = null;
    target.mTvCurrCity = null;
    target.mLayoutFail = null;
    target.mLayoutLoading = null;
    target.mIvLoading = null;
    target.mLvCityList = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    view2904.setOnClickListener(null);
    view2904 = null;
    view2564.setOnClickListener(null);
    view2564 = null;
    view2563.setOnClickListener(null);
    view2563 = null;
  }
}
