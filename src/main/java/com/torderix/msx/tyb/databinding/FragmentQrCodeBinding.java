/*
 * Binds tyb_fragment_qr_code, a layout with a ScrollView root, to thirteen typed fields: a
 * FrameLayout, a ViewPager, an ImageView, two LinearLayouts, five TextViews, a RecyclerView and
 * two plain Views. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and calls bind. bind resolves every id in field order and constructs the object only if
 * none is missing. Callers then read the fields directly instead of searching the hierarchy again.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_fragment_qr_code, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * Typed as the androidx ViewPager rather than ViewPager2, so the element under banner_qr_code
   * must be that class or a subclass for the implicit cast in bind.
   */
  @NonNull
  public final ViewPager bannerQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvBtnQrCode;

  @NonNull
  public final TextView tvMyJourney;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvScanRide;

  @NonNull
  public final RecyclerView rlvCenterLayout;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Both indicator views are plain View fields, so bind accepts any widget type under their ids
   * and only checks that they exist.
   */
  @NonNull
  public final View viewIndicatorLeft;

  @NonNull
  public final View viewIndicatorRight;

  /**
   * Argument order matches the order of lookups in bind; no validation happens here because bind
   * calls it only after every lookup returned non-null.
   */
  private FragmentQrCodeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flTitleBar, @NonNull ViewPager bannerQrCode, @NonNull ImageView ivQrCode, @NonNull LinearLayout loadingLayout, @NonNull TextView tvErrorTips, @NonNull TextView tvBtnQrCode, @NonNull TextView tvMyJourney, @NonNull TextView tvPayMethod, @NonNull TextView tvScanRide, @NonNull RecyclerView rlvCenterLayout, @NonNull LinearLayout llIndicator, @NonNull View viewIndicatorLeft, @NonNull View viewIndicatorRight) {
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.bannerQrCode = bannerQrCode;
    this.ivQrCode = ivQrCode;
    this.loadingLayout = loadingLayout;
    this.tvErrorTips = tvErrorTips;
    this.tvBtnQrCode = tvBtnQrCode;
    this.tvMyJourney = tvMyJourney;
    this.tvPayMethod = tvPayMethod;
    this.tvScanRide = tvScanRide;
    this.rlvCenterLayout = rlvCenterLayout;
    this.llIndicator = llIndicator;
    this.viewIndicatorLeft = viewIndicatorLeft;
    this.viewIndicatorRight = viewIndicatorRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, if given, only shapes the root's layout
    // params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tyb_fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it names the first absent view;
      // if only view_indicator_right were missing, twelve lookups succeed and that last id goes
      // into the message.
      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.banner_qr_code;
      ViewPager bannerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (bannerQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_btn_qr_code;
      TextView tvBtnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnQrCode == null) {
        break missingId;
      }

      id = R.id.tv_my_journey;
      TextView tvMyJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJourney == null) {
        break missingId;
      }

      // R.id.tv_pay_method is also looked up by the mine-screen binding; the same id can appear in
      // several layouts, and this search covers only the descendants of this rootView.
      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_scan_ride;
      TextView tvScanRide = ViewBindings.findChildViewById(rootView, id);
      if (tvScanRide == null) {
        break missingId;
      }

      id = R.id.rlv_center_layout;
      RecyclerView rlvCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlvCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.view_indicator_left;
      View viewIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.view_indicator_right;
      View viewIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorRight == null) {
        break missingId;
      }

      // Only the complete set of views reaches the constructor; the cast to ScrollView throws
      // ClassCastException if the root is any other type.
      return new FragmentQrCodeBinding((ScrollView) rootView, flTitleBar, bannerQrCode, ivQrCode, loadingLayout, tvErrorTips, tvBtnQrCode, tvMyJourney, tvPayMethod, tvScanRide, rlvCenterLayout, llIndicator, viewIndicatorLeft, viewIndicatorRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
