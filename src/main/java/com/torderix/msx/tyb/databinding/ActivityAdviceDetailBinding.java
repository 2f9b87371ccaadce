/*
 * Holds the advice detail layout's ScrollView root and its five children: tvCreateTime, tvAdvice,
 * llImages, tvResponseTime and tvResponse. inflate builds the view tree unattached and passes it
 * to bind. bind checks the children in that order and stops at the first one that is absent. As a
 * result, a binding exists only when every field can be filled.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * ViewBinding of layout tyb_activity_advice_detail, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvAdvice;

  /**
   * A LinearLayout rather than a single view, so it can hold any number of child views.
   */
  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvResponse;

  private ActivityAdviceDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvCreateTime, @NonNull TextView tvAdvice, @NonNull LinearLayout llImages, @NonNull TextView tvResponseTime, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvAdvice = tvAdvice;
    this.llImages = llImages;
    this.tvResponseTime = tvResponseTime;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root rather than the
    // parent. The parent receives it through addView only when that is requested.
    View root = inflater.inflate(R.layout.tyb_activity_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so the break after a failed lookup carries the right id out of
    // this block. For example, with tv_advice missing, the message names tv_advice even though
    // tv_create_time was found.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.tv_response_time;
      TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      // The root is cast to ScrollView. Every child passed here has already been checked as
      // non-null.
      return new ActivityAdviceDetailBinding((ScrollView) rootView, tvCreateTime, tvAdvice, llImages, tvResponseTime, tvResponse);
    }
    // Only reached after a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
