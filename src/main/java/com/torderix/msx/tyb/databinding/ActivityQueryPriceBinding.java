/*
 * Binds the two station TextViews, a Button and a price TextView of layout
 * tyb_activity_query_price to public final fields under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind looks up each id in order and returns a binding only when all
 * four views are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * ViewBinding of layout tyb_activity_query_price, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityQueryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private ActivityQueryPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartStation, @NonNull TextView tvEndStation, @NonNull Button btnQuery, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvStartStation = tvStartStation;
    this.tvEndStation = tvEndStation;
    this.btnQuery = btnQuery;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // attaching stays under the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.tyb_activity_query_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the error code, with id still holding the failing resource
    // id.
    missingId: {
      id = R.id.tv_start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      // The last of the four lookups; only if it succeeds is the binding constructed.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityQueryPriceBinding((LinearLayout) rootView, tvStartStation, tvEndStation, btnQuery, tvPrice);
    }
    // Example: if btn_query is absent, the message ends in id/btn_query and tv_price is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
