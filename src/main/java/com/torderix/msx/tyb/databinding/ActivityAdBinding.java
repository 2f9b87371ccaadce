/*
 * Holds the ad page layout's FrameLayout root with its ivAd image, tvSkip text and csSeeDetail
 * row. These views are found once by id, so callers reach them as fields. inflate builds the
 * layout and passes it to bind. bind looks up each child in turn and fails on the first one that
 * is missing.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderix.msx.tyb.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * ViewBinding of layout tyb_activity_ad, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final LinearLayout csSeeDetail;

  private ActivityAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd, @NonNull TextView tvSkip, @NonNull LinearLayout csSeeDetail) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvSkip = tvSkip;
    this.csSeeDetail = csSeeDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own root. Attaching, when asked for,
    // is done separately afterwards.
    View root = inflater.inflate(R.layout.tyb_activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the view being searched for, so a break out of this block reports that view.
    // For example, a layout lacking tv_skip fails with tv_skip's resource name.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.cs_see_detail;
      LinearLayout csSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (csSeeDetail == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityAdBinding((FrameLayout) rootView, ivAd, tvSkip, csSeeDetail);
    }
    // Reached only by a break; it turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
