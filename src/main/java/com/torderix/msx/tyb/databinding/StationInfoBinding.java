/*
 * Binds a station screen: station and line name texts, favorite and home image buttons, a
 * TabLayout and a ViewPager, all under a LinearLayout root. bind finds all six views by id in a
 * fixed order and builds the binding only when every one is present; inflate creates the layout
 * and feeds its root to bind. Callers get each view as a public final field and the root through
 * getRoot, so the views are looked up once and reused.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_station_info, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class StationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView homeButton;

  /**
   * Held separately from vpStation; nothing in this class links the tabs to the pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpStation;

  private StationInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStationName, @NonNull TextView tvLineName, @NonNull ImageView favoriteButton, @NonNull ImageView homeButton, @NonNull TabLayout tabLayout, @NonNull ViewPager vpStation) {
    this.rootView = rootView;
    this.tvStationName = tvStationName;
    this.tvLineName = tvLineName;
    this.favoriteButton = favoriteButton;
    this.homeButton = homeButton;
    this.tabLayout = tabLayout;
    this.vpStation = vpStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the returned view is this layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.tyb_station_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in order and the first absent one stops the rest, so if both home_button
    // and tab_layout were absent only home_button would appear in the exception.
    missingId: {
      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_station;
      ViewPager vpStation = ViewBindings.findChildViewById(rootView, id);
      if (vpStation == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a LinearLayout throws
      // ClassCastException here, after all six views were found.
      return new StationInfoBinding((LinearLayout) rootView, tvStationName, tvLineName, favoriteButton, homeButton, tabLayout, vpStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
