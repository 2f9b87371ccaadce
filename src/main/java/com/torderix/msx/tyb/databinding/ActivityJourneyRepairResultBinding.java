/*
 * Binds the journey-repair-result layout to typed fields for its LinearLayout root, an ImageView,
 * a TextView and a Button. inflate builds the tree without attaching and then optionally adds it
 * to the parent. bind either fills every field or throws, so no field of a live instance is null.
 */
package com.torderix.msx.tyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * ViewBinding of layout tyb_activity_journey_repair_result, written by hand in the form the binding compiler generates
 * (no binding compiler runs in this build).
 */
public final class ActivityJourneyRepairResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final Button btnDone;

  /**
   * The constructor is only called from bind, after all three children have been found.
   */
  private ActivityJourneyRepairResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult, @NonNull TextView tvResult, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvResult = tvResult;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tyb_activity_journey_repair_result, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyRepairResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before searching, so when a child is absent the break carries out the
    // ID of exactly that child. A missing tv_result, for example, means btn_done is never
    // searched.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new ActivityJourneyRepairResultBinding((LinearLayout) rootView, ivResult, tvResult, btnDone);
    }
    // The int ID is converted to its full resource name, which ends in id/ followed by the missing
    // entry, so the error message states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
